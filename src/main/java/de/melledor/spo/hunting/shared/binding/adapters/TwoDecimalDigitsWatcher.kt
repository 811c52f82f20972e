/*
 * Limits an EditText to two digits after the first decimal point: onTextChanged records where the
 * latest insertion ended, and afterTextChanged removes the character just before that position
 * when the limit is exceeded.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TwoDecimalDigitsWatcher(private val editText: EditText) : TextWatcher {

    private val maxDecimalDigits = 2

    private var insertEnd = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        insertEnd = start + count
    }

    override fun afterTextChanged(editable: Editable?) {
        val string = editText.text.toString()
        if(string.contains(".")){
            val substring = string.substring(string.indexOf(".") + 1)
            if(substring.length > maxDecimalDigits){
                // Typing 4 at the end of "1.23" gives insertEnd 5, removes index 4 and restores
                // "1.23" with the cursor at 4.
                val pos = insertEnd.coerceIn(1, string.length)
                val newStr = string.removeRange(pos - 1, pos)
                editText.setText(newStr)
                editText.setSelection(pos - 1)
            }
        }
    }
}
