/*
 * Makes the ascending and descending sort flags in the filters view model behave like a radio
 * pair. An attr of 0 selects ascending, and any other value selects descending.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.view.View
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue

class GalleryFiltersClickListener(
    val fragment: CPSingapurGalleryFiltersFragment,
    val attr: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.let {
            when (attr) {
                // Writes only when the clicked option is unchecked. For example, if descending is
                // true and attr is 0, ascending becomes true and descending becomes false.
                // Clicking the option that is already checked writes nothing.
                0 -> if (it.ascendingChecked.getBooleanValue().not()) {
                    it.ascendingChecked.setBooleanValue(true)
                    it.descendingChecked.setBooleanValue(false)
                }
                else -> if (it.descendingChecked.getBooleanValue().not()) {
                    it.ascendingChecked.setBooleanValue(false)
                    it.descendingChecked.setBooleanValue(true)
                }
            }
        }
    }

}
