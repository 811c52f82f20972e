/*
 * Handles navigation for the preview screen hosted in CPDti4GalleryPreviewRootFragment. It pops
 * the preview root's back stack down to a named entry, and it asks the root navigator to put the
 * gallery back into the main container. It also shows the same delete question as the local
 * gallery, with request code 111, on the preview root's child fragment manager. The demo notice
 * and the no-network dialog go to the root navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryPreviewRootFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDti4GalleryPreviewNavigator(
    val rootFragment: CPDti4GalleryPreviewRootFragment,
    val root: ICPDti4GalleryRootNavigator
) : ICPDti4GalleryPreviewNavigator {

    override fun removeBackListener() {
        // With flags 0 the named entry itself stays and only the entries above it are popped, and
        // no entry is popped if none has this name. The name is this navigator's class name, and
        // the pop runs asynchronously.
        rootFragment.childFragmentManager.popBackStack(this.getClassName(), 0)
    }

    override fun showGallery() {
        // The root replaces the container with a new gallery fragment without adding a back stack
        // entry.
        root.showGallery()
    }

    override fun showConfirmation() {
        // If the preview root's state is already saved, the question is not shown, because show
        // would commit after onSaveInstanceState and throw.
        if (!rootFragment.isStateSaved) {
            // title, message, positive and negative button string resources
            val builder = QuestionDataModel(
                R.string.cp_gallery_delete_title,
                R.string.cp_gallery_delete_files_message,
                R.string.cp_gallery_delete_button,
                R.string.cancel
            )

            // 111 is the request code of this question
            val dialog = QuestionDialogFragment.newInstance(111L, builder, true)
            dialog.show(
                rootFragment.childFragmentManager,
                QuestionDialogFragment.getClassName()
            )
        }
    }

    override fun showDemoNotice() {
        root.showDemoNotice()
    }

    override fun showNoNetworkDialog() {
        root.showNoNetworkDialog()
    }
}
