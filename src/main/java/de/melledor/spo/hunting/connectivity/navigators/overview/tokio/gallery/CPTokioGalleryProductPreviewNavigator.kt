/*
 * Serves the Tokio gallery product preview. Going home goes through the gallery root navigator.
 * Going back refreshes the root and then pops this screen. The two question dialogs are shown on
 * the preview's child fragment manager with request ids 111 and 101.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryProductPreviewFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPTokioGalleryProductPreviewNavigator(
    private val fragment: CPTokioGalleryProductPreviewFragment,
    private val root: ICPTokioGalleryRootNavigator
) : ICPTokioGalleryProductPreviewNavigator {

    private fun popBackStack() {
        // fragmentManager is null once the fragment is detached, and then nothing is popped;
        // otherwise the pop runs at once rather than being queued.
        fragment.fragmentManager?.popBackStackImmediate()
    }

    override fun navigateToHome() {
        root.goBack()
    }

    override fun navigateBack() {
        // The refresh is requested before the pop, while this fragment is still on the stack.
        root.onRefresh()
        popBackStack()
    }


    // The delete question
    override fun navigateToCalendar() {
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

    // The download question
    override fun navigateToDatascape() {
        // Title, message and buttons come from the product delete-now strings; the last argument
        // is false, unlike the true of the other question.
        QuestionDialogFragment
            .newInstance(
                101L,
                QuestionDataModel(
                    R.string.cp_gallery_product_delete_now_title,
                    R.string.cp_gallery_product_delete_now_message,
                    R.string.cp_gallery_product_delete_now_confirm,
                    R.string.cp_gallery_product_delete_now_cancel,
                ),
                false,
            ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

}
