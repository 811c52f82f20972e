/*
 * Shows a multiple-choice search over ballistic profiles, built on the shared multiple-search
 * activity. Rows are checkable wrappers around profile models, rendered through a plain
 * data-binding adapter over the view model's items. The chosen profiles are exchanged as a JSON
 * string: encodeSelection wraps them in a BallisticProfileSearchDTO, and decodeSelection reads
 * that DTO back into a list.
 */
package de.melledor.spo.hunting.ballistic.activities

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.viewModels.BallisticProfileSearchViewModel
import de.melledor.spo.hunting.ballistic.models.BallisticProfileSearchModel
import de.melledor.spo.hunting.shared.activities.BaseMultipleSearchActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class BallisticProfileSearchActivity : BaseMultipleSearchActivity<BallisticProfileSearchModel>() {

    companion object

    @Inject
    override lateinit var viewModel: BallisticProfileSearchViewModel


    /**
     * Each row uses listview_ballistic_groups_search_profile, bound through the model variable.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        object : SimpleRecyclerViewAdapter<CheckableItemWrapper<BallisticProfileSearchModel>>(
            viewModel.items as ObservableList<CheckableItemWrapper<BallisticProfileSearchModel>>,
            R.layout.listview_ballistic_groups_search_profile,
            BR.model
        ) {}

    /**
     * Null or malformed JSON decodes to an empty list rather than an exception.
     */
    override fun decodeSelection(json: String?): List<BallisticProfileSearchModel> =
            json?.let {
                try {
                    GsonFactory.gson.fromJson(it, BallisticProfileSearchDTO::class.java)
                } catch (e: Exception) {
                    null
                }
            }.let {
                when (it) {
                    null -> emptyList<BallisticProfileSearchModel>()
                    else -> it.profiles
                }

            }

    /**
     * Produces the DTO shape that decodeSelection parses, so the two form a round trip.
     */
    override fun encodeSelection(selectedItems: ArrayList<BallisticProfileSearchModel>): String =
            BallisticProfileSearchDTO(selectedItems).let {
                GsonFactory.gson.toJson(it, BallisticProfileSearchDTO::class.java)
            }
}
