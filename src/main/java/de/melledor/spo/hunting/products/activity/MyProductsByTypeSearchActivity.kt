/*
 * Shows the user's products of one category and lets one be picked, with no free-text entry. The
 * category travels as JSON. getIntent serializes a SupportedCategoryName against the
 * IMyProductsCategoryName type, and onCreate reads it back against that same type. onCreate then
 * stores the category on the view model and calls the base onCreate. The list adapter is built
 * from the view model's visible items and selected item. A previously chosen product is restored
 * from JSON as a MyProductInfoModel.
 */
package de.melledor.spo.hunting.products.activity

import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.ballistic.adapters.SelectionAdapter
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.products.activity.viewModel.MyProductsByTypeSearchViewModel
import de.melledor.spo.hunting.products.models.IMyProductsCategoryName
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.products.models.SupportedCategoryName
import de.melledor.spo.hunting.products.models.UnsupportedCategoryName
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class MyProductsByTypeSearchActivity : BaseSingleSelectionActivity() {

    @Inject
    lateinit var viewModel: MyProductsByTypeSearchViewModel

    /**
     * Returning null means no product is built from typed text. This class also does not override
     * isCustomEntryAllowed, unlike the other selectors.
     */
    override fun createSearchable(text: String): ISearchable? = null

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    override fun parseSearchable(stringExtra: String?) =
        stringExtra
            ?.let { json ->
                try {
                    // A null extra or unparsable JSON yields null.
                    GsonFactory.gson.fromJson(
                        json, MyProductInfoModel::class.java
                    )
                } catch (ex: Exception) {
                    null
                }
            }

    /**
     * Row taps select the item (relay tag 10 calls selectItem).
     */
    override fun createAdapter(): SimpleRecyclerViewAdapter<*> =
        SelectionAdapter(
            viewModel.visibleItems,
            viewModel.selectedItem,
            TaggedCallbackRelay(10, this),
            0
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        // This uses a plain let, not ?.let, so a missing extra still reaches fromJson. A null
        // result or any exception falls back to an UnsupportedCategoryName, so category is never
        // left unset.
        val productType: IMyProductsCategoryName =
            intent.getStringExtra(PRODUCT_TYPE)
                .let { json ->
                    try {
                        GsonFactory.gson.fromJson(
                            json,
                            IMyProductsCategoryName::class.java
                        )
                    } catch (ex: Exception) {
                        null
                    }
                } ?: UnsupportedCategoryName("")

        // Set before super.onCreate so that the category is in place when the base setup runs.
        viewModel.category = productType

        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val PRODUCT_TYPE = "product_type"

        /**
         * Accepts only SupportedCategoryName, so callers cannot launch the screen with an
         * unsupported category. The explicit type argument to toJson matches the type onCreate
         * reads with.
         */
        fun getIntent(context: Context, type: SupportedCategoryName): Intent =
            Intent(context, MyProductsByTypeSearchActivity::class.java).also { intent ->
                val json = GsonFactory.gson.toJson(
                    type,
                    IMyProductsCategoryName::class.java
                )
                intent.putExtra(PRODUCT_TYPE, json)
            }
    }
}
