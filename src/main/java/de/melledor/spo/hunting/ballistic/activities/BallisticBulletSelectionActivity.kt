/*
 * Runs a single-choice picker for a bullet, driven by bullet search parameters that carry the
 * ammunition type. createIntent serializes the preselected bullet and the search parameters into
 * extras. onCreate injects the view model and stores the decoded parameters on it before the base
 * activity starts. Rows come from a bullet adapter over the view model's visible items, and a tap
 * both updates the view model's selected item and reports the selection. Custom entries are
 * allowed only when the parameters name handmade ammunition.
 */
package de.melledor.spo.hunting.ballistic.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticBulletSelectionViewModel
import de.melledor.spo.hunting.ballistic.adapters.BallisticBulletAdapter
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletSearchParams
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.shared.activities.BaseSingleSelectionActivity
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class BallisticBulletSelectionActivity : BaseSingleSelectionActivity() {

    companion object {

        @JvmStatic
        fun createIntent(
                context: Context,
                bullet: BulletModel?,
                params: BulletSearchParams
        ): Intent =
                Intent(context, BallisticBulletSelectionActivity::class.java).apply {
                    putExtra(BaseSingleSelectionActivity.SELECTED_ITEM_EXTRA, GsonFactory.gson.toJson(bullet, BulletModel::class.java))
                    // Read back in onCreate under the same ".data" key.
                    putExtra(".data", GsonFactory.gson.toJson(params, BulletSearchParams::class.java))
                }
    }

    override fun getScreenTitle(): String =
            getString(R.string.ballistics_choose_bullet_title)

    @Inject
    lateinit var viewModel: BallisticBulletSelectionViewModel

    /**
     * Returns the concrete view model type, narrowing the base return type.
     */
    override fun getSearchViewModel(): BallisticBulletSelectionViewModel = viewModel

    override val isCustomEntryAllowed: Boolean get() =
            viewModel.searchParams?.type == AmmunitionType.Handmade

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        // The second let is a plain call, not a safe call, so the decode step runs even when no
        // string was found; any exception thrown while parsing leaves searchParams null.
        viewModel.searchParams =
                intent.extras
                        ?.let {
                            it.getString(".data")
                        }
                        .let {
                            try {
                                GsonFactory.gson.fromJson(it, BulletSearchParams::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }

        super.onCreate(savedInstanceState)
    }

    override fun parseSearchable(json: String?): ISearchable? =
            json?.let {
                try {
                    GsonFactory.gson.fromJson(it, BulletModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * Typed text becomes a new bullet through the BulletModel constructor that takes the text as
     * its only argument.
     */
    override fun createSearchable(text: String): ISearchable =
            BulletModel(text)

    /**
     * A tap passes the item to selectedItem.set and returns it as the selection. Nothing happens if
     * selectedItem is null.
     */
    override fun createAdapter(): SimpleRecyclerViewAdapter<BulletModel> =
            BallisticBulletAdapter(
                    viewModel.visibleItems,
                    viewModel.selectedItem,
                    { item ->
                        viewModel.selectedItem?.let {
                            // The view model's selected item is updated first, then the same item
                            // is passed to selectItem.
                            it.set(item)
                            selectItem(item)
                        }
                    }
            )
}
