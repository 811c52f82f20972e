/*
 * Backs the screen for picking a game species, filling in the hooks of BaseSingleSelectionActivity
 * with SpeciesModel as the item type. Typed text becomes a SpeciesModel with id 0, and a stored
 * selection is read back from JSON through GsonFactory. The list of species comes from the
 * injected SpeciesViewModel.
 */
package de.melledor.spo.hunting.diary.activities

import de.melledor.spo.hunting.R

import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.diary.activities.viewModel.SpeciesViewModel
import de.melledor.spo.hunting.diary.models.SpeciesModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

/**
 * Activity for choosing a species
 */
class SpeciesSelectionActivity : BaseSingleSelectionActivity() {
    override fun createSearchable(text: String): ISearchable {
        // Every free-typed species gets id 0, whatever its text.
        return SpeciesModel(0, text)
    }

    /**
     * Gives null both when selectedData is null and when Gson throws on it.
     */
    override fun parseSearchable(selectedData: String?): ISearchable? {
        return selectedData?.let {
            selectedData?.let {
                try {
                    GsonFactory.gson.fromJson(selectedData!!, SpeciesModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override val isCustomEntryAllowed: Boolean
        get() = true

    override fun getScreenTitle(): String = getString(R.string.species)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, since viewModel is lateinit and is unset until
        // injection.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    @Inject
    lateinit var viewModel: SpeciesViewModel

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel
}
