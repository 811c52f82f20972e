/*
 * Adapts a single lambda to Android's TextWatcher so that it reacts only after text has changed;
 * the before and during callbacks do nothing.
 */
package de.melledor.spo.hunting.shared.listeners

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(
        afterChanged: (editable: Editable?) -> Unit
) : TextWatcher {
    private val afterChangedCallback = afterChanged

    /**
     * Hands the Editable, which may be null, unchanged to the lambda.
     */
    override fun afterTextChanged(editable: Editable?) {
        afterChangedCallback(editable)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // not used
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // not used
    }
}
