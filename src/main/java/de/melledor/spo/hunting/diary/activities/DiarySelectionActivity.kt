/*
 * Shows a searchable multi-select list of DiarySelectModel items by reusing
 * BaseMultipleSearchActivity. This class supplies only the list adapter, the label text and the
 * JSON conversion of the selection. The selection is stored as a DiarySelectDTO through
 * GsonFactory, so encodeSelection and decodeSelection must agree on that class.
 */
package de.melledor.spo.hunting.diary.activities

import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.models.DiarySelectModel
import de.melledor.spo.hunting.diary.viewmodels.DiarySelectionViewModel
import de.melledor.spo.hunting.shared.activities.BaseMultipleSearchActivity
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import java.util.ArrayList

import javax.inject.Inject

class DiarySelectionActivity : BaseMultipleSearchActivity<DiarySelectModel>() {

    companion object {}


    @Inject
    override lateinit var viewModel: DiarySelectionViewModel

    /**
     * Each row is a CheckableItemWrapper bound to the listview_diary_grups_search_diary layout
     * through the model binding variable, and the rows come from viewModel.items, the list the
     * view model owns.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> =
        object : SimpleRecyclerViewAdapter<CheckableItemWrapper<out DiarySelectModel>>(
            viewModel.items,
            R.layout.listview_diary_grups_search_diary,
            BR.model
        ) {}

    override fun labelText(): String = getString(R.string.groups_add_entries_button)

    /**
     * A null input, JSON that fails to parse, or a DTO without items all yield an empty list
     * rather than an error.
     */
    override fun decodeSelection(selection: String?): List<DiarySelectModel> {
        if (selection == null) return listOf()
        return try {
            GsonFactory.gson.fromJson(selection, DiarySelectDTO::class.java)
        } catch (e: Exception) {
            null
        }?.items ?: listOf()
    }

    override fun encodeSelection(selectedItems: ArrayList<DiarySelectModel>): String {
        val dto = DiarySelectDTO(selectedItems)
        return GsonFactory.gson.toJson(dto, DiarySelectDTO::class.java)
    }

}
