/*
 * Turns numbers into text with a fixed count of fraction digits, a '.' separator whatever the
 * device locale, and no grouping. The public overloads only choose between the two-digit format
 * and a caller-given digit count; each call builds a new DecimalFormat, so no formatter is shared
 * between threads.
 */
package at.melledor.ballistik_czso.common;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumbersHelper {

    public static String formatString(double number) {
        DecimalFormat nf = getDecimalFormat();
        return nf.format(number);
    }

    public static String formatString(float number) {
        DecimalFormat nf = getDecimalFormat();
        return nf.format(number);
    }

    public static String formatString(double number, int decimalPlaces) {
        DecimalFormat nf = getDecimalFormat(decimalPlaces);
        return nf.format(number);
    }

    public static String formatString(float number, int decimalPlaces) {
        DecimalFormat nf = getDecimalFormat(decimalPlaces);
        return nf.format(number);
    }

    /**
     * Minimum and maximum fraction digits are both 2, so 3 becomes "3.00" and 1234.567 becomes
     * "1234.57".
     */
    private static DecimalFormat getDecimalFormat() {
        DecimalFormat nf = new DecimalFormat();
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        // Default-locale symbols keep other settings, but the decimal separator is forced to '.'
        // so output parses the same way everywhere.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        nf.setDecimalFormatSymbols(symbols);
        return nf;
    }

    /**
     * Same settings as the two-digit format but with the caller's count, e.g. 2.0 with 3 places
     * gives "2.000".
     */
    private static DecimalFormat getDecimalFormat(int decimalPlaces) {
        DecimalFormat nf = new DecimalFormat();
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(decimalPlaces);
        nf.setMaximumFractionDigits(decimalPlaces);
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        nf.setDecimalFormatSymbols(symbols);
        return nf;
    }
}
