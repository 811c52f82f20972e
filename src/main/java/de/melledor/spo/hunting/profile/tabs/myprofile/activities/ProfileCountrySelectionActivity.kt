/*
 * Country picker screen built on the single-selection base activity. It supplies the injected view
 * model, the screen title and a way to turn a serialized selection back into a CountryName through
 * Gson. Typed text never becomes a new item, because createSearchable returns null.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.activities

import android.os.Bundle
import dagger.android.AndroidInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.profile.tabs.myprofile.activities.viewmodels.ProfileCountrySelectionViewModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class ProfileCountrySelectionActivity : BaseSingleSelectionActivity() {
    @Inject
    lateinit var viewModel: ProfileCountrySelectionViewModel


    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    override fun createSearchable(text: String): ISearchable? {
        return null
    }

    override fun parseSearchable(serialized: String?): ISearchable? {
        var country: CountryName? = null
        // A null string skips parsing and also leaves the result null.
        if (serialized != null) {
            try {
                country = GsonFactory.gson.fromJson(serialized, CountryName::class.java)
            } catch (e: Exception) {
                // unreadable selection: no country is preselected
            }
        }
        return country
    }

    override fun getScreenTitle(): String {
        return getString(R.string.my_profile_country_picker_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit viewModel is set before any
        // base-class code reads it through getSearchViewModel. Reading it earlier would throw an
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    companion object
}
