/*
 * Turns numbers into display text: digit strings and Doubles get comma grouping with fixed or
 * trimmed decimals, large counts and amounts are scaled by powers of 1000 with a K to E suffix,
 * and numDifferentiation uses Cr, Lac and K instead. Every method is static and keeps no shared
 * state, creating any formatter it needs inside the call. The priceToString methods choose a
 * pattern by first formatting with priceWithoutDecimal and looking for a decimal point.
 * DecimalFormat built from a pattern takes its separators from the default locale.
 */
package com.talvaren.sdk.common_for_app;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class IndianCurrencyFormat {

    //Indian formatted price
    public static String getIndianCurrencyFormat(String amount) {
        // Walks the characters right to left, copies the last three as they are, then writes
        // commas in pairs and reverses at the end: "1234567" gives "12,34,567", "999" stays "999",
        // "" gives "". Every character counts as a digit, so the input should hold digits only;
        // null throws at toCharArray.
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = amount.toCharArray();
        int count = 0, digited = 0;
        for (int i = chars.length - 1; i >= 0; i--) {
            if (count < 3) {
                stringBuilder.append(chars[i]);
                count++;
            } else {
                // digited flips between 0 and 1, so one comma is written for each pair of digits
                // above the last three.
                if (digited < 2) {
                    if (digited == 0) {
                        stringBuilder.append(",");
                        stringBuilder.append(chars[i]);
                        digited++;
                    } else {
                        stringBuilder.append(chars[i]);
                        digited = 0;
                    }
                }
            }
        }
        return stringBuilder.reverse().toString();
    }

    public static String priceWithDecimal(Double price) {
        // DecimalFormat uses only the interval after the last comma in a pattern, so this groups
        // by three: 1234567.5 gives "1,234,567.50".
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.00");
        // Keeps a leading zero, so 0.5 gives "0.50" rather than ".50".
        formatter.setMinimumIntegerDigits(1);
        return formatter.format(price);
    }

    public static String priceWithoutDecimal(Double price) {
        // Trailing zeros are trimmed: 12.5 gives "12.5" and 12.0 gives "12".
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.##");
        return formatter.format(price);
    }

    public static String priceToString(Double amount) {
        try {
            // A point in the trimmed form means a fraction survived two-place rounding, so two
            // fixed decimals are used: 12.5 gives "12.50" while 12.0 gives "12".
            if (priceWithoutDecimal(amount).indexOf(".") > 0) {
                return priceWithDecimal(amount);
            } else {
                return priceWithoutDecimal(amount);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String priceWithoutDecimal4(Double price) {
        // Up to four decimals with trailing zeros trimmed: 3.10 gives "3.1".
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.####");
        return formatter.format(price);
    }

    public static String priceToStringFor4(Double amount) {
        // The test rounds to two places, not four: 12.5 gives "12.5000", while 12.0001 shows no
        // point there and goes to the trimmed form, "12.0001". Unlike priceToString, null is not
        // caught.
        if (priceWithoutDecimal(amount).indexOf(".") > 0) {
            return priceWithDecimalFor4(amount);
        } else {
            return priceWithoutDecimal4(amount);
        }
    }

    public static String priceToStringFor8(Double amount) {
        // As above with eight places: 12.5 gives "12.5" after the zeros are stripped, and
        // 12.000001 takes the trimmed path to "12.000001".
        if (priceWithoutDecimal(amount).indexOf(".") > 0) {
            return priceWithDecimalFor8(amount);
        } else {
            return priceWithoutDecimal8(amount);
        }
    }

    //This funtion used to price up to 4 digits
    public static String priceWithDecimalFor4(Double price) {
        // Always four decimals, so 3.1 gives "3.1000".
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.0000");
        formatter.setMinimumIntegerDigits(1);
        return formatter.format(price);
    }

    //This function used to indian price up to 8 digits
    public static String priceWithDecimalFor8(Double price) {
        // A null price throws when it is unboxed for this comparison; zero returns "0" directly.
        if (price == 0){
            return String.valueOf(0);
        }else {
            BigDecimal actualQuantity, newQTY;
            try {
                DecimalFormat formatter = new DecimalFormat("##,##,##,###.00000000");
                formatter.setMinimumIntegerDigits(1);
                // Grouping is off so the text parses as a BigDecimal at any magnitude; 1234.5678
                // gives "1234.5678".
                formatter.setGroupingUsed(false);
                actualQuantity = (new BigDecimal(formatter.format(price)));
                // Stripping can leave a negative scale, so 100.00000000 becomes 1E+2, which
                // toPlainString then turns back into "100".
                newQTY = actualQuantity.stripTrailingZeros();
                Log.d("qtyRemoveZeroactualQuantity", String.valueOf(actualQuantity));
                Log.d("qtyRemoveZeronewQTY", String.valueOf(newQTY));
            } catch (NumberFormatException ex) {
                Log.d("qtyRemoveException", String.valueOf(ex));
                ex.printStackTrace();
                return String.valueOf(new DecimalFormat("0.#").format(price));
            }
            return newQTY.toPlainString();//adding toPlainString() to this to get the exact display we need.
        }

    }

    public static String priceWithDecimalFor8QTY(Double price) {
        // Same pattern as priceWithoutDecimal8, so both give the same text for the same price.
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.########");
        return formatter.format(price);
    }

    public static String priceWithoutDecimal8(Double price) {
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.########");
        return formatter.format(price);
    }

    public static String numDifferentiation(int number) {
        // Integer division truncates: 25000000 gives "2 Cr", 150000 gives "1 Lac", 1999 gives "1
        // K"; negatives fall through unchanged.
        if (number >= 10000000)
            return ((number / 10000000) + " Cr");
        else if (number >= 100000)
            return ((number / 100000) + " Lac");
        else if (number >= 1000)
            return ((number / 1000) + " K");
        else
            return String.valueOf(number);
    }

    public static String formatVolumeTodayPerformance(long number) {
        NumberFormat formatter = new DecimalFormat("##.00");
        // Values up to 999 keep two fixed decimals, so 5 gives "5.00".
        if (number <= 999) {
            return formatter.format(number);
        }
        String[] units = {"", "K", "M", "B", "T", "P", "E"};
        // digitGroups is the count of whole thousands: 1500000 has log10 about 6.18, divided by 3
        // gives 2, so "1.50 M". A long stays below about 9.22e18, so the index never passes 6.
        int digitGroups = (int) (Math.log10(number) / Math.log10(1000));
        DecimalFormat valueFormatter = new DecimalFormat("#,##0.00");
        return valueFormatter.format(number / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
    }

    public static String formatVolumeTodayPerformance(BigDecimal number) {
        DecimalFormat formatter = new DecimalFormat("##.00");
        if (number.doubleValue() <= 999) {
            return formatter.format(number);
        }
        String[] units = {"", "K", "M", "B", "T", "P", "E"};
        int digitGroups = (int) (Math.log10(number.doubleValue()) / Math.log10(1000));
        // From 1e21 up there is no suffix past E, so the value stays in E: 5e21 gives "5,000.00
        // E".
        if (7 > digitGroups) {
            DecimalFormat valueFormatter = new DecimalFormat("#,##0.00");
            return valueFormatter.format(number.doubleValue() / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
        } else {
            DecimalFormat valueFormatter = new DecimalFormat("#,##0.00");
            return valueFormatter.format(number.doubleValue() / Math.pow(1000, 6)) + " E";
        }

    }

    public static String formatVolumeTodayPerformanceGoal(long number) {
        NumberFormat formatter = new DecimalFormat("##.00");
        if (number <= 999) {
            return formatter.format(number);
        }
        String[] units = {"", "K", "M", "B", "T", "P", "E"};
        int digitGroups = (int) (Math.log10(number) / Math.log10(1000));
        DecimalFormat valueFormatter = new DecimalFormat("#,##0.00");
        // Rounds down instead of half-even, so 1999999 gives "1.99 M" here but "2.00 M" from
        // formatVolumeTodayPerformance.
        valueFormatter.setRoundingMode(RoundingMode.DOWN);
        return valueFormatter.format(number / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
    }

    public static String formatVolumeTodayPerformanceGoal(double number) {
        try {
            // A double can reach 1e21, where digitGroups is 7 and units has no entry; the
            // exception is caught and String.valueOf gives "1.0E21".
            DecimalFormat formatter = new DecimalFormat("#0.00");
            if (number <= 999) {
                return formatter.format(number);
            }
            String[] units = {"", "K", "M", "B", "T", "P", "E"};
            int digitGroups = (int) (Math.log10(number) / Math.log10(1000));
            DecimalFormat valueFormatter = new DecimalFormat("#,##0.00");
            valueFormatter.setRoundingMode(RoundingMode.DOWN);
            return valueFormatter.format(number / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
        } catch (Exception ex) {
            ex.printStackTrace();
            return String.valueOf(number);
        }
    }

    public static String formatVolumeTodayPerformance(double number) {
        try {
            // Same as the goal version but with the default half-even rounding, and the same
            // fallback at 1e21 and above.
            DecimalFormat formatter = new DecimalFormat("#0.00");
            if (number <= 999) {
                return formatter.format(number);
            }
            String[] units = {"", "K", "M", "B", "T", "P", "E"};
            DecimalFormat valueFormatter;
            int digitGroups = (int) (Math.log10(number) / Math.log10(1000));
            valueFormatter = new DecimalFormat("#,##0.00");
            return valueFormatter.format(number / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
        } catch (Exception ex) {
            ex.printStackTrace();
            return String.valueOf(number);
        }
    }

    public static String amountFormat(double number) {
        // Small amounts keep two decimals, 42.5 gives "42.50"; larger ones scale like
        // formatVolumeTodayPerformance, 1234 gives "1.23 K". There is no catch, so 1e21 and above
        // throw.
        if (number <= 999) {
            NumberFormat formatter = new DecimalFormat("#,##,##0.00");
            if (formatter.format(number).contains(".")) {
                return formatter.format(number);
            } else {
                return (formatter.format(number) + ".00");
            }
        } else {
            String[] units = {"", "K", "M", "B", "T", "P", "E"};
            int digitGroups = (int) (Math.log10(number) / Math.log10(1000));
            DecimalFormat valueFormatter = new DecimalFormat("#,##0.00");
            return valueFormatter.format(number / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
        }
    }

    public static String amountFormatLong(long number) {
        if (number <= 999) {
            // A long formats with no point, so ".00" is appended: 42 gives "42.00". Above 999
            // trailing zeros are trimmed, so 1500 gives "1.5 K" and 2000 gives "2 K".
            NumberFormat formatter = new DecimalFormat("#,##,###.##");
            if (formatter.format(number).contains(".")) {
                return formatter.format(number);
            } else {
                return (formatter.format(number) + ".00");
            }
        } else {
            String[] units = {"", "K", "M", "B", "T", "P", "E"};
            int digitGroups = (int) (Math.log10(number) / Math.log10(1000));
            DecimalFormat valueFormatter = new DecimalFormat("#,##0.##");
            return valueFormatter.format(number / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
        }
    }

    public static String amountFormatBigDecimal(BigDecimal number) {
        // Below 999 the decimals are trimmed, then ".00" is added only when none remain: 12.5
        // gives "12.5" and 12 gives "12.00". Values of 1e21 and above stay in E, as "5,000 E".
        if (number.compareTo(BigDecimal.valueOf(999)) < 0) {
            DecimalFormat formatter = new DecimalFormat("#,##,###.##");
            if (formatter.format(number).contains(".")) {
                return formatter.format(number);
            } else {
                return (formatter.format(number) + ".00");
            }
        } else {
            String[] units = {"", "K", "M", "B", "T", "P", "E"};
            int digitGroups = (int) (Math.log10(number.doubleValue()) / Math.log10(1000));
            if (7 > digitGroups) {
                DecimalFormat valueFormatter = new DecimalFormat("#,##0.##");
                return valueFormatter.format(number.doubleValue() / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
            } else {
                DecimalFormat valueFormatter = new DecimalFormat("#,##0.##");
                return valueFormatter.format(number.doubleValue() / Math.pow(1000, 6)) + " " + units[6];
            }
        }
    }

    public static String usdPriceRounded(Double price) {
        // Locale.US supplies the dollar sign and comma grouping, so 1234.5 gives "$1,234.50".
        NumberFormat dollarFormat = NumberFormat.getCurrencyInstance(Locale.US);
        // Cents are truncated, not rounded: 19.999 gives "$19.99" and 0.29 stays "$0.29". Null throws.
        return dollarFormat.format(BigDecimal.valueOf(price).setScale(2, RoundingMode.DOWN));
    }

}
