/*
 * Handles actions on the gallery product screen. Two question dialogs are shown in the fragment's
 * child manager with distinct request codes, 222 for search and 333 for details, so their results
 * can be told apart by code. Two list methods build a button-less list dialog from the given
 * items, and the rest forward to the gallery root navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryProductFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.ListStringDialogBuilder
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

internal class CPSingapurGalleryProductNavigator(
    private val fragment: CPSingapurGalleryProductFragment,
    private val rootNavigator: ICPSingapurGalleryRootNavigator,
) : ICPSingapurGalleryProductNavigator {

    override fun refreshList() {
        rootNavigator.refreshGallery()
    }

    override fun openSearch() {
        // Skipped once the state is saved, since show() commits and would then throw.
        if (fragment.isStateSaved) return

        val model = QuestionDataModel(
            titleRes = R.string.cp_singapur_gallery_local_settings_title,
            messageRes = R.string.cp_singapur_gallery_media_bt_search_subtitle,
            imageSubtitleRes = R.string.cp_singapur_gallery_local_settings_detach_bt,
            buttonTextRes = R.string.cancel
        )
        QuestionDialogFragment
            .newInstance(
                requestCode = 222L,
                data = model,
                alternativeLayout = true
            ).show(
                fragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName()
            )
    }

    override fun openDetails() {
        // Unlike openSearch, this has no state-saved check, and it shows the dialog with a null
        // tag, so it cannot be looked up by tag afterwards.
        val model = QuestionDataModel(
            titleRes = R.string.cp_singapur_gallery_details,
            messageRes = R.string.cp_singapur_gallery_media_bt_details_subtitle,
            imageSubtitleRes = R.string.cp_singapur_gallery_media_bt_details_close,
            buttonTextRes = R.string.cp_singapur_gallery_media_bt_details_cancel,
        )
        QuestionDialogFragment
            .newInstance(
                requestCode = 333L,
                data = model,
                alternativeLayout = false
            ).show(
                fragment.childFragmentManager, null
            )
    }

    /**
     * Converts the list to an array for the builder and hides both buttons, so the dialog only
     * lists items; requireContext throws if the fragment is detached.
     */
    private fun showListDialog(list: ArrayList<ICPGalleryItemModel>, @StringRes titleRes: Int) {
        val builder = ListStringDialogBuilder(fragment.requireContext(), list.toTypedArray())
        builder.setTitle(titleRes)
        builder.showCancelButton = false
        builder.showOkButton = false
        builder.show()
    }

    override fun showProducts(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(files, R.string.cp_singapur_gallery_media_bt_details_products)
    }

    /**
     * Same list dialog as showProducts; only the title differs.
     */
    override fun updateProducts(files: ArrayList<ICPGalleryItemModel>) {
        showListDialog(files, R.string.cp_singapur_gallery_media_bt_details_update_products)
    }

    override fun openFilter() {
        rootNavigator.showFilters()
    }

    override fun goBack() {
        rootNavigator.showInfo()
    }
}
