package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalPreviewFragment
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPSentosaGalleryLocalPreviewNavigator(
    private val fragment: CPSentosaGalleryLocalPreviewFragment,
    private val root: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryLocalPreviewNavigator {
    override fun closePreview() {
        fragment.parentFragmentManager.popBackStack()
    }

    override fun openNextItem() {
        root.showGallery()
    }

    override fun openPreviousItem() {
        val dataModel = QuestionDataModel(
            titleRes = 2132018416,
            messageRes = 2132018417,
            imageSubtitleRes = 2132018415,
            buttonTextRes = 2132017438
        )

        // Request code 111 and this data model are identical to the product preview's
        // openPreviousItem dialog, so edit both together.
        QuestionDialogFragment.newInstance(111L, dataModel, true)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun shareItem() {
        root.openProducts()
    }

    override fun openFullscreen() {
        root.showNoNetworkDialog()
    }
}
