/*
 * Binds a caller-supplied transaction list to RecyclerView rows, one row per entry. Each bind
 * decides the credit flag once and uses it for the amount's sign, the type label and the colour of
 * both texts. The amount comes from formatAmount and the date and time from splitDateTime. The
 * adapter keeps the list reference it was given and never changes it, so the row count follows
 * that list.
 */
package com.talvaren.sdk.presentation.ybl_details.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaren.sdk.R;
import com.talvaren.sdk.common.IndianCurrencyFormat;
import com.talvaren.sdk.databinding.LayoutYesMiniStatementBinding;
import com.talvaren.sdk.network.response.yes_mini_statement.TxnDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the YES Bank mini statement: description, signed amount, date, time and
 * Credit/Debit. A transaction is a credit only when its type is "C" (any case); anything else is
 * a debit.
 */
public class YesMiniStatementAdapter extends RecyclerView.Adapter<YesMiniStatementAdapter.ViewHolder> {

    /**
     * Parsed once into an int; the debit colour is read from resources on each bind because it
     * needs the Context.
     */
    private static final int CREDIT_COLOR = Color.parseColor("#FF1E8E3E");

    /** Date-time shapes the bank sends, tried in order; the first that parses wins. */
    private static final String[] DATE_TIME_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm",
            "dd-MM-yyyy HH:mm:ss",
            "dd-MM-yyyy HH:mm",
            "dd/MM/yyyy HH:mm:ss",
            "dd/MM/yyyy HH:mm",
            "yyyyMMddHHmmss",
            "yyyy-MM-dd",
            "dd-MM-yyyy",
            "dd/MM/yyyy"
    };

    private final Context context;
    private final List<TxnDetail> txnList;

    public YesMiniStatementAdapter(Context context, List<TxnDetail> txnList) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and get never see null.
        this.txnList = txnList != null ? txnList : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutYesMiniStatementBinding binding =
                LayoutYesMiniStatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TxnDetail txn = txnList.get(position);
        // The type is trimmed first, so " c " also counts as a credit; a null type reaches
        // equalsIgnoreCase as null, which gives false, so the row is a debit.
        boolean isCredit = "C".equalsIgnoreCase(txn.getTxnType() != null ? txn.getTxnType().trim() : null);

        holder.binding.txnDescription.setText(txn.getTxnDescription() != null ? txn.getTxnDescription() : "--");
        holder.binding.txnType.setText(isCredit ? "Credit" : "Debit");

        String amount = formatAmount(txn.getTxnAmount());
        // formatAmount drops any sign, so the sign comes only from the type: a raw "-250" on a
        // debit shows "- " and the rupee amount, never a double minus.
        holder.binding.txnAmount.setText((isCredit ? "+ " : "- ") + amount);
        int color = isCredit ? CREDIT_COLOR : ContextCompat.getColor(context, R.color.error_red);
        holder.binding.txnAmount.setTextColor(color);
        holder.binding.txnType.setTextColor(color);

        String[] dateTime = splitDateTime(txn.getTxnDateTime());
        holder.binding.txnDate.setText(dateTime[0]);
        holder.binding.txnTime.setText(dateTime[1]);
    }

    @Override
    public int getItemCount() {
        return txnList.size();
    }

    private String formatAmount(String raw) {
        String rupee = context.getString(R.string.rupee_symbol);
        if (raw == null || raw.trim().isEmpty()) {
            return rupee + "--";
        }
        try {
            // Grouping commas are stripped before parsing, so "1,234.5" parses as 1234.5; text
            // that still does not parse reaches the catch and is shown trimmed after the rupee
            // sign.
            double value = Math.abs(Double.parseDouble(raw.trim().replace(",", "")));
            return rupee + IndianCurrencyFormat.priceWithDecimal(value);
        } catch (NumberFormatException e) {
            return rupee + raw.trim();
        }
    }

    /**
     * @return {date "dd MMM yyyy", time "hh:mm a"}; an unknown shape gives the raw text as date
     * and an empty time, a date-only value an empty time
     */
    private static String[] splitDateTime(String raw) {
        if (raw == null || raw.trim().isEmpty()) {
            return new String[]{"--", ""};
        }
        String value = raw.trim();
        // parse(String) accepts a matching prefix and ignores the rest, so patterns with a time
        // must come before the date-only ones, or the time would be lost.
        for (String pattern : DATE_TIME_PATTERNS) {
            SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
            // Non-lenient parsing rejects out-of-range fields such as month 13, so the loop moves
            // on to the next pattern.
            parser.setLenient(false);
            try {
                Date date = parser.parse(value);
                if (date == null) {
                    continue;
                }
                String dateText = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(date);
                // Only the pattern that parsed decides whether a time is shown, so a date-only
                // match leaves the time text empty.
                boolean hasTime = pattern.contains("HH");
                String timeText = hasTime ? new SimpleDateFormat("hh:mm a", Locale.US).format(date) : "";
                return new String[]{dateText, timeText};
            } catch (ParseException | IllegalArgumentException ignored) {
                // try the next shape
            }
        }
        // No pattern matched, so the trimmed raw text is shown as the date.
        return new String[]{value, ""};
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutYesMiniStatementBinding binding;

        ViewHolder(LayoutYesMiniStatementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
