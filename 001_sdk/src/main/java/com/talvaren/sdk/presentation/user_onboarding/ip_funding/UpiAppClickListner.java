/*
 * RecyclerView adapter that lists UPI apps and tracks a single selected row. submitList copies the
 * given items into the adapter's own list and clears the selection. onBindViewHolder paints each
 * row's background from selectedPosition, and a row click moves the selection, redraws the old and
 * new rows and hands the tapped item to the listener. getSelected lets the host read the choice
 * later.
 */
package com.talvaren.sdk.presentation.user_onboarding.ip_funding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.presentation.user_onboarding.ip_funding.models.UpiAppList;

import java.util.ArrayList;
import java.util.List;

public class UpiAppClickListner extends RecyclerView.Adapter<UpiAppClickListner.VH>{

    public interface OnAppSelectedListener {
        void onSelected(UpiAppList item);
    }

    /**
     * The adapter's own copy of the items, so later changes to the caller's list do not show until
     * submitList is called again.
     */
    private final List<UpiAppList> upiApps = new ArrayList<>();
    /**
     * NO_POSITION means nothing is selected; this is the state after construction and after every
     * submitList.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private final OnAppSelectedListener listener;

    // Takes the listener notified when an app is selected.
    public UpiAppClickListner(OnAppSelectedListener listener) {
        this.listener = listener;
    }

    // Replaces the list and clears the current selection.
    public void submitList(List<UpiAppList> list) {
        upiApps.clear();
        if (list != null) upiApps.addAll(list);
        selectedPosition = RecyclerView.NO_POSITION;
        // A full refresh is needed because both the items and the selection highlight may have
        // changed.
        notifyDataSetChanged();
    }

    // Helper to read current selection
    public UpiAppList getSelected() {
        // Returns null when nothing is selected.
        if (selectedPosition >= 0 && selectedPosition < upiApps.size()) {
            return upiApps.get(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_item_upi_app, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        UpiAppList app = upiApps.get(position);
        holder.tvAppName.setText(app.appName);
        holder.ivAppIcon.setImageDrawable(app.icon);

        final boolean selected = position == selectedPosition;

        if (selected) {
            holder.root.setBackgroundResource(R.drawable.bg_upi_item_selected);
        } else {
            holder.root.setBackgroundResource(R.drawable.bg_upi_item_normal);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int previous = selectedPosition;
                // The holder's current adapter position is read at click time, because the
                // position captured at bind time can be stale after items move.
                selectedPosition = holder.getAdapterPosition();

                // Redrawing the previous row clears its highlight; this is skipped when nothing
                // was selected before.
                if(previous != RecyclerView.NO_POSITION){
                    notifyItemChanged(previous);
                }

                notifyItemChanged(selectedPosition);

                if (listener != null) {
                    listener.onSelected(app);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return upiApps.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView tvAppName;
        ImageView ivAppIcon;

        public VH(@NonNull View v) {
            super(v);
            // The root view of activity_item_upi_app must be a LinearLayout, or this cast throws
            // ClassCastException.
            root = (LinearLayout) v;
            tvAppName = v.findViewById(R.id.tvAppName);
            ivAppIcon = v.findViewById(R.id.ivAppIcon);
        }
    }
}
