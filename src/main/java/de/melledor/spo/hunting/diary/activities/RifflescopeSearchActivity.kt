/*
 * Backs the screen for picking a riflescope name for a diary entry, filling in the hooks of
 * BaseSingleSelectionActivity with RiffleScopeName as the item type. Typed text becomes a
 * RiffleScopeName with no id, and a stored selection is read back from JSON through GsonFactory.
 * The list itself comes from the injected RifflescopeSearchViewModel.
 */
package de.melledor.spo.hunting.diary.activities

import de.melledor.spo.hunting.R

import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.diary.viewmodels.RifflescopeSearchViewModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

/**
 * Activity for choosing a riflescope for a diary entry
 */
class RifflescopeSearchActivity : BaseSingleSelectionActivity() {
    companion object {

    }

    override fun createSearchable(text: String): ISearchable {
        // Free-typed entries get a null searchId, which is what separates them from items that
        // carry an id.
        return RiffleScopeName(null, text)
    }

    /**
     * Yields null for a null string and also for any JSON that Gson cannot map, because the
     * exception is caught and dropped rather than passed on.
     */
    override fun parseSearchable(selectedData: String?): ISearchable? {
        return selectedData?.let {
            selectedData?.let {
                try {
                    GsonFactory.gson.fromJson(selectedData!!, RiffleScopeName::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override val isCustomEntryAllowed: Boolean
        get() = true

    override fun getScreenTitle(): String = getString(R.string.diary_choose_riflescope_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit viewModel is assigned before the
        // base onCreate runs; reading it earlier would throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    @Inject
    lateinit var viewModel: RifflescopeSearchViewModel

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel
}
