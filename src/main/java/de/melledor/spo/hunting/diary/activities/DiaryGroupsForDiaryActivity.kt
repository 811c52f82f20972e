/*
 * Runs a diary-group picking screen on top of BaseGroupsActivity, where the selection is passed in
 * and handed back as JSON of a DiaryGroupsDTO built with GsonFactory. newIntent writes the
 * starting selection into the intent. encodeSelection and decodeSelection convert the list to and
 * from that same JSON form. The injected view model reaches the base class through
 * getGroupsViewModel.
 */
package de.melledor.spo.hunting.diary.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.diary.activities.viewModel.DiaryGroupsForDiaryViewModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.shared.activities.BaseGroupsActivity
import de.melledor.spo.hunting.shared.activities.viewModels.BaseGroupsViewModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class DiaryGroupsForDiaryActivity : BaseGroupsActivity<DiaryGroupModel>() {

    companion object {
        fun newIntent(
            context: Context,
            selection: List<DiaryGroupModel>
        ): Intent {
            val intent = Intent(context, DiaryGroupsForDiaryActivity::class.java)

            // Wrapping the list in DiaryGroupsDTO gives the same JSON shape that decodeSelection
            // parses, so both sides must keep using that class.
            val dto = DiaryGroupsDTO(selection)
            val json = GsonFactory.gson.toJson(dto, DiaryGroupsDTO::class.java)
            intent.putExtra(".selectedItems", json)
            return intent
        }
    }

    @Inject
    override lateinit var viewModel: DiaryGroupsForDiaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit viewModel is set before the base
        // class can reach it through getGroupsViewModel; reading it earlier would throw
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The safe calls leave the icon unset when the layout has no toolbar binding.
        binding.toolbarBinding?.toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
    }

    /**
     * Returns an empty list in every failure case: a null string, JSON that makes Gson throw, or a
     * parsed DTO whose data is null.
     */
    override fun decodeSelection(selection: String?): List<DiaryGroupModel> {
        if (selection == null) return listOf()
        return try {
            GsonFactory.gson.fromJson(selection, DiaryGroupsDTO::class.java)
        } catch (e: Exception) {
            null
        }?.data ?: listOf()
    }

    override fun encodeSelection(selectedItems: ArrayList<DiaryGroupModel>): String {
        val dto = DiaryGroupsDTO(selectedItems)
        return GsonFactory.gson.toJson(dto, DiaryGroupsDTO::class.java)
    }

    override fun getGroupsViewModel(): BaseGroupsViewModel<DiaryGroupModel> = viewModel

}
