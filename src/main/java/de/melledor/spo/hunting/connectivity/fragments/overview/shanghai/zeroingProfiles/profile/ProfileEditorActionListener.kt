/*
 * Handles the keyboard's Done action in the distance field of either the Shanghai or the Tokio
 * zeroing profile fragment. Each public constructor takes one fragment type and fixes the private
 * index to match it: 0 for Shanghai and 1 for Tokio. onEditorAction uses that index to cast the
 * fragment back. On Done the field text goes to that fragment's view model, the keyboard is hidden
 * and true is returned to consume the action. Any other action returns false, so the default
 * editor handling still runs.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.profile

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile.CPTokioZeroingProfileFragment
import de.melledor.spo.hunting.shared.fragments.BaseFragment

class ProfileEditorActionListener private constructor(
        val editText: EditText,
        val fragment: BaseFragment<out ViewDataBinding>,
        val index: Int
) : TextView.OnEditorActionListener {
    constructor(fragment: CPShanghaiZeroingProfileFragment, editText: EditText) : this(editText,fragment,0){}
    constructor(editText: EditText,fragment: CPTokioZeroingProfileFragment) : this(editText,fragment,1){}
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The cast cannot fail here, because only the public constructors set the index, and each
        // one pairs it with the matching fragment type.
        val done = when(index){
            0 -> {
                (fragment as CPShanghaiZeroingProfileFragment).run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        viewModel.applyDistanceValue(editText.text.toString())
                        hideKeyboard()
                        true
                    } else false
                }
            }
            else -> {
                (fragment as CPTokioZeroingProfileFragment).run {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // An empty Tokio field is replaced with "0.0", so onDistanceChanged never
                        // receives an empty string. The Shanghai path passes the text unchanged,
                        // empty or not.
                        if (editText.text.isEmpty()) editText.setText("0.0")
                        viewModel.onDistanceChanged(editText.text.toString())
                        hideKeyboard()
                        true
                    } else false
                }
            }
        }
        return done
    }
}
