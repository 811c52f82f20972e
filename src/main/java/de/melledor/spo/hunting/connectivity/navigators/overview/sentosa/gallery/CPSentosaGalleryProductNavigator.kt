/*
 * Handles the product gallery screen's actions through two confirmation dialogs and calls to the
 * gallery root navigator. openOrderForm asks with download texts and openPreview with delete
 * texts, each in the screen's child fragment manager. The remaining actions show a product
 * preview, the info screen, filters or products, and openCart makes the root emit a gallery
 * signal.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryProductFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPSentosaGalleryProductNavigator(
    private val fragment: CPSentosaGalleryProductFragment,
    private val root: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryProductNavigator {
    override fun openOrderForm() {
        val dataModel = QuestionDataModel(
            titleRes = R.string.cp_sentosa_gallery_download_title,
            messageRes = R.string.cp_sentosa_gallery_download_message,
            imageSubtitleRes = R.string.cp_sentosa_gallery_download_button,
            buttonTextRes = R.string.cp_sentosa_gallery_download_cancel
        )

        // Created with 101L and false, the same values as the download dialog on the product
        // preview screen. The delete dialogs differ: 100L on this screen, 111L on the preview
        // screens.
        QuestionDialogFragment.newInstance(101L, dataModel, false)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun openProduct(model: ICPSentosaGalleryItemModel) {
        root.showProductPreview(model)
    }

    override fun closeGallery() {
        root.showInfoMessage()
    }

    override fun openPreview() {
        val dataModel = QuestionDataModel(
            titleRes = R.string.cp_sentosa_gallery_delete_title,
            messageRes = R.string.cp_sentosa_gallery_product_message,
            imageSubtitleRes = R.string.cp_sentosa_gallery_delete_button,
            buttonTextRes = R.string.cancel
        )

        QuestionDialogFragment.newInstance(100L, dataModel, true)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun openShare() {
        root.showFilters()
    }

    override fun openDetails() {
        root.openProducts()
    }

    override fun openCart() {
        // Emits on the root fragment view model's mediaTransferredSubject instead of navigating.
        root.refreshGallery()
    }
}
