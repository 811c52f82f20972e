/*
 * Handles actions on the gallery preview screen, which the gallery root puts on its back stack.
 * deletePreview shows a question dialog from the preview root fragment's child manager. saveImage
 * pops back to the gallery, and the other actions forward to the gallery root navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryPreviewRootFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

internal class CPSingapurGalleryPreviewNavigator(
    private val rootFragment: CPSingapurGalleryPreviewRootFragment,
    private val rootNavigator: ICPSingapurGalleryRootNavigator,
) : ICPSingapurGalleryPreviewNavigator {

    override fun showDetails() {
        rootNavigator.showDemoNotice()
    }

    override fun deletePreview() {
        // Returns before show(), whose internal commit would throw once onSaveInstanceState has
        // run.
        if (rootFragment.isStateSaved) return

        val model = QuestionDataModel(
            titleRes = R.string.cp_singapur_gallery_local_settings_title,
            messageRes = R.string.cp_singapur_gallery_local_settings_subtitle,
            imageSubtitleRes = R.string.cp_singapur_gallery_local_settings_detach_bt,
            buttonTextRes = R.string.cancel
        )
        // Uses request code 111 with the same texts as the local navigator's settings dialog.
        QuestionDialogFragment
            .newInstance(
                requestCode = 111L,
                data = model,
                alternativeLayout = true
            ).show(
                rootFragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName()
            )
    }

    override fun sharePreview() {
        rootNavigator.showGallery()
    }

    override fun saveImage() {
        // The preview is the gallery root's top back stack entry (showPreview), so popping the
        // manager that holds it returns to the gallery. The pop runs asynchronously.
        rootFragment.parentFragmentManager.popBackStack()
    }

    override fun closePreview() {
        // Only adds the root's no-network dialog; the preview itself stays on screen.
        rootNavigator.showNoNetworkAlert()
    }
}
