package de.melledor.spo.hunting.shared.helpers

import java.text.NumberFormat

object FormatHelper {

    /**
     * Create a number format without grouping and a set number of fraction digits.
     * @param digits number of digits after the decimal separator
     * @return NumberFormat with digits and no grouping
     */
    @JvmStatic
    fun createNumberFormat(digits: Int): NumberFormat {
        // Uses the default locale, so 1234.5 with two digits gives "1234.50" or "1234,50".
        return NumberFormat.getNumberInstance().apply {
            isGroupingUsed = false
            maximumFractionDigits = digits
            minimumFractionDigits = digits
        }
    }
}
