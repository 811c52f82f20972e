/*
 * Lets the user pick several points of interest of one hunting ground from a searchable list built
 * on BaseMultipleSearchActivity. newIntent carries two things: the current selection, as JSON of a
 * PoisSelectionDTO, and the hunting ground id. readHuntingGroundId copies that id into the
 * injected view model. The selection is converted to and from JSON through encodeSelection and
 * decodeSelection.
 */
package de.melledor.spo.hunting.diary.activities

import android.content.Context
import android.content.Intent

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.activities.viewModel.SelteRiaPoisSelectionViewModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.activities.BaseMultipleSearchActivity
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import java.util.ArrayList

import javax.inject.Inject

class HuntingGroundPoisSelectionActivity : BaseMultipleSearchActivity<HuntingGroundPoiModel>() {

    companion object {

        /**
         * The ObservableArrayList can be handed straight to PoisSelectionDTO because
         * ObservableArrayList extends ArrayList.
         */
        fun newIntent(
            c: Context,
            huntingGroundId: Long,
            selection: ObservableArrayList<HuntingGroundPoiModel>
        ): Intent {
            val intent = Intent(c, HuntingGroundPoisSelectionActivity::class.java)

            val dto = PoisSelectionDTO(selection)
            val json = GsonFactory.gson.toJson(dto, PoisSelectionDTO::class.java)
            intent.putExtra(".selectedItems", json)

            // The id is stored as a Long extra under hunting_ground_id, the key that
            // readHuntingGroundId reads back.
            intent.putExtra("hunting_ground_id", huntingGroundId)
            return intent
        }
    }

    @Inject
    override lateinit var viewModel: SelteRiaPoisSelectionViewModel

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return object : SimpleRecyclerViewAdapter<CheckableItemWrapper<out HuntingGroundPoiModel>>(
            viewModel.items,
            R.layout.listview_diary_search_pois,
            BR.model
        ) {}
    }

    /**
     * getLongExtra returns 0 when the extra is absent, so an intent without hunting_ground_id sets
     * huntingGroundId to 0.
     */
    override fun readHuntingGroundId(): Unit =
        intent.getLongExtra("hunting_ground_id", 0)
            .let {
                viewModel.huntingGroundId = it
            }

    override fun labelText(): String = getString(R.string.diary_choose_poi_title)

    /**
     * Failures fall back to an empty list: null text, a Gson parse exception, or a DTO whose items
     * field came back null.
     */
    override fun decodeSelection(selection: String?): List<HuntingGroundPoiModel> {
        if (selection == null) return listOf()
        return try {
            GsonFactory.gson.fromJson(selection, PoisSelectionDTO::class.java)
        } catch (e: Exception) {
            null
        }?.items ?: listOf()
    }

    override fun encodeSelection(selectedItems: ArrayList<HuntingGroundPoiModel>): String {
        val dto = PoisSelectionDTO(selectedItems)
        return GsonFactory.gson.toJson(dto, PoisSelectionDTO::class.java)
    }
}
