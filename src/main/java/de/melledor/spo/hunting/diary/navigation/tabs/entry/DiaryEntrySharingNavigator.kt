/*
 * Connects the sharing screen to the entry main navigator. The shared base navigator receives the
 * fragment, and navigateToEntry refreshes the shared entry through the root with true. goBack
 * shows a share message dialog on whatever fragment fragmentRef still holds.
 */
package de.melledor.spo.hunting.diary.navigation.tabs.entry

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntrySharingFragment
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.navigators.SharingBaseNavigator

class DiaryEntrySharingNavigator(
    fragment: DiaryEntrySharingFragment,
    private val root: IDiaryEntryMainNavigator
) : SharingBaseNavigator<IDiaryEntryModel>(fragment),
    IDiaryEntrySharingNavigator {

    override fun navigateToEntry(model: IDiaryEntryModel) {
        root.refreshEntry(model, true)
    }

    override fun goBack() {
        // When fragmentRef.get() yields no fragment, nothing happens and no dialog is shown.
        fragmentRef.get()?.let {
            AlternativeInfoDialogFragment
                .newInstance(
                    MessageDataModel(
                        message = it.getString(R.string.diary_entry_share_message)
                    )
                )
                .show(
                    it.childFragmentManager,
                    InfoDialogFragment.getClassName()
                )
        }
    }
}
