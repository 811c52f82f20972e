package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import androidx.annotation.StringRes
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
     * Local and product lists differ only in the title resource.
     */
    override fun showLocalItems(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(2132018743, files)
    }

    override fun showProductItems(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(2132018742, files)
    }

    override fun showProductPreview(model: ICPGalleryItemModel) {
        root.showProductPreview(model)
    }

    /**
     * Code 101 with false as the last argument, shared with
     * CPDelhiGalleryProductPreviewNavigator.onPreviewClosed.
     */
    override fun onPreviewClosed() {
        QuestionDialogFragment.newInstance(
            101L,
            QuestionDataModel(2132018761, 2132018760, 2132018759, 2132018758),
            false
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    override fun showInfo() {
        root.showInfo()
    }

    /**
     * Code 100 and the second text resource differ from the 111 dialog of the other gallery
     * screens, so the answer handler can tell this screen apart.
     */
    override fun navigateBackToOverview() {
        QuestionDialogFragment.newInstance(
            100L,
            QuestionDataModel(2132018731, 2132018728, 2132018730, 2132017438),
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
     * requireContext throws if the fragment is detached. Both buttons are hidden. The list is
     * copied to an array, so an empty list gives an empty dialog.
     */
    fun showListDialog(@StringRes titleResId: Int, files: ArrayList<ICPGalleryItemModel>) {
        val listBuilder = ListStringDialogBuilder(fragment.requireContext(), files.toTypedArray())
        listBuilder.setTitle(titleResId)
        listBuilder.showCancelButton = false
        listBuilder.showOkButton = false
        listBuilder.show()
    }
}
