/*
 * Lets the user pick one Victory ballistic profile from a searchable single-selection list
 * supplied by the base activity and an injected view model.
 */
package de.melledor.spo.hunting.connectivity.activity.victory

import android.os.Bundle
import dagger.android.AndroidInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.connectivity.activity.victory.viewmodel.CPBallisticProfileSearchViewModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class CPBallisticProfileSearchActivity : BaseSingleSelectionActivity() {

    @Inject lateinit var viewModel: CPBallisticProfileSearchViewModel

    override fun getScreenTitle(): String = getString(R.string.conn_choose_ballistic_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The preselected index is copied into the view model before super.onCreate runs; a
        // missing extra or missing extras bundle gives 0.
        viewModel.selectedIndex = intent.extras?.getInt(EXTRA_SELECTION_DATA) ?: 0
        super.onCreate(savedInstanceState)
    }

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> {
        return viewModel
    }

    /**
     * Returning null means no new item is created from text the user types; only existing entries
     * can be chosen.
     */
    override fun createSearchable(text: String): ISearchable? {
        return null
    }

    /**
     * Turns a JSON selection string back into a VictoryBallisticUserModel; null input or any parse
     * exception yields null instead of throwing.
     */
    override fun parseSearchable(selection: String?): ISearchable? {
        return try {
            selection?.let {
                GsonFactory.gson.fromJson(selection, VictoryBallisticUserModel::class.java)
            }
        } catch (ex: Exception) {
            null
        }
    }

    companion object {
        /**
         * Intent extra key under which callers pass the index of the current selection.
         */
        const val EXTRA_SELECTION_DATA: String = ".data"
    }
}
