/*
 * Hosts the group picker used from a ballistic profile, built on the shared groups activity. The
 * current selection travels as JSON of a BallisticGroupsDTO, both in the launch intent and through
 * encodeSelection and decodeSelection, which form a round trip. onCreate injects the view model
 * before the base setup, then replaces the toolbar's navigation icon with a close icon.
 */
package de.melledor.spo.hunting.ballistic.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticGroupsForProfileViewModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.shared.activities.BaseGroupsActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseGroupsViewModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class BallisticGroupsForProfileActivity : BaseGroupsActivity<BallisticGroupModel>() {

    @Inject
    override lateinit var viewModel: BallisticGroupsForProfileViewModel

    companion object {
        @JvmStatic
        fun createIntent(c: Context, selection: ArrayList<BallisticGroupModel>): Intent =
                Intent(c, BallisticGroupsForProfileActivity::class.java).apply {
                    val data = BallisticGroupsDTO(data = selection)
                    // Uses the same DTO and Gson class as encodeSelection, so the extra has the
                    // shape decodeSelection expects.
                    putExtra(".selectedItems", GsonFactory.gson.toJson(data, BallisticGroupsDTO::class.java))
                }
    }

    override fun getGroupsViewModel(): BaseGroupsViewModel<BallisticGroupModel> =
        viewModel

    /**
     * Null input or malformed JSON both produce an empty list.
     */
    override fun decodeSelection(json: String?): List<BallisticGroupModel> =
            json?.let {
                try {
                    GsonFactory.gson.fromJson(it, BallisticGroupsDTO::class.java)
                } catch (e: Exception) {
                    null
                }
            }.let {
                when (it) {
                    null -> emptyList()
                    else -> it.groups
                }
            }

    /**
     * Wraps the list in the DTO so the JSON matches what decodeSelection parses.
     */
    override fun encodeSelection(selectedItems: ArrayList<BallisticGroupModel>): String =
            BallisticGroupsDTO(selectedItems).let {
                GsonFactory.gson.toJson(it, BallisticGroupsDTO::class.java)
            }


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; when there is no toolbar binding, the icon stays unchanged.
        binding.toolbarBinding?.also {
            it.toolbar.setNavigationIcon(R.drawable.ic_close_dark)
        }
    }
}
