/*
 * Opens the country selection activity from the edit fragment and sends the current country as
 * JSON under the selected-item extra. Because the fragment starts it for a result, the reply comes
 * back to that fragment's onActivityResult with request code 1111.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.navigators

import android.content.Intent
import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.tabs.myprofile.activities.CountryName
import de.melledor.spo.hunting.profile.tabs.myprofile.activities.ProfileCountrySelectionActivity
import de.melledor.spo.hunting.profile.tabs.myprofile.fragments.MyProfileEditFragment
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class MyProfileEditNavigator(val fragment: MyProfileEditFragment) : IMyProfileEditNavigator {

    override fun openCountrySelection(selectedCountry: Country?) {
        val intent = Intent(fragment.requireContext(), ProfileCountrySelectionActivity::class.java).apply {
            // The country is first copied into a CountryName (name resource, name, code) and
            // serialized with that class as the declared type. A null country skips the copy and
            // passes null to Gson.
            putExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(selectedCountry?.let { CountryName(it.nameRes, it.name, it.code) }, CountryName::class.java))
        }
        // Whatever handles the result must check for this same request code.
        fragment.startActivityForResult(intent, 1111)
    }
}
