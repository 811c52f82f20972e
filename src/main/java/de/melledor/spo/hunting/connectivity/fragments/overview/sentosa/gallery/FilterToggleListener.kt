package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.view.View

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue

/**
 * An OnClickListener that selects one of the two mutually exclusive filter toggles:
 * mode 0 selects the ascending one, any other mode the descending one
 */
class FilterToggleListener(private val fragment: CPSentosaGalleryFiltersFragment, private val mode: Int) : View.OnClickListener {
	override fun onClick(v: View?) {
		when (mode) {
			0 -> with(fragment.viewModel) {
				// Clicking a toggle that is already selected changes nothing, so a click never
				// deselects a filter.
				if (!ascendingFilter.getBooleanValue()) {
					ascendingFilter.setBooleanValue(true)
					descendingFilter.setBooleanValue(false)
				}
			}
			else -> with(fragment.viewModel) {
				if (!descendingFilter.getBooleanValue()) {
					// Both values are set together, so after any click only one of the two is
					// true.
					ascendingFilter.setBooleanValue(false)
					descendingFilter.setBooleanValue(true)
				}
			}
		}
	}
}
