package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryPreviewRootFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPTokioGalleryPreviewNavigator(
    private val rootFragment: CPTokioGalleryPreviewRootFragment,
    private val root: ICPTokioGalleryRootNavigator
) : ICPTokioGalleryPreviewNavigator {

    fun popBackStack() {
        rootFragment.childFragmentManager.popBackStack(getClassName(), 0)
    }

    override fun openSelected() {
        root.showProductPreview(rootFragment.viewModel.getSelectedItemModel())
    }

    override fun navigateHome() {
        root.goBack()
    }

    override fun showDemoInfo() {
        root.showTokioDemo()
    }

    override fun showNetworkError() {
        root.showNoNetworkMessage()
    }

    // A page that cannot be read leaves the preview
    override fun showPageError() {
        root.goBack()
    }

    fun showConfirmDialog() {
        // Skip the dialog once state is saved, because committing after that point throws
        // IllegalStateException.
        if (!rootFragment.isStateSaved) {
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
                ).show(rootFragment.childFragmentManager, QuestionDialogFragment.getClassName())
        }
    }

}
