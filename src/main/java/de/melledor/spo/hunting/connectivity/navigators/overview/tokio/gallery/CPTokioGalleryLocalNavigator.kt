/*
 * Serves the local Tokio gallery screen. Closing, filters, preview, network and demo messages are
 * all forwarded to the gallery root navigator. Only the confirm question is built here, on the
 * screen's child fragment manager.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryLocalFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPTokioGalleryLocalNavigator(
    private val fragment: CPTokioGalleryLocalFragment,
    private val root: ICPTokioGalleryRootNavigator
) : ICPTokioGalleryLocalNavigator {

    override fun closeRoot() {
        root.closeRoot()
    }

    override fun showFilters() {
        root.showFilters()
    }

    /**
     * The item is handed to the root navigator, which opens it in the preview.
     */
    override fun showPreviewRoot(model: ICPGalleryItemModel) {
        root.showPreviewRoot(model)
    }

    override fun showDisconnectedInfo() {
        root.showDisconnectedInfo()
    }

    override fun showNoNetworkMessage() {
        root.showNoNetworkMessage()
    }

    override fun showTokioDemo() {
        root.showTokioDemo()
    }

    fun showConfirmDialog() {
        // Skipped once the fragment's state is saved, since show would commit a transaction then
        // and throw.
        if (!fragment.isStateSaved) {
            QuestionDialogFragment
                .newInstance(
                    111L,
                    QuestionDataModel(
                        R.string.cp_gallery_local_confirm_title,
                        R.string.cp_gallery_local_confirm_message,
                        R.string.cp_gallery_local_confirm_yes_button,
                        R.string.cancel
                    ),
                    true
                ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
        }
    }

}
