/*
 * Holds a list of strings and one selected index, and rebinds rows as that index changes.
 * setSelectedPosition is the only place the index changes, whether the change comes from the
 * caller or from a tap. It refreshes only the old and new rows. onBindViewHolder draws each row
 * from the current index. A tap marks the row first and then calls the listener.
 */
package com.talvaren.sdk.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.databinding.DateOptionsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list for the dropdown bottom sheets (bottomsheet_dropdown_selector), one
 * date_options row per value. The chosen row shows the check mark; a tap marks the row and hands
 * its value and position to the listener.
 */
public class CommonSelectableAdapter extends RecyclerView.Adapter<CommonSelectableAdapter.OptionViewHolder> {

    /** Called with the tapped row's text and position. */
    public interface OnItemSelectedListener {
        void onItemSelected(String value, int position);
    }

    private final List<String> items;
    private final OnItemSelectedListener listener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public CommonSelectableAdapter(List<String> items, OnItemSelectedListener listener) {
        // A null list becomes an empty one, so getItemCount and the range check in
        // setSelectedPosition still work. A non-null list is kept by reference, not copied.
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    /** Marks a row as chosen (e.g. the previous choice when the sheet reopens); -1 marks none. */
    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        // Out-of-range values clear the selection. With 3 items, both 5 and -1 give NO_POSITION.
        selectedPosition = (position >= 0 && position < items.size()) ? position : RecyclerView.NO_POSITION;
        // Only the previously checked row and the newly checked row are rebound, not the whole
        // list.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        if (selectedPosition != RecyclerView.NO_POSITION) {
            notifyItemChanged(selectedPosition);
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DateOptionsBinding binding = DateOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        String value = items.get(position);
        boolean selected = position == selectedPosition;

        holder.binding.tvOption.setText(value);
        holder.binding.container.setSelected(selected);
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when a row
        // is checked or unchecked.
        holder.binding.ivCheck.setImageResource(R.drawable.ic_check_blue);
        holder.binding.ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time, not taken from the bound position, because rows
            // can move after binding. NO_POSITION means the holder is no longer attached to a row,
            // so the tap is ignored.
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            setSelectedPosition(current);
            if (listener != null) {
                listener.onItemSelected(items.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OptionViewHolder extends RecyclerView.ViewHolder {
        final DateOptionsBinding binding;

        OptionViewHolder(DateOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
