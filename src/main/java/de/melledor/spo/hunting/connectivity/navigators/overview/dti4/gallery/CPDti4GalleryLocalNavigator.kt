/*
 * Handles navigation for the gallery of locally stored files. Only the delete confirmation is
 * shown here, as a question dialog on the fragment's child fragment manager. Preview, info,
 * filters, the demo notice and the no-network dialog are delegated to the root gallery navigator,
 * which swaps screens in its own container. The answer to the question comes back under request
 * code 111, the same code the preview navigator uses for its identical dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryLocalFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDti4GalleryLocalNavigator(
    val fragment: CPDti4GalleryLocalFragment,
    val root: ICPDti4GalleryRootNavigator
) : ICPDti4GalleryLocalNavigator {
    /**
     * The root navigator serializes this model to JSON and puts it into the preview fragment's
     * arguments.
     */
    override fun openPreview(model: ICPGalleryItemModel) {
        root.showPreview(model)
    }

    override fun showInfo() {
        root.showInfo()
    }

    override fun showConfirmation() {
        // The check is skipped-when-saved because show commits a transaction, which would throw
        // after onSaveInstanceState; in that state no question is shown.
        if (!fragment.isStateSaved) {
            // title, message, positive and negative button string resources
            val builder = QuestionDataModel(
                R.string.cp_gallery_delete_title,
                R.string.cp_gallery_delete_files_message,
                R.string.cp_gallery_delete_button,
                R.string.cancel
            )

            // 111 is the request code of this question
            val dialog = QuestionDialogFragment.newInstance(111L, builder, true)
            // The dialog is tagged with the QuestionDialogFragment class name on this fragment's
            // child fragment manager.
            dialog.show(
                fragment.childFragmentManager,
                QuestionDialogFragment.getClassName()
            )
        }
    }

    override fun showFilters() {
        root.showFilters()
    }

    override fun showDemoNotice() {
        root.showDemoNotice()
    }

    override fun showNoNetworkDialog() {
        root.showNoNetworkDialog()
    }
}
