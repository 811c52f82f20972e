/*
 * Handles the product preview screen. Closing first signals the gallery root and then pops the
 * preview. Next and previous ask through download and delete confirmation dialogs in the preview's
 * child fragment manager, and fullscreen shows the root's no-network dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryProductPreviewFragment
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPSentosaGalleryProductPreviewNavigator(
    private val fragment: CPSentosaGalleryProductPreviewFragment,
    private val root: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryProductPreviewNavigator {
    override fun closePreview() {
        // retryLoad emits on the root fragment view model's mediaDeletedSubject; it runs before
        // the pop, so the signal is sent while the preview is still attached.
        root.retryLoad()
        // fragmentManager is nullable here, so if the preview is not attached nothing is popped,
        // though the signal above was already sent. popBackStackImmediate finishes the pop before
        // returning.
        fragment.fragmentManager?.popBackStackImmediate()
    }

    override fun openNextItem() {
        val dataModel = QuestionDataModel(
            titleRes = R.string.cp_sentosa_gallery_download_title,
            messageRes = R.string.cp_sentosa_gallery_download_message,
            imageSubtitleRes = R.string.cp_sentosa_gallery_download_button,
            buttonTextRes = R.string.cp_sentosa_gallery_download_cancel
        )

        QuestionDialogFragment.newInstance(101L, dataModel, false)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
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

    override fun openFullscreen() {
        root.showNoNetworkDialog()
    }
}
