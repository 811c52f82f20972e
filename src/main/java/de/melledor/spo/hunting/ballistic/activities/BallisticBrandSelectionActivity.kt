/*
 * Runs a single-choice picker for an ammunition producer, filtered by ammunition type. A caller
 * builds the launch intent with createIntent, which stores the preselected producer and the type
 * as JSON extras. onCreate injects dependencies, decodes the type and hands it to the view model
 * before the base activity starts. parseSearchable turns stored JSON back into a producer model,
 * and createSearchable turns typed text into one. Custom entries are offered only for handmade
 * ammunition.
 */
package de.melledor.spo.hunting.ballistic.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticBrandSelectionViewModel
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class BallisticBrandSelectionActivity : BaseSingleSelectionActivity() {

    companion object {

        @JvmStatic
        fun createIntent(
                context: Context,
                model: AmmoProducerModel?,
                params: AmmunitionType
        ): Intent =
                Intent(context, BallisticBrandSelectionActivity::class.java).apply {
                    // The preselected producer may be null; it is serialized with the same class
                    // that parseSearchable reads back.
                    putExtra(
                            BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA,
                            GsonFactory.gson.toJson(model, AmmoProducerModel::class.java)
                    )
                    // The ".data" key must match the one read in onCreate, or the type is lost.
                    putExtra(
                            ".data",
                            GsonFactory.gson.toJson(params, AmmunitionType::class.java)
                    )
                }
    }

    override fun getScreenTitle(): String =
            getString(R.string.ballistics_choose_brand_title)

    @Inject
    lateinit var viewModel: BallisticBrandSelectionViewModel

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    /**
     * A null type, from a missing or unparsable extra, compares unequal to Handmade and so
     * disallows custom entries.
     */
    override val isCustomEntryAllowed: Boolean get() =
            viewModel.selectedType == AmmunitionType.Handmade

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because viewModel is lateinit and is written a few lines below.
        AndroidInjection.inject(this)

        val type: AmmunitionType? =
                intent.extras
                        ?.let {
                            it.getString(".data")
                        }
                        ?.let {
                            // A malformed string yields null instead of an exception.
                            try {
                                GsonFactory.gson.fromJson(it, AmmunitionType::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }
        // Assigned before super.onCreate so the type is already in place when the base activity
        // starts.
        viewModel.selectedType = type
        super.onCreate(savedInstanceState)
    }

    override fun parseSearchable(json: String?): ISearchable? =
            json?.let {
                try {
                    GsonFactory.gson.fromJson(it, AmmoProducerModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }

    override fun createSearchable(text: String): ISearchable =
            AmmoProducerModel().also {
                it.name = text
            }
}
