package de.melledor.spo.hunting.shared.extensions

import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.shared.helpers.KeyboardHelper

/**
 * Hides the soft keyboard of the fragment's activity; a detached fragment does nothing.
 */
fun Fragment.hideKeyboard() {
    activity?.let { KeyboardHelper.hideKeyboard(it) }
}

fun Fragment.closeOverlay() = hideKeyboard()
