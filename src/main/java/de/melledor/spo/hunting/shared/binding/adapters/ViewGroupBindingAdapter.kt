/*
 * Drives a bottom sheet from a BottomSheetMenuState. Shown expands the sheet and makes it
 * non-hideable, while any other value, null included, makes it hideable and hides it. Only Hidden
 * also scrolls the sheet's scrollView back to the top.
 */
package de.melledor.spo.hunting.shared.binding.adapters

import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter

import de.melledor.spo.hunting.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState

@BindingAdapter("app:behavior_state")
fun setBottomSheetState(viewGroup: ViewGroup, state: BottomSheetMenuState?)  {
    val behavior = BottomSheetBehavior.from(viewGroup)

    if (state == BottomSheetMenuState.Shown) {
        behavior.setHideable(false)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    } else {
        behavior.setHideable(true)
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    // A null state hides the sheet but keeps its scroll position.
    if (state == BottomSheetMenuState.Hidden) {
        viewGroup.findViewById<View>(R.id.scrollView)?.apply {
            scrollTo(0, 0)
        }
    }
}
