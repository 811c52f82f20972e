/*
 * Serves the Tokio gallery preview. Home, page errors, demo and network messages go to the gallery
 * root navigator. Opening the selected picture and the confirm question run against the preview
 * root fragment, its view model and its chooser helper.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import android.content.Intent
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.helpers.choosers.GalleryBaseChooserHelper
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryPreviewRootFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPTokioGalleryPreviewNavigator(
    private val rootFragment: CPTokioGalleryPreviewRootFragment,
    private val root: ICPTokioGalleryRootNavigator
) : ICPTokioGalleryPreviewNavigator {

    fun popBackStack() {
        // Pops the child back stack down to the entry named by getClassName(); flag 0 keeps that
        // entry itself on the stack.
        rootFragment.childFragmentManager.popBackStack(getClassName(), 0)
    }

    // "Open external": the selected picture on the phone opens in an app of the user's choice
    override fun openSelected() {
        val helper = rootFragment.galleryChooserHelper
        // The view model's selected item is turned into a content URI by the chooser helper.
        val uri = helper.getItemUri(rootFragment.viewModel.getSelectedItemModel())
        helper.launchChooser(GalleryBaseChooserHelper.createIntent(Intent.ACTION_VIEW)
            .setDataAndType(uri, rootFragment.requireContext().contentResolver.getType(uri)))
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
        // No dialog once the root fragment's state is saved, as show would commit a transaction
        // and throw.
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
