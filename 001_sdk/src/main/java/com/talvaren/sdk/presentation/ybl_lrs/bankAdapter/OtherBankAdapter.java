/*
 * Shows banks as rows of item_other_bank in a RecyclerView. Each bind sets the name, loads the
 * logo with Glide (or falls back to ic_default_bank), hides the divider under the final row and
 * routes taps to an optional listener. The list is held by reference and replaced wholesale by
 * updateList.
 */
package com.talvaren.sdk.presentation.ybl_lrs.bankAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class OtherBankAdapter extends RecyclerView.Adapter<OtherBankAdapter.ViewHolder> {
    private Context context;
    private List<BankModel> otherBanks;
    /**
     * Null until setOnBankClickListener is called; while null, taps do nothing.
     */
    private OnBankClickListener listener;

    public interface OnBankClickListener {
        void onBankClick(BankModel bank);
    }

    public OtherBankAdapter(Context context, List<BankModel> otherBanks) {
        this.context = context;
        this.otherBanks = otherBanks;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still gives the root its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_other_bank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankModel bank = otherBanks.get(position);
        holder.tvBankName.setText(bank.getName());

        if (bank.getImageUrl() != null && !bank.getImageUrl().isEmpty()) {
            Glide.with(context)
                    .load(bank.getImageUrl())
                    .placeholder(R.drawable.ic_default_bank)
                    .error(R.drawable.ic_default_bank)
                    .into(holder.ivBankLogo);
        } else {
            // Clearing first cancels any Glide request still pending on this recycled view, so an
            // earlier bank's logo cannot land over the default icon.
            Glide.with(context).clear(holder.ivBankLogo);
            holder.ivBankLogo.setImageResource(R.drawable.ic_default_bank);
        }

        // Taki agar end ka item ho, to line hide kar dein
        if (position == otherBanks.size() - 1) {
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            // Reset explicitly because a recycled holder that last showed the final row still has
            // its divider GONE; with 5 banks only position 4 hides it.
            holder.dividerLine.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // listener is read at tap time, so one set after binding still receives clicks.
            if (listener != null) listener.onBankClick(bank);
        });
    }

    @Override
    public int getItemCount() { return otherBanks.size(); }

    public void updateList(List<BankModel> newList) {
        this.otherBanks = newList;
        // A full refresh re-evaluates the divider rule, so the row that used to be last gets its
        // line back when the list grows.
        notifyDataSetChanged();
    }

    public void setOnBankClickListener(OnBankClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBankLogo;
        TextView tvBankName;
        View dividerLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBankLogo = itemView.findViewById(R.id.ivBankLogo);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            dividerLine = itemView.findViewById(R.id.dividerLine);
        }
    }
}
