/*
 * Handles navigation for the gallery of files on the device. It shows two question dialogs on the
 * fragment's child fragment manager, told apart by request codes 333 and 222. It also shows a list
 * dialog of gallery items for sharing or deleting; the two cases differ only in the title resource
 * passed to one shared helper. Info, filters and refresh go to the root navigator, and refresh
 * ends up as a retry signal on the root fragment's view model.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryProductFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.ListStringDialogBuilder
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDti4GalleryProductNavigator(
    val fragment: CPDti4GalleryProductFragment,
    val root: ICPDti4GalleryRootNavigator
) : ICPDti4GalleryProductNavigator {

    /**
     * The dialog is shown with a null tag, so it cannot be found by tag afterwards. It is passed
     * false where showConfirmation passes true.
     */
    override fun showRemoveConfirmation() {
        // title, message, positive and negative button string resources
        val builder = QuestionDataModel(
            R.string.cp_dti4_gallery_download_subtitle,
            R.string.cp_dti4_gallery_download_button,
            R.string.cp_dti4_gallery_download_message,
            R.string.cp_dti4_gallery_download_title
        )

        // 333 is the request code of this question
        QuestionDialogFragment.newInstance(
            333L,
            builder,
            false
        )
            .show(fragment.childFragmentManager, null)
    }

    override fun showInfo() {
        root.showInfo()
    }

    override fun showConfirmation() {
        // If state is saved, no question is shown, which avoids the IllegalStateException that a
        // commit after onSaveInstanceState throws.
        if (!fragment.isStateSaved) {
            // title, message, positive and negative button string resources
            val builder = QuestionDataModel(
                R.string.cp_dti4_gallery_delete_button,
                R.string.cp_dti4_gallery_delete_title,
                R.string.cp_dti4_gallery_delete_message,
                R.string.cancel
            )

            // 222 is the request code of this question
            QuestionDialogFragment.newInstance(222L, builder, true)
                .show(
                    fragment.childFragmentManager,
                    QuestionDialogFragment.getClassName()
                )
        }
    }

    override fun showFilters() {
        root.showFilters()
    }

    /**
     * The root navigator turns this call into an emission on its view model's retrySubject.
     */
    override fun refreshGallery() {
        root.refreshGallery()
    }

    override fun showFileListForShare(files: ArrayList<ICPGalleryItemModel>) {
        showItemListDialog(files, R.string.cp_dti4_gallery_delete_list_title)
    }

    override fun showFileListForDelete(files: ArrayList<ICPGalleryItemModel>) {
        showItemListDialog(files, R.string.cp_dti4_gallery_download_list_title)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. The items are
     * copied into an array for the builder, and an empty list gives a dialog with no entries.
     */
    private fun showItemListDialog(list: ArrayList<ICPGalleryItemModel>, @StringRes titleRes: Int) {
        ListStringDialogBuilder(
            fragment.requireContext(),
            list.toTypedArray<ICPGalleryItemModel>()
        ).apply {
            setTitle(titleRes)
            // With both buttons turned off, the dialog shows only its title and the list.
            showCancelButton = false
            showOkButton = false
        }.show()
    }
}
