/*
 * Handles clicks on the two sort toggles. Index 0 selects descending order and any other index
 * selects ascending, and the ascending and descending flags are always set as opposites.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

import android.view.View
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue

class FilterToggleClickListener(private val filtersFragment: CPTokioGalleryFiltersFragment, private val filterIndex: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(filtersFragment) {
            when (filterIndex) {
                0 -> {
                    val sorterDescState = viewModel.descendingChecked.getBooleanValue()
                    // Only acts when descending is not already checked, so tapping the active
                    // option does not clear it. For example, with descending true and ascending
                    // false, a tap on index 0 changes nothing.
                    if (!sorterDescState) {
                        viewModel.descendingChecked.setBooleanValue(true)
                        viewModel.ascendingChecked.setBooleanValue(false)
                    }
                }
                else -> {
                    // Mirrors the descending branch. With ascending false, a tap sets ascending to
                    // true and descending to false.
                    val sorterAscState = viewModel.ascendingChecked.getBooleanValue()
                    if (!sorterAscState) {
                        viewModel.descendingChecked.setBooleanValue(false)
                        viewModel.ascendingChecked.setBooleanValue(true)
                    }
                }
            }
        }
    }
}
