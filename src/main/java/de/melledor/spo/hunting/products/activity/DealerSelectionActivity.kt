/*
 * Lets the user pick a dealer from a searchable list backed by DealerSelectionViewModel, or type a
 * new dealer name. Unlike the brand and product selectors, it reads no filter from the intent, so
 * onCreate only injects and then calls the base onCreate. A previously chosen dealer comes in as
 * JSON, and parseSearchable rebuilds it as a dealer model.
 */
package de.melledor.spo.hunting.products.activity

import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.products.activity.viewModel.DealerSelectionViewModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableDealerModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class DealerSelectionActivity : BaseSingleSelectionActivity() {

    @Inject
    lateinit var viewModel: DealerSelectionViewModel

    override val isCustomEntryAllowed = true

    /**
     * The typed name is wrapped in a dealer model with a null id.
     */
    override fun createSearchable(text: String): ISearchable = MPOptionsTableDealerModel(
        null, text
    )

    override fun getScreenTitle(): String = getString(R.string.my_products_choose_dealer_title)

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    override fun parseSearchable(stringExtra: String?) =
        stringExtra
            ?.let { json ->
                try {
                    // Any parse failure returns null, as does a null extra.
                    GsonFactory.gson.fromJson(
                        json, MPOptionsTableDealerModel::class.java
                    )
                } catch (ex: Exception) {
                    null
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that viewModel is already assigned when the
        // base onCreate runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object
}
