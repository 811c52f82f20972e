/*
 * Limits edits to a decimal number with capped integer and fraction digits, using a dot or a comma
 * as the separator.
 */
package de.melledor.spo.hunting.shared.inputfilteres

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class DecimalDigitsInputFilter(maxDigits: Int, maxDecimalDigits: Int) : InputFilter {

  /**
   * With 3 and 2, "12,5" and "123." match, while "1234", "1.234" and ",5" fail.
   */
  @JvmField
  val digitsPattern: Pattern =
      Pattern.compile("[0-9]{1," + maxDigits + "}([.,][0-9]{0," + maxDecimalDigits + "})?")

  override fun filter(
      source: CharSequence?,
      start: Int,
      end: Int,
      dest: Spanned?,
      dstart: Int,
      dend: Int
  ): CharSequence? {
    // With a null dest, every edit is kept.
    dest?.let {
      // Builds the text as it would be after the edit by putting the new source range in place of
      // dest's dstart..dend.
      val result = "${it.subSequence(0, dstart)}${source?.subSequence(start, end) ?: ""}${it.subSequence(dend, it.length)}"
      val matcher = digitsPattern.matcher(result)
      // Returning "" drops the edit; null keeps it unchanged. Deleting is never refused.
      if (end > start && !matcher.matches()) return ""
    }
    return null
  }
}
