/*
 * Sets up a bottom sheet layout to start hidden and to be hideable, and makes it skip the
 * collapsed state. It then registers a callback that sends hidden and collapsed state changes to
 * the local handlers.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetHelper {
    fun create(bottomSheetLayout: ViewGroup) {
        val onHidden: () -> Unit = {}
        val onCollapsed: () -> Unit = {}
        val behavior = BottomSheetBehavior.from(bottomSheetLayout)

        behavior.setHideable(true);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // When the sheet is dismissed from expanded, it goes straight to hidden instead of
        // stopping at collapsed.
        behavior.skipCollapsed = true;


        var listeren = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> onHidden()
                    BottomSheetBehavior.STATE_COLLAPSED -> onCollapsed()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

        behavior.setBottomSheetCallback(listeren)
    }
}
