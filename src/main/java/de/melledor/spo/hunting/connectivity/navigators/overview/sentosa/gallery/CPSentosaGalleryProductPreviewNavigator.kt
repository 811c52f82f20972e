package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryProductPreviewFragment
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

/**
 * Dialogs are hosted in this fragment's child manager. Closing acts on the manager that holds the
 * preview itself.
 */
class CPSentosaGalleryProductPreviewNavigator(
    private val fragment: CPSentosaGalleryProductPreviewFragment,
    private val root: ICPSentosaGalleryRootNavigator
) : ICPSentosaGalleryProductPreviewNavigator {
    override fun closePreview() {
        // The event is sent before leaving. Gallery observers get it even when fragmentManager is
        // null and nothing is popped.
        root.retryLoad()
        fragment.fragmentManager?.popBackStackImmediate()
    }

    override fun openNextItem() {
        val dataModel = QuestionDataModel(
            titleRes = 2132018439,
            messageRes = 2132018438,
            imageSubtitleRes = 2132018437,
            buttonTextRes = 2132018436
        )

        QuestionDialogFragment.newInstance(101L, dataModel, false)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun openPreviousItem() {
        val dataModel = QuestionDataModel(
            titleRes = 2132018416,
            messageRes = 2132018417,
            imageSubtitleRes = 2132018415,
            buttonTextRes = 2132017438
        )

        QuestionDialogFragment.newInstance(111L, dataModel, true)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun openFullscreen() {
        root.showNoNetworkDialog()
    }
}
