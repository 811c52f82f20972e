package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryProductFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

/**
 * This constructor is not injected. Product gallery actions go to the gallery root, except two
 * that open question dialogs hosted in this fragment's child fragment manager.
 */
class CPSentosaGalleryProductNavigator(
    private val fragment: CPSentosaGalleryProductFragment,
    private val root: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryProductNavigator {
    override fun openOrderForm() {
        val dataModel = QuestionDataModel(
            titleRes = 2132018439,
            messageRes = 2132018438,
            imageSubtitleRes = 2132018437,
            buttonTextRes = 2132018436
        )

        // Request code 101 with a false flag. The product preview's openNextItem shows the same
        // dialog, so keep both in step.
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
            titleRes = 2132018416,
            messageRes = 2132018413,
            imageSubtitleRes = 2132018415,
            buttonTextRes = 2132017438
        )

        // Request code 100 appears only here. Title and buttons match the 111 dialogs, and only
        // the message differs.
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
        // The cart action opens no screen. It only emits on the gallery view model's
        // mediaTransferredSubject.
        root.refreshGallery()
    }
}
