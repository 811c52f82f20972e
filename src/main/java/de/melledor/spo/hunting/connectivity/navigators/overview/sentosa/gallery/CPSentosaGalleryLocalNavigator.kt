/*
 * Turns actions on the local gallery screen into gallery root navigator calls, or into a
 * confirmation dialog shown in this screen's own child fragment manager. The mapping does not
 * follow the method names: closing shows the info screen, share shows filters, details opens
 * products and settings shows the no-network dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

import javax.inject.Inject

class CPSentosaGalleryLocalNavigator @Inject constructor(
    private val fragment: CPSentosaGalleryLocalFragment,
    private val root: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryLocalNavigator {
    /**
     * Opens the tapped item as a local preview, which the gallery root pushes onto its back stack.
     */
    override fun openItem(model: ICPSentosaGalleryItemModel) {
        root.showLocalPreview(model)
    }

    override fun closeGallery() {
        root.showInfoMessage()
    }

    override fun openPreview() {
        val dataModel = QuestionDataModel(
            titleRes = R.string.cp_sentosa_gallery_delete_title,
            messageRes = R.string.cp_sentosa_gallery_local_message,
            imageSubtitleRes = R.string.cp_sentosa_gallery_delete_button,
            buttonTextRes = R.string.cancel
        )

        // Uses 111L and true, the same values as the delete dialog of the local preview screen;
        // only the message text differs.
        QuestionDialogFragment.newInstance(111L, dataModel, true)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun openShare() {
        root.showFilters()
    }

    override fun openDetails() {
        root.openProducts()
    }

    override fun openSettings() {
        root.showNoNetworkDialog()
    }
}
