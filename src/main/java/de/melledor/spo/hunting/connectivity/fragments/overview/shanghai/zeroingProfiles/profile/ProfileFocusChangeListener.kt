/*
 * Reacts to focus changes on the distance field of a Shanghai or Tokio zeroing profile fragment.
 * Here the index is a public parameter, so the caller must pass 0 only with a Shanghai fragment
 * and any other value only with a Tokio fragment, or the cast throws ClassCastException. For
 * Shanghai, losing focus applies the value and then shows "0" for an empty field. For Tokio,
 * gaining focus saves the current text in textBeforeFocus and clears the field; losing focus
 * restores or defaults the text, reports it and hides the keyboard.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioZeroingProfileFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class ProfileFocusChangeListener(val editText: EditText,
                                 val fragment: BaseFragment<out ViewDataBinding>,
                                 val index: Int) : View.OnFocusChangeListener {
    /**
     * Used only on the Tokio path. It starts empty, so if the field is left empty on the first
     * loss of focus it falls back to "0.0".
     */
    private var textBeforeFocus = ""

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (index) {
            0 -> {
                (fragment as CPShanghaiZeroingProfileFragment).apply {
                    if (!hasFocus) {
                        // Only the exact text "0" or an empty field is skipped. For example, "0.0"
                        // or "00" is still passed to applyDistanceValue.
                        if (editText.text.toString() != "0" && editText.text.toString().isNotEmpty()) {
                            viewModel.applyDistanceValue(editText.text.toString())
                        }
                        if (editText.text.isEmpty()) {
                            editText.setText("0")
                        }
                    }
                }
            }
            else -> {
                (fragment as CPTokioZeroingProfileFragment).apply {
                    if (!hasFocus) {
                        // Empty input restores the text shown before focus, or "0.0" if there was
                        // none. Gaining focus clears the field so typing starts from blank.
                        if (editText.text.isEmpty()) editText.setText(textBeforeFocus.ifEmpty { "0.0" })
                        viewModel.onDistanceChanged(editText.text.toString())
                        editText.clearFocus()
                        hideKeyboard()
                    } else {
                        textBeforeFocus = editText.text.toString()
                        editText.setText("")
                    }
                }
            }
        }
    }
}
