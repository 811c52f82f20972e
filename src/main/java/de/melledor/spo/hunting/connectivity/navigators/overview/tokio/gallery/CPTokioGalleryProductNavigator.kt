/*
 * Serves the Tokio gallery product screen. Filter, item preview, refresh after download and
 * disconnected info go to the gallery root navigator. The failure lists and two question dialogs
 * are shown here on the screen's child fragment manager. The two questions carry different request
 * ids, 333 and 222.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryProductFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.ListStringDialogBuilder
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPTokioGalleryProductNavigator(
    private val fragment: CPTokioGalleryProductFragment,
    private val root: ICPTokioGalleryRootNavigator
) : ICPTokioGalleryProductNavigator {

    override fun openFilter() {
        root.showFilters()
    }

    override fun openItem(model: ICPGalleryItemModel) {
        root.showProductPreview(model)
    }

    /**
     * Failed deletions and failed downloads share one list dialog and differ only by its title.
     */
    override fun showDeleteFailed(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(files, R.string.cp_gallery_product_confirm_delete_files_title)
    }

    override fun showDownloadFailed(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(files, R.string.cp_gallery_product_downloading_files_title)
    }

    override fun showDownloadCompleted() {
        // A finished download only makes the root refresh; no dialog is shown here.
        root.onRefresh()
    }

    // The download question: its confirm and dismiss buttons reach onConfirmed and onDismissed
    override fun openCamera() {
        // Unlike openShare, this question is shown with no state check and a null tag, and its
        // last argument is false where openShare passes true.
        QuestionDialogFragment
            .newInstance(
                333L,
                QuestionDataModel(
                    R.string.cp_tokio_gallery_delete_title,
                    R.string.cp_gallery_product_delete_now_message,
                    R.string.cp_gallery_product_delete_now_confirm,
                    R.string.cp_gallery_product_delete_now_cancel,
                ),
                false,
            ).show(fragment.childFragmentManager, null)
    }

    override fun openDetails() {
        root.showDisconnectedInfo()
    }

    // The delete question
    override fun openShare() {
        // Skipped after the state is saved, as show would commit a transaction and throw.
        if (!fragment.isStateSaved) {
            QuestionDialogFragment
                .newInstance(
                    222L,
                    QuestionDataModel(
                        R.string.cp_gallery_local_confirm_title,
                        R.string.cp_gallery_product_confirm_message,
                        R.string.cp_gallery_local_confirm_yes_button,
                        R.string.cancel,
                    ),
                    true
                ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
        }
    }

    private fun showListDialog(
        list: ArrayList<ICPGalleryItemModel>,
        @StringRes titleRes: Int
    ) {
        // The list is copied into an array for the builder. Both buttons are hidden, so the dialog
        // shows only the title and the file entries.
        ListStringDialogBuilder(fragment.requireContext(), list.toTypedArray()).apply {
            setTitle(titleRes)
            showCancelButton = false
            showOkButton = false
        }.show()
    }

}
