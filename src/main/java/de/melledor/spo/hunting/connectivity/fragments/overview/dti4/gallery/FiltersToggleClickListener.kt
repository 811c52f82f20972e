/*
 * Handles clicks on the two sort toggles of the filters screen and keeps exactly one of ascending
 * or descending selected.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

import android.view.View

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue

class FiltersToggleClickListener(
        private val fragment: CPDti4GalleryFiltersFragment,
        private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment.viewModel) {
            // Mode 0 selects descending and any other value selects ascending; clicking the option
            // that is already selected changes nothing.
            when (mode) {
                0 -> {
                    if (!descendingSelected.getBooleanValue()) {
                        descendingSelected.setBooleanValue(true)
                        ascendingSelected.setBooleanValue(false)
                    }
                }
                else -> {
                    if (!ascendingSelected.getBooleanValue()) {
                        descendingSelected.setBooleanValue(false)
                        ascendingSelected.setBooleanValue(true)
                    }
                }
            }
        }
    }
}
