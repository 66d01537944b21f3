/*
 * Turns numbers into display strings: Indian digit grouping done by hand, prices through
 * DecimalFormat patterns with fixed or trimmed decimals, and compact amounts with Cr/Lac/K or
 * K-to-E suffixes. The priceToString variants first format with at most two decimals and let a "."
 * in that text choose between the fixed and the trimmed pattern. The scaling helpers take the unit
 * index as floor(log10(value) / 3) and divide by the matching power of 1000. Nothing is shared
 * between calls; formatters are built per call with the default locale's symbols.
 */
package com.talvaren.sdk.common;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class IndianCurrencyFormat {

    /**
     * Walks the string from its end: the first three characters are copied, then a comma goes
     * before every second character, and the result is reversed. "1234567" builds "765,43,21" and
     * returns "12,34,567". Every character counts as a digit, and null throws.
     */
    public static String getIndianCurrencyFormat(String amount) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = amount.toCharArray();
        int count = 0;
        int ThreeNumDigit = 0;
        for (int i = chars.length - 1; i >= 0; i--) {
            if (ThreeNumDigit < 3) {
                stringBuilder.append(chars[i]);
                ThreeNumDigit++;
            } else {
                if (count < 2) {
                    if (count == 0) {
                        stringBuilder.append(",");
                        stringBuilder.append(chars[i]);
                        count++;
                    } else {
                        stringBuilder.append(chars[i]);
                        count = 0;
                    }
                }
            }
        }
        return stringBuilder.reverse().toString();
    }
    public static String priceWithDecimal (Double price) {
        // setMinimumIntegerDigits(1) keeps a leading zero, so 0.5 gives "0.50", not ".50".
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.00");
        formatter.setMinimumIntegerDigits(1);
        return formatter.format(price);
    }
    public static String priceWithoutDecimal (Double price) {
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.##");// for Indian currency format
        return formatter.format(price);
    }
    /**
     * Whole amounts print without decimals and others with exactly two. 5.0 gives "5". 5.5 first
     * gives "5.5", which has a point, so it is reformatted as "5.50". The test rounds to two
     * places, so 5.001 prints "5". Any exception returns an empty string.
     */
    public static String priceToString (Double price) {

        try {
            String toShow = priceWithoutDecimal(price);
            if(toShow.indexOf(".") >= 0) {
                return priceWithDecimal(price);
            }
            else {
                return priceWithoutDecimal(price); }

        }catch (Exception e){
            e.printStackTrace();
            return "";
        }

    }

    public static String priceWithoutDecimal4 (Double price) {

        DecimalFormat formatter = new DecimalFormat("##,##,##,###.####");// for Indian currency format

        return formatter.format(price);

    }
    /**
     * The test uses the two-place formatter, so both branches can print decimals. 5.5 becomes
     * "5.5000", while 5.0001 tests as "5" and comes back from priceWithoutDecimal4 as "5.0001".
     * Exceptions are not caught here.
     */
    public static String priceToStringFor4 (Double price) {

        String toShow = priceWithoutDecimal(price);
        if(toShow.indexOf(".") >= 0) {

            return priceWithDecimalFor4(price);
        }
        else
            return priceWithoutDecimal4(price);

    }
    /**
     * Uses the same test as priceToStringFor4. Fractional amounts go to priceWithDecimalFor8,
     * which trims trailing zeros. 5.00000001 tests as "5" and prints in full through
     * priceWithoutDecimal8.
     */
    public static String priceToStringFor8 (Double price) {

        String toShow = priceWithoutDecimal(price);
        if(toShow.indexOf(".") >= 0) {

            return priceWithDecimalFor8(price);
        }
        else
            return priceWithoutDecimal8(price);

    }
    public static String priceWithDecimalFor4 (Double price) {
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.0000");
        formatter.setMinimumIntegerDigits(1);
        return formatter.format(price);
    }
    public static String priceWithDecimalFor8QTY (Double price) {
        DecimalFormat formatter = new DecimalFormat("##,##,##,###.########");
        return formatter.format(price);
    }
    public static String priceWithoutDecimal8 (Double price) {

        DecimalFormat formatter = new DecimalFormat("##,##,##,###.########");// for Indian currency format

        return formatter.format(price);

    }
    //Showing thousand(K),lac(Lac) and cr(Cr) depending on the number
    public static String numDifferentiation(int number){
        String diffNumber = "";
        // Integer division truncates: 25,000,000 gives "2 Cr", 150,000 gives "1 Lac" and 1,999
        // gives "1 K". Negatives and values under 1000 print unchanged.
        if (number >= 10000000) {
            diffNumber = (number / 10000000) + " Cr";
        } else if (number >= 100000) {
            diffNumber = (number / 100000) + " Lac";
        } else if (number >= 1000) {
            diffNumber = (number / 1000) + " K";
        } else{
            diffNumber = String.valueOf(number);
        }
        return diffNumber;
    }
    public static String formatVolumeTodayPerformance(long value) {
        DecimalFormat decimalFormatter = new DecimalFormat("##.00");

        if (value <= 999){
            return decimalFormatter.format(value); }
        final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
        // Math.log10(1000) is exactly 3, so 1,500 gives index 1 and 2,500,000 gives 2. A long
        // stays below about 9.2e18, so the index tops out at 6, "E". Half-even rounding makes
        // 1,999 "2.00 K".
        int digitGroups = (int) (Math.log10(value) / Math.log10(1000));

        return new DecimalFormat("#,##0.00").format(value / Math.pow(1000, digitGroups)) + " "+ units[digitGroups];
    }
    public static String formatVolumeTodayPerformance(BigDecimal value) {
        DecimalFormat decimalFormatter = new DecimalFormat("##.00");

        if (value.doubleValue() <= 999){
            return decimalFormatter.format(value);
        }
        final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
        int digitGroups = (int) (Math.log10(value.doubleValue()) / Math.log10(1000));
        // From 10^21 up the index would pass "E", so the divisor stays 1000^6 and the mantissa
        // grows instead: 10^21 gives "1,000.00 E".
        if (digitGroups > 6) {
            return new DecimalFormat("#,##0.00").format(value.doubleValue() / Math.pow(1000, 6)) + " " + units[6];
        }
        return new DecimalFormat("#,##0.00").format(value.doubleValue() / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
    }
    public static String formatVolumeTodayPerformanceGoal(long value) {
        DecimalFormat decimalFormatter = new DecimalFormat("##.00");

        if (value <= 999){
            return decimalFormatter.format(value); }
        final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
        int digitGroups = (int) (Math.log10(value) / Math.log10(1000));

        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        // Rounding down truncates, so 1,999 shows "1.99 K" instead of "2.00 K".
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        String val=decimalFormat.format(value / Math.pow(1000, digitGroups)) + " "+units[digitGroups];

        return val;
    }
    public static String formatVolumeTodayPerformanceGoal(double value) {
        try{
            DecimalFormat decimalFormatter = new DecimalFormat("#0.00");

            if (value <= 999){
                return decimalFormatter.format(value); }
            final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
            int digitGroups = (int) (Math.log10(value) / Math.log10(1000));

            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            String val=decimalFormat.format(value / Math.pow(1000, digitGroups)) + " "+units[digitGroups];

            return val;
        }catch (Exception e){
            // An index past "E" lands here, from values of 10^21 up or from infinity, and the
            // plain value is returned.
            e.printStackTrace();
            return String.valueOf(value);
        }

    }
    /**
     * Below 1000 the "0.00" part gives two decimals, so 12.5 shows "12.50". Above that, the value
     * scales like formatVolumeTodayPerformance with no cap, so from 10^21 up the index error
     * reaches the caller.
     */
    public static String amountFormat(double value) {
        if (value <= 999){
            DecimalFormat formatter = new DecimalFormat("#,##,##0.00");
            if(formatter.format(value).contains(".")){
                return formatter.format(value);

            }else{
                return formatter.format(value) + ".00";

            }
        }
        final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
        int digitGroups = (int) (Math.log10(value) / Math.log10(1000));

        return new DecimalFormat("#,##0.00").format(value / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * A long has no fraction, so small values get ".00" appended: 42 gives "42.00". Scaled values
     * drop trailing zeros: 1,500 gives "1.5 K" and 2,000 gives "2 K".
     */
    public static String amountFormatLong(long value) {
        if (value <= 999){
            DecimalFormat formatter = new DecimalFormat("#,##,###.##");
            if(formatter.format(value).contains(".")){
                return formatter.format(value);

            }else{
                return formatter.format(value) + ".00";

            }
        }
        final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
        int digitGroups = (int) (Math.log10(value) / Math.log10(1000));

        return new DecimalFormat("#,##0.##").format(value / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * The split is strictly below 999, so 999 takes the scaled path with index 0 and prints "999 "
     * with the empty unit. Smaller values keep up to two decimals, and whole ones get ".00": 7
     * gives "7.00" and 12.5 gives "12.5".
     */
    public static String amountFormatBigDecimal(BigDecimal value) {
        if (value.compareTo(BigDecimal.valueOf(999)) < 0){
            DecimalFormat formatter = new DecimalFormat("#,##,###.##");
            if(formatter.format(value).contains(".")){
                return formatter.format(value);

            }else{
                return formatter.format(value) + ".00";
            }
        }
        final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
        int digitGroups = (int) (Math.log10(value.doubleValue()) / Math.log10(1000));
        if (units.length > digitGroups){
            return new DecimalFormat("#,##0.##").format(value.doubleValue() / Math.pow(1000, digitGroups)) + " " + units[digitGroups];
        }else{
            //for large numbers the last unit ("E") is used as the suffix
            return new DecimalFormat("#,##0.##").format(value.doubleValue() / Math.pow(1000, units.length-1)) + " " + units[units.length-1];
        }

    }

    public static String formatVolumeTodayPerformance(double value) {
        try{
            DecimalFormat decimalFormatter = new DecimalFormat("#0.00");

            if (value <= 999){
                return decimalFormatter.format(value); }
            final String[] units = new String[] { "", "K", "M", "B", "T", "P", "E" };
            int digitGroups = (int) (Math.log10(value) / Math.log10(1000));

            return new DecimalFormat("#,##0.00").format(value / Math.pow(1000, digitGroups)) + " "+ units[digitGroups];

        }catch (Exception e){
            e.printStackTrace();   return String.valueOf(value);
        }

    }

    /**
     * Prints up to eight decimals with no trailing zeros or exponent: 100.0 formats as
     * "100.00000000", strips to 1E+2 and prints "100". Zero returns "0" early, and a null price
     * throws on unboxing. Text that BigDecimal cannot parse, such as the NaN or infinity symbols,
     * falls back to one decimal via "0.#".
     */
    public static String priceWithDecimalFor8 (Double price) {

        BigDecimal newQTY;
        BigDecimal actualQuantity ;
        if (price != 0) {
            try {
                DecimalFormat formatter = new DecimalFormat("##,##,##,###.00000000");// for indian currency format
                formatter.setMinimumIntegerDigits(1);
                formatter.setGroupingUsed(false);

                // The fixed eight-place text is parsed back so trailing zeros can be stripped: 0.5
                // gives "0.50000000" and then 0.5. Grouping is off, so 1234.5678 parses too.
                actualQuantity = new BigDecimal(formatter.format(price));

                newQTY= actualQuantity.stripTrailingZeros();
                Log.d("qtyRemoveZeroactualQuantity",String.valueOf(actualQuantity));
                Log.d("qtyRemoveZeronewQTY",String.valueOf(newQTY));
            } catch (NumberFormatException e) {
                Log.d("qtyRemoveException",String.valueOf(e));
                e.printStackTrace();

                DecimalFormat format = new DecimalFormat("0.#");
                return format.format(price);
            }

            return newQTY.toPlainString();

        } else {
            return String.valueOf(0);
        }
    }

    /**
     * Truncates toward zero at two places before formatting, so 12.349 shows "$12.34", not
     * "$12.35".
     */
    public static String usdPriceRounded(Double amountDollar) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        String usCurrency = format.format(
                BigDecimal.valueOf(amountDollar).setScale(2, RoundingMode.DOWN)
        );
        return usCurrency;
    }
 }
