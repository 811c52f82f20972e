/*
 * Runs a single-choice picker for an ammunition caliber, filtered by caliber search parameters.
 * createIntent writes the preselected caliber and the parameters as JSON extras. onCreate injects
 * the view model, decodes the parameters onto it, and only then calls the base onCreate. Stored
 * JSON becomes a caliber through parseSearchable and typed text through createSearchable, and
 * custom entries are allowed only for handmade ammunition.
 */
package de.melledor.spo.hunting.ballistic.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticCaliberSelectionViewModel
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.CaliberSearchParams
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class BallisticCaliberSelectionActivity : BaseSingleSelectionActivity() {

    companion object {

        @JvmStatic
        fun createIntent(
                context: Context,
                bullet: AmmoCaliberModel?,
                param: CaliberSearchParams
        ): Intent =
                Intent(context, BallisticCaliberSelectionActivity::class.java).apply {
                    // The parameter named bullet holds the preselected caliber, which may be null.
                    putExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(bullet, AmmoCaliberModel::class.java))
                    putExtra(".data", GsonFactory.gson.toJson(param, CaliberSearchParams::class.java))
                }
    }

    override fun getScreenTitle(): String =
            getString(R.string.ballistics_choose_caliber_title)

    @Inject
    lateinit var viewModel: BallisticCaliberSelectionViewModel

    override fun getSearchViewModel(): BaseSingleSearchViewModel<*> = viewModel

    /**
     * Null parameters or a null type both give false.
     */
    override val isCustomEntryAllowed: Boolean get() =
            viewModel.searchParams?.type == AmmunitionType.Handmade

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede the searchParams assignment, since viewModel stays uninitialized until
        // injected.
        AndroidInjection.inject(this)

        viewModel.searchParams =
                intent.extras
                        ?.let {
                            it.getString(".data")
                        }
                        .let {
                            try {
                                GsonFactory.gson.fromJson(it, CaliberSearchParams::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }

        super.onCreate(savedInstanceState)
    }

    override fun parseSearchable(json: String?): ISearchable? =
            json?.let {
                // Malformed JSON yields null instead of an exception.
                try {
                    GsonFactory.gson.fromJson(it, AmmoCaliberModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * Only name is set on the new caliber; its other fields keep their defaults.
     */
    override fun createSearchable(text: String): ISearchable =
            AmmoCaliberModel().also {
                it.name = text
            }
}
