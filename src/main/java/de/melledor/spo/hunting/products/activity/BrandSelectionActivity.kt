/*
 * Lets the user pick a brand from a searchable list backed by BrandSelectionViewModel, or type a
 * new brand as free text. onCreate injects dependencies and copies an optional category id from
 * the launching intent into the view model's filter. Only then does it hand over to the base
 * selection activity. A previously chosen brand arrives as JSON, and parseSearchable turns it back
 * into a brand model.
 */
package de.melledor.spo.hunting.products.activity

import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.products.activity.viewModel.BrandSelectionViewModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableBrandModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class BrandSelectionActivity : BaseSingleSelectionActivity() {

    @Inject
    lateinit var viewModel: BrandSelectionViewModel

    override val isCustomEntryAllowed = true

    /**
     * Typed text becomes a brand model whose id is null and whose name is the entered text.
     */
    override fun createSearchable(text: String): ISearchable = MPOptionsTableBrandModel(
        null, text
    )

    override fun getScreenTitle(): String = getString(R.string.my_products_choose_brand_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        // The containsKey check matters because getLong returns 0 for a missing key. Without it,
        // an absent category would overwrite filterId with 0.
        intent.extras?.let { extras ->
            if (extras.containsKey(CATEGORY_KEY)) {
                viewModel.filterId = extras.getLong(CATEGORY_KEY)
            }
        }

        // Called last so that injection and filterId are both in place when the base onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    override fun parseSearchable(stringExtra: String?) =
        stringExtra
            ?.let { json ->
                try {
                    // A null extra yields null. Malformed JSON is caught and also yields null, so
                    // the screen does not crash.
                    GsonFactory.gson.fromJson(
                        json, MPOptionsTableBrandModel::class.java
                    )
                } catch (ex: Exception) {
                    null
                }
            }

    companion object {
        const val CATEGORY_KEY = "category.key"
    }
}
