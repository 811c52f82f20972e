package de.melledor.spo.hunting.shared.binding.adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Same trimming as DecimalDigitsWatcher, fixed at two digits after the first '.'.
 */
class TwoDecimalDigitsWatcher(private val editText: EditText) : TextWatcher {

    private val maxDecimalDigits = 2

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        val string = editText.text.toString()
        if(string.contains(".")){
            val substring = string.substring(string.indexOf(".") + 1)
            if(substring.length > maxDecimalDigits){
                // Each pass removes one character, and setText re-enters this method. "3.1459"
                // becomes "3.145", then "3.14".
                val newStr = string.substring(0, string.length -1)
                editText.setText(newStr)
                editText.setSelection(editText.text.length)
            }
        }
    }
}
