/*
 * Shows a searchable single-choice list of riflescopes. It gives the base selection screen its
 * title, an injected RiflescopeSelectionViewModel as the data source, and a way to turn a JSON
 * string back into a RiflescopeDatabaseModel.
 */
package de.melledor.spo.hunting.ballistic.activities

import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.viewModels.RiflescopeSelectionViewModel
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class RiflescopeSelectionActivity : BaseSingleSelectionActivity() {
    override fun getScreenTitle(): String = getString(R.string.riflescope_selection_title)

    /**
     * AndroidInjection fills this in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: RiflescopeSelectionViewModel

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    // Malformed JSON yields no selection.
    override fun parseSearchable(json: String?): ISearchable? {
        // A null string skips parsing and returns null.
        return json?.let {
            try {
                val gson = GsonFactory.gson
                gson.fromJson(json, RiflescopeDatabaseModel::class.java)
            } catch (ex: Exception) {
                null
            }
        }
    }

    /**
     * Returning null means typed text never becomes a new riflescope entry.
     */
    override fun createSearchable(text: String): ISearchable? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate so that viewModel is set by the time the
        // base class's creation code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object
}
