package de.melledor.spo.hunting.selteria.presentation.helpers

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

object BottomSheetHelper {
    fun create(bottomSheetLayout: ViewGroup) {
        val onHidden: () -> Unit = {}
        val onCollapsed: () -> Unit = {}
        // Throws if the view's layout params are not CoordinatorLayout ones with a
        // BottomSheetBehavior.
        val behavior = BottomSheetBehavior.from(bottomSheetLayout)

        behavior.b(BottomSheetBehavior.STATE_HIDDEN);
        behavior.G(false);
        behavior.J = true;


        var listeren = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the hidden and collapsed states are dispatched, and all other states are
                // ignored.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> onHidden()
                    BottomSheetBehavior.STATE_COLLAPSED -> onCollapsed()
                }
            }

            override fun b(bottomSheet: View) {
            }
        }

        // This replaces any callback that was set on this behavior before.
        behavior.setBottomSheetCallback(listeren)
    }
}
