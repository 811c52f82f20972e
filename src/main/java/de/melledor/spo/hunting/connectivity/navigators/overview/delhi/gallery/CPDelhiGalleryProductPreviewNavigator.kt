/*
 * Routes navigation for the product preview screen. Reset notifies the gallery root and then pops
 * this preview off its fragment manager. Closing the preview and going back each open a question
 * dialog in the fragment's child fragment manager.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductPreviewFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDelhiGalleryProductPreviewNavigator(
    private val fragment: CPDelhiGalleryProductPreviewFragment,
    private val root: ICPDelhiGalleryRootNavigator
) : ICPDelhiGalleryProductPreviewNavigator {
    /**
     * The root is told first. The pop follows only if fragmentManager is non-null, so a detached
     * fragment skips it, and popBackStackImmediate completes the pop before returning.
     */
    override fun notifyReset() {
        root.notifyReset()
        fragment.fragmentManager?.popBackStackImmediate()
    }

    override fun onPreviewClosed() {
        QuestionDialogFragment.newInstance(
            101L,
            QuestionDataModel(R.string.cp_gallery_download_title, R.string.cp_gallery_download_message, R.string.cp_gallery_download_button, R.string.cp_gallery_download_cancel),
            false
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    override fun navigateBackToOverview() {
        QuestionDialogFragment.newInstance(
            111L,
            QuestionDataModel(R.string.cp_gallery_delete_title, R.string.cp_gallery_delete_files_message, R.string.cp_gallery_delete_button, R.string.cancel),
            true
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }
}
