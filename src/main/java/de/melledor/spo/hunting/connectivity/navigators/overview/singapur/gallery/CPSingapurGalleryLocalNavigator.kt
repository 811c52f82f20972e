/*
 * Handles navigation from the local gallery screen. openSettings shows a question dialog in the
 * fragment's own child manager. Every other action forwards to the gallery root navigator, and an
 * opened item goes there as a preview.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryLocalFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

internal class CPSingapurGalleryLocalNavigator(
    private val fragment: CPSingapurGalleryLocalFragment,
    private val rootNavigator: ICPSingapurGalleryRootNavigator,
) : ICPSingapurGalleryLocalNavigator {

    override fun closeGallery() {
        rootNavigator.showNoNetworkAlert()
    }

    override fun openSettings() {
        // Showing after the state is saved would throw, so the dialog is skipped instead.
        if (fragment.isStateSaved) return

        val model = QuestionDataModel(
            titleRes = R.string.cp_singapur_gallery_local_settings_title,
            messageRes = R.string.cp_singapur_gallery_local_settings_subtitle,
            imageSubtitleRes = R.string.cp_singapur_gallery_local_settings_detach_bt,
            buttonTextRes = R.string.cancel
        )
        // Request code 111 and these texts match the preview navigator's deletePreview dialog, so
        // the code alone does not tell the two apart.
        QuestionDialogFragment
            .newInstance(
                requestCode = 111L,
                data = model,
                alternativeLayout = true
            ).show(
                fragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName()
            )
    }

    override fun shareItem() {
        rootNavigator.showInfo()
    }

    override fun openItem(item: ICPGalleryItemModel) {
        // The item is passed on as is; the root serializes it into the preview fragment's
        // arguments.
        rootNavigator.showPreview(item)
    }

    override fun goBack() {
        rootNavigator.showFilters()
    }

    override fun deleteItem() {
        rootNavigator.showDemoNotice()
    }
}
