/*
 * Handles the local preview screen's actions. Closing pops the preview off its fragment manager,
 * and the previous-item action asks for confirmation in a dialog. The other actions call the
 * gallery root navigator: next goes back to the gallery list, share opens products and fullscreen
 * shows the no-network dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalPreviewFragment
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPSentosaGalleryLocalPreviewNavigator(
    private val fragment: CPSentosaGalleryLocalPreviewFragment,
    private val root: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryLocalPreviewNavigator {
    override fun closePreview() {
        // When the root's showLocalPreview added this preview, its parent manager is the root
        // fragment's child manager, so this undoes that back stack entry; popBackStack runs
        // asynchronously.
        fragment.parentFragmentManager.popBackStack()
    }

    override fun openNextItem() {
        root.showGallery()
    }

    override fun openPreviousItem() {
        val dataModel = QuestionDataModel(
            titleRes = R.string.cp_sentosa_gallery_delete_title,
            messageRes = R.string.cp_sentosa_gallery_delete_message,
            imageSubtitleRes = R.string.cp_sentosa_gallery_delete_button,
            buttonTextRes = R.string.cancel
        )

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
