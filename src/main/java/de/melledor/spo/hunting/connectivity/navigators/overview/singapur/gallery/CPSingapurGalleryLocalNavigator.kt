package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryLocalFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

/**
 * Navigator for locally stored gallery items. Apart from the settings question, every action is
 * delegated to the gallery root navigator.
 */
internal class CPSingapurGalleryLocalNavigator(
    private val fragment: CPSingapurGalleryLocalFragment,
    private val rootNavigator: ICPSingapurGalleryRootNavigator,
) : ICPSingapurGalleryLocalNavigator {

    override fun showNoNetworkAlert() {
        rootNavigator.showNoNetworkAlert()
    }

    override fun openSettings() {
        // Showing the dialog after state is saved would throw, so the request is dropped.
        if (fragment.isStateSaved) return

        val model = QuestionDataModel(
            title = R.string.cp_singapur_gallery_local_settings_title,
            subtitle = R.string.cp_singapur_gallery_local_settings_subtitle,
            confirmButtonTitle = R.string.cp_singapur_gallery_local_settings_detach_bt,
            cancelButtonTitle = R.string.cancel
        )
        // Result code 111 lets the listener tell this question apart. The preview navigator uses
        // the same code with the same texts.
        QuestionDialogFragment
            .newInstance(
                code = 111L,
                model = model,
                showCancelButton = true
            ).show(
                fragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName()
            )
    }

    override fun showInfo() {
        rootNavigator.showInfo()
    }

    override fun openItem(model: ICPGalleryItemModel) {
        rootNavigator.showPreview(model)
    }

    override fun showFilters() {
        rootNavigator.showFilters()
    }

    override fun showDemoNotice() {
        rootNavigator.showDemoNotice()
    }
}
