/*
 * Routes navigation for the local gallery screen. Preview, info, filters and details pass to the
 * gallery root navigator, while the back-to-overview request is intercepted with a delete-files
 * question dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryLocalFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import javax.inject.Inject

class CPDelhiGalleryLocalNavigator @Inject constructor(
    private val fragment: CPDelhiGalleryLocalFragment,
    private val root: ICPDelhiGalleryRootNavigator
) : ICPDelhiGalleryLocalNavigator {

    override fun showLocalPreview(model: ICPGalleryItemModel) {
        root.showLocalPreview(model)
    }

    override fun showInfo() {
        root.showInfo()
    }

    /**
     * Does not call the root here. It shows a delete-files question dialog with request code 111
     * in the child fragment manager, using the same code and strings that the preview navigators
     * use for their back action.
     */
    override fun navigateBackToOverview() {
        QuestionDialogFragment.newInstance(
            111L,
            QuestionDataModel(R.string.cp_gallery_delete_title, R.string.cp_gallery_delete_files_message, R.string.cp_gallery_delete_button, R.string.cancel),
            true
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    override fun showFilters() {
        root.showFilters()
    }

    override fun navigateToOverviewDetails() {
        root.navigateToOverviewDetails()
    }
}
