/*
 * Navigation for the point-of-interest edit screen. selectCategory opens a category search
 * activity as a request for a result. goBack and close forward to the root navigator. Unlike the
 * sibling navigators, this one holds the fragment strongly.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import android.content.Intent
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundPoiEditFragment
import de.melledor.spo.hunting.selteria.presentation.ui.activites.HuntingGroundPoiCategorySearchActivity
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class HuntingGroundPoiEditNavigator(private val fragment: HuntingGroundPoiEditFragment, private val rootNavigator: ISelteRiaNavigator) : IHuntingGroundPoiEditNavigator {
    override fun selectCategory(category: HuntingGroundPoiCategory?) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // call must only happen while the screen is shown.
        fragment.requireContext().let {
            val intent = Intent(it, HuntingGroundPoiCategorySearchActivity::class.java).apply {
                // A null category adds no extra, so the search screen starts with nothing
                // preselected. Otherwise the category is sent as JSON made by the shared Gson
                // instance.
                if (category != null) {
                    putExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(category, HuntingGroundPoiCategory::class.java))
                }
            }
            // The result returns to this fragment's onActivityResult with request code 111, so the
            // receiving code must check for that same number.
            fragment.startActivityForResult(intent, 111)
        }
    }

    override fun goBack() {
        rootNavigator.openEntries()
    }

    override fun close() {
        rootNavigator.openMap()
    }
}
