package de.melledor.spo.hunting.shared.binding.adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps at most maxDecimalDigits after the first '.'. Text without a '.' is never touched.
 */
class DecimalDigitsWatcher(private val editText: EditText, private val maxDecimalDigits: Int) : TextWatcher {
    private var insertEnd = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        insertEnd = start + count
    }

    override fun afterTextChanged(editable: Editable?) {
        val string = editText.text.toString()
        if (string.contains(".")) {
            val substring = string.substring(string.indexOf(".") + 1)
            if (substring.length > maxDecimalDigits) {
                // Drops the last character typed. setText fires afterTextChanged again, so pasting
                // "1.2345" with a maximum of 2 trims to "1.234", then to "1.23".
                val pos = insertEnd.coerceIn(1, string.length)
                val newStr = string.removeRange(pos - 1, pos)
                editText.setText(newStr)
                // setText resets the cursor, so it is put back where the typing was.
                editText.setSelection(pos - 1)
            }
        }
    }
}

/**
 * The name under which the numerical widget adds this watcher.
 */
typealias DecimalDigitsTextWatcher = DecimalDigitsWatcher
