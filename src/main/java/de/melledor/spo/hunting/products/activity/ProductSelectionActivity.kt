/*
 * Lets the user pick a product from a searchable list backed by ProductSelectionViewModel, or
 * enter a new product name. onCreate injects dependencies first. It then copies an optional
 * category id and an optional manufacturer id from the intent into the view model, before the base
 * onCreate runs. A previously chosen product is restored from JSON by parseSearchable.
 */
package de.melledor.spo.hunting.products.activity

import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.products.activity.viewModel.ProductSelectionViewModel
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableProductModel
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class ProductSelectionActivity : BaseSingleSelectionActivity() {

    @Inject
    lateinit var viewModel: ProductSelectionViewModel

    override val isCustomEntryAllowed = true

    /**
     * Typed text becomes a product model with a null id.
     */
    override fun createSearchable(text: String): ISearchable = MPOptionsTableProductModel(
        null, text
    )

    override fun getScreenTitle(): String = getString(R.string.my_products_choose_product_title)

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    override fun parseSearchable(stringExtra: String?) =
        stringExtra
            ?.let { json ->
                try {
                    // Returns null for a null extra or for JSON that fails to parse.
                    GsonFactory.gson.fromJson(
                        json, MPOptionsTableProductModel::class.java
                    )
                } catch (ex: Exception) {
                    null
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        // Each key is checked separately, so either id may be given alone. A missing key leaves
        // the view model's value untouched instead of writing getLong's default of 0.
        intent.extras?.let { extras ->
            if (extras.containsKey(CATEGORY_KEY)) {
                viewModel.categoryId = extras.getLong(CATEGORY_KEY)
            }
            if (extras.containsKey(MANUFACTURER_KEY)) {
                // The manufacturer id is stored as brandId. MANUFACTURER_KEY is private, so only
                // code inside this class can name it when building an intent.
                viewModel.brandId = extras.getLong(MANUFACTURER_KEY)
            }
        }

        super.onCreate(savedInstanceState)
    }

    companion object {
        const val CATEGORY_KEY = "category.key"
        private const val MANUFACTURER_KEY = "manufacturer.key"
    }
}
