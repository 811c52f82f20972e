package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import androidx.fragment.app.FragmentManager
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryLocalPreviewFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDelhiGalleryLocalPreviewNavigator(
    private val fragment: CPDelhiGalleryLocalPreviewFragment,
    private val root: ICPDelhiGalleryRootNavigator
) : ICPDelhiGalleryLocalPreviewNavigator {
    /**
     * Previous and next take different routes: previous pops this preview's entry (named after its
     * class by the root gallery) off the manager that holds it, while next hands off to the root
     * gallery.
     */
    override fun onPreviousPreview() {
        fragment.parentFragmentManager.popBackStack(fragment.getClassName(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onNextPreview() {
        root.showGallery()
    }

    /**
     * Same confirmation dialog and code 111 as
     * CPDelhiGalleryLocalNavigator.navigateBackToOverview.
     */
    override fun navigateBackToOverview() {
        QuestionDialogFragment.newInstance(
            111L,
            QuestionDataModel(R.string.cp_gallery_delete_title, R.string.cp_gallery_delete_files_message, R.string.cp_gallery_delete_button, R.string.cancel),
            true
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    override fun navigateToOverviewDetails() {
        root.navigateToOverviewDetails()
    }
}
