package de.melledor.spo.hunting.shared.binding.adapters

import android.widget.EditText

/**
 * Keeps at most two digits after the decimal point.
 */
fun EditText.setDecimalDigitsInputFilter() = addTextChangedListener(TwoDecimalDigitsWatcher(this))
