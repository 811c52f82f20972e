/*
 * Routes navigation for the product gallery screen. File lists open in a list dialog without
 * buttons, built here. Previews, info, filters, details and refresh go to the gallery root
 * navigator. Closing a preview or going back opens a question dialog in the fragment's child
 * fragment manager, with request code 101 for download and 100 for delete.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.ListStringDialogBuilder
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDelhiGalleryProductNavigator(
    private val fragment: CPDelhiGalleryProductFragment,
    private val root: ICPDelhiGalleryRootNavigator
) : ICPDelhiGalleryProductNavigator {

    /**
     * The two list methods differ only in title: the delete title for local items and the download
     * title for product items.
     */
    override fun showLocalItems(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(R.string.cp_delhi_gallery_delete_list_title, files)
    }

    override fun showProductItems(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(R.string.cp_delhi_gallery_download_list_title, files)
    }

    override fun showProductPreview(model: ICPGalleryItemModel) {
        root.showProductPreview(model)
    }

    /**
     * Asks the download question under 101L, the same code and texts that the product preview
     * navigator uses when its preview closes.
     */
    override fun onPreviewClosed() {
        QuestionDialogFragment.newInstance(
            101L,
            QuestionDataModel(R.string.cp_gallery_download_title, R.string.cp_gallery_download_message, R.string.cp_gallery_download_button, R.string.cp_gallery_download_cancel),
            false
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    override fun showInfo() {
        root.showInfo()
    }

    /**
     * Uses 100L and the plain delete message, unlike the 111L delete-files question on the local
     * and preview screens.
     */
    override fun navigateBackToOverview() {
        QuestionDialogFragment.newInstance(
            100L,
            QuestionDataModel(R.string.cp_gallery_delete_title, R.string.cp_gallery_delete_message, R.string.cp_gallery_delete_button, R.string.cancel),
            true
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    override fun showFilters() {
        root.showFilters()
    }

    override fun navigateToOverviewDetails() {
        root.navigateToOverviewDetails()
    }

    override fun notifyRefresh() {
        root.notifyRefresh()
    }

    /**
     * requireContext throws if the fragment is detached. With both buttons hidden, the dialog has
     * no OK or Cancel button.
     */
    fun showListDialog(@StringRes titleResId: Int, files: ArrayList<ICPGalleryItemModel>) {
        val listBuilder = ListStringDialogBuilder(fragment.requireContext(), files.toTypedArray())
        listBuilder.setTitle(titleResId)
        listBuilder.showCancelButton = false
        listBuilder.showOkButton = false
        listBuilder.show()
    }
}
