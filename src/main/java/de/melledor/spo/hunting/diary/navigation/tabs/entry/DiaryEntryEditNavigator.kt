/*
 * Does the same routing as the create navigator, but for the edit screen and toward the entry main
 * navigator. Pickers start through the fragment's startActivityForResult with the same request
 * codes, so the edit fragment has to match results by those codes. Opening an entry here refreshes
 * it in place through refreshEntry with false instead of starting an edit.
 */
package de.melledor.spo.hunting.diary.navigation.tabs.entry

import android.content.Intent
import de.melledor.spo.hunting.databinding.DialogInformationBinding
import de.melledor.spo.hunting.diary.activities.HuntingGroundPoisSelectionActivity
import de.melledor.spo.hunting.diary.activities.SelteRiaSearchActivity
import de.melledor.spo.hunting.diary.activities.MyProductsSelectionActivity
import de.melledor.spo.hunting.diary.activities.ShotPlacementSearchActivity
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryEditFragment
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator
import de.melledor.spo.hunting.products.activity.MyProductsByTypeSearchActivity
import de.melledor.spo.hunting.products.models.SupportedCategoryName
import de.melledor.spo.hunting.shared.dialogs.InformationDialog
import de.melledor.spo.hunting.R

class DiaryEntryEditNavigator(
    private val fragment: DiaryEntryEditFragment,
    private val root: IDiaryEntryMainNavigator
) : IDiaryEntryEditNavigator {
    override fun openHuntingGroundSearch(huntingGround: DiaryHuntingGroundModel?) {
        // requireContext throws if the fragment is detached; a null huntingGround is passed
        // through unchanged to the search intent.
        fragment.startActivityForResult(
            SelteRiaSearchActivity.newIntent(fragment.requireContext(), huntingGround),
            6747
        )
    }

    override fun openMyProductsSelection() {
        // Copies the product of each current product view model into a new ArrayList, so later
        // changes to the view model list do not change what was sent.
        fragment.startActivityForResult(
            MyProductsSelectionActivity.newIntent(
                fragment.requireContext(),
                ArrayList(fragment.viewModel.productViewModels.map { it.product })
            ),
            6745
        )
    }

    override fun openShotPlacementSearch() {
        fragment.startActivityForResult(
            Intent(fragment.context, ShotPlacementSearchActivity::class.java),
            6749
        )
    }

    override fun openMyProductsByTypeSearch() {
        // Only the Rifles category is offered from the edit screen.
        fragment.startActivityForResult(
            MyProductsByTypeSearchActivity.getIntent(
                fragment.requireContext(),
                SupportedCategoryName.Rifles
            ),
            6746
        )
    }

    override fun openDiaryEntry(entry: IDiaryEntryModel) {
        // The second argument is false here, while the sharing navigator passes true for the same
        // root call.
        root.refreshEntry(entry, false)
    }

    override fun deleteEntry(entry: IDiaryEntryModel) {
        root.openGroupById(entry.id)
    }

    override fun showInformationDialog() {
        // Builds and shows the saved dialog only while the fragment is added; otherwise the call
        // has no effect.
        if (fragment.isAdded) {
            val dialog = InformationDialog(fragment.context)
            val binding: DialogInformationBinding = dialog.binding
            binding.title.setText(R.string.diary_entry_saved_title)
            binding.message.setText(R.string.diary_entry_saved_message)
            dialog.show()
        }
    }

    override fun openHuntingGroundPoisSelection(huntingGroundId: Long) {
        // The current huntingGroundPois from the view model travel with the ground id into the
        // selection intent.
        fragment.startActivityForResult(
            HuntingGroundPoisSelectionActivity.newIntent(
                fragment.requireContext(),
                huntingGroundId,
                fragment.viewModel.huntingGroundPois
            ),
            6748
        )
    }
}
