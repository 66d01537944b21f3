/*
 * Shows a list of strings as single-choice rows. The chosen row is held only as an index in this
 * adapter, starting with none. A tap moves the index, redraws the old and new rows so the check
 * icon follows, then reports the string and index to the listener.
 */
package com.talvaren.sdk.presentation.user_onboarding.vkyc.vkyc_after_hrs;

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
 * Rows of the "Select preferred date" sheet in ScheduleVkycActivity (bottom_sheet_date_selector),
 * one date_options row per display date. A tap checks the row and hands its date text and
 * position to the listener.
 */
public class DateSelectableAdapter extends RecyclerView.Adapter<DateSelectableAdapter.DateViewHolder> {

    /** Called with the tapped date, as displayed, and its position. */
    public interface OnDateSelectedListener {
        void onDateSelected(String date, int position);
    }

    private final List<String> dates;
    private final OnDateSelectedListener listener;
    /**
     * NO_POSITION means no row is checked. The index is not adjusted if the list later changes
     * size or order.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DateSelectableAdapter(List<String> dates, OnDateSelectedListener listener) {
        // A null list becomes empty so getItemCount returns 0. A given list is kept by reference,
        // not copied.
        this.dates = dates != null ? dates : new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DateOptionsBinding binding = DateOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        boolean selected = position == selectedPosition;

        holder.binding.tvOption.setText(dates.get(position));
        holder.binding.container.setSelected(selected);
        // Icon and visibility are set on every bind because a recycled row may still show another
        // row's state. INVISIBLE, not GONE, keeps the row's layout the same whether checked or
        // not.
        holder.binding.ivCheck.setImageResource(R.drawable.ic_check_blue);
        holder.binding.ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at tap time, since the bound position can be stale after moves.
            // NO_POSITION, as during a pending removal, ignores the tap.
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = current;
            // Example: row 2 checked, tap row 4; row 2 redraws unchecked, row 4 checked, listener
            // gets row 4. Tapping the checked row again still calls the listener.
            if (previous != RecyclerView.NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(current);
            if (listener != null) {
                listener.onDateSelected(dates.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    static class DateViewHolder extends RecyclerView.ViewHolder {
        final DateOptionsBinding binding;

        DateViewHolder(DateOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
