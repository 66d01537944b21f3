/*
 * Shows banks as item_popular_bank tiles. Each bind sets the name and loads the logo through
 * Glide, with ic_default_bank as the fallback. It also styles the logo view in code as a 62dp
 * square with a white, rounded, outlined background. Taps go to an optional listener, and
 * updateList swaps the whole list and rebinds every tile.
 */
package com.talvaren.sdk.presentation.ybl_lrs.bankAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

public class PopularBankAdapter extends RecyclerView.Adapter<PopularBankAdapter.ViewHolder> {
    private Context context;
    private List<BankModel> bankList;
    private OnBankClickListener listener;

    public interface OnBankClickListener {
        void onBankClick(BankModel bank);
    }

    public PopularBankAdapter(Context context, List<BankModel> bankList) {
        this.context = context;
        this.bankList = bankList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_popular_bank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankModel bank = bankList.get(position);
        holder.tvBankName.setText(bank.getName());

        // Load Image
        if (bank.getImageUrl() != null && !bank.getImageUrl().isEmpty()) {
            Glide.with(context)
                    .load(bank.getImageUrl())
                    .placeholder(R.drawable.ic_default_bank)
                    .error(R.drawable.ic_default_bank)
                    .into(holder.ivBankLogo);
        } else {
            // Cancels any Glide load still pending on this recycled view, so a previous bank's
            // logo cannot overwrite the default icon.
            Glide.with(context).clear(holder.ivBankLogo);
            holder.ivBankLogo.setImageResource(R.drawable.ic_default_bank);
        }

        // A fresh drawable is built on every bind, so tiles never share one mutable background.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#FFFFFF")); // Andar ka background white
        // 1dp wide border, color E1ECFC
        shape.setStroke((int) (1 * holder.ivBankLogo.getResources().getDisplayMetrics().density), Color.parseColor("#E1ECFC"));
        // Dp values are multiplied by the display density to get pixels: at density 2.625 the
        // stroke is (int) 2.625 = 2 px and this corner radius is 42 px.
        shape.setCornerRadius(16 * holder.ivBankLogo.getResources().getDisplayMetrics().density); // 16 Corner Radius

        // The background is drawn behind the logo bitmap, so the border and rounded fill frame the
        // image shown on top.
        holder.ivBankLogo.setBackground(shape);

        // Logo container 62dp ka square
        int size = (int) (62 * holder.ivBankLogo.getResources().getDisplayMetrics().density);
        // The size is 62dp converted and truncated: at density 2.625 that is 162.75, so a 162 px
        // square. The params are edited in place and then set back, so the view lays out again at
        // the new size.
        ViewGroup.LayoutParams params = holder.ivBankLogo.getLayoutParams();
        params.width = size;
        params.height = size;
        holder.ivBankLogo.setLayoutParams(params);

        holder.itemView.setOnClickListener(v -> {
            // The listener is looked up when tapped; while it is null, the tap is ignored.
            if (listener != null) listener.onBankClick(bank);
        });
    }

    @Override
    public int getItemCount() { return bankList.size(); }

    public void updateList(List<BankModel> newList) {
        this.bankList = newList;
        notifyDataSetChanged();
    }

    public void setOnBankClickListener(OnBankClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBankLogo;
        TextView tvBankName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBankLogo = itemView.findViewById(R.id.ivBankLogo);
            tvBankName = itemView.findViewById(R.id.tvBankName);
        }
    }
}
