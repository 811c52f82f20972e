/*
 * Drives the entry details container. It swaps the overview and gallery fragments inside the host
 * fragment's fragmentFrame through the child fragment manager, and shows info dialogs for sharing
 * failures. It also builds a system share sheet for a link and forwards entry and hunting ground
 * moves to the root navigator. Fragment swaps are skipped while the host is not added, so a late
 * call simply has no effect.
 */
package de.melledor.spo.hunting.diary.navigation.tabs.entry

import android.content.Intent
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntryDetailsRootFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryEntryOverviewFragment
import de.melledor.spo.hunting.diary.fragments.tabs.entry.DiaryGalleryFragment
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.tabs.IDiaryEntryMainNavigator
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.applyAnimations

class DiaryEntryNavigator(
    private val fragment: DiaryEntryDetailsRootFragment,
    private val root: IDiaryEntryMainNavigator
) : IDiaryEntryOverviewNavigator {

    override fun showOverviewFragment(mode: DiaryEntryDetailsRootFragment.StartMode) {
        if (fragment.isAdded) {
            // Replaces whatever sits in the frame without adding to the back stack, so back does
            // not return to an earlier child; the class name serves as the tag.
            val overviewFragment = DiaryEntryOverviewFragment.newInstance(mode)
            fragment.childFragmentManager.beginTransaction()
                .replace(
                    fragment.binding.fragmentFrame.id,
                    overviewFragment,
                    overviewFragment.getClassName()
                )
                .commit()
        }
    }

    override fun openEntryDetails(model: IDiaryEntryModel) {
        root.showSharing(model)
    }

    override fun showGalleryFragment() {
        if (fragment.isAdded) {
            val galleryFragment = DiaryGalleryFragment()
            // Uses the shared animations and adds the transaction to the back stack, so pressing
            // back pops the gallery and restores the overview it replaced.
            fragment.childFragmentManager.beginTransaction()
                .apply { applyAnimations() }
                .replace(
                    fragment.binding.fragmentFrame.id,
                    galleryFragment,
                    galleryFragment.getClassName()
                )
                .addToBackStack(galleryFragment.getClassName())
                .commit()
        }
    }

    override fun openCurrentEntry() {
        // Does nothing when the view model holds no entry; otherwise the current entry goes to the
        // root's editEntry.
        fragment.viewModel.entry.get()?.let {
            root.editEntry(it)
        }
    }

    override fun openHuntingGround(huntingGroundModel: HuntingGroundModel) {
        root.openHuntingGround(huntingGroundModel)
    }

    override fun showNetworkError() {
        // Shown on the child fragment manager under InfoDialogFragment's class name as tag, with
        // the share message string as its text.
        AlternativeInfoDialogFragment
            .newInstance(
                MessageDataModel(
                    message = fragment.getString(R.string.diary_entry_share_message)
                )
            )
            .show(
                fragment.childFragmentManager,
                InfoDialogFragment.getClassName()
            )
    }

    override fun showAuthenticationError() {
        // Same dialog as the network case, except that the share title string is used as the
        // message.
        AlternativeInfoDialogFragment
            .newInstance(
                MessageDataModel(
                    message = fragment.getString(R.string.diary_entry_share_title)
                )
            )
            .show(
                fragment.childFragmentManager,
                InfoDialogFragment.getClassName()
            )
    }

    override fun openEntryById(id: Long) {
        root.openGroupById(id)
    }

    override fun shareLink(sharedLink: String) {
        // EXTRA_TEXT is the share text string, then two line breaks, then sharedLink; for a text T
        // and a link L the result is T, a blank line, and L.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.diary_entry_share_subject))
            putExtra(Intent.EXTRA_TEXT, StringBuilder(fragment.getString(R.string.diary_entry_share_text)).append("\n\n" + sharedLink).toString())
        }
        // A null title leaves the chooser with the system's default heading, and it lists the apps
        // that accept text/plain.
        fragment.startActivity(Intent.createChooser(shareIntent, null))
    }
}
