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
            title = 2132018439,
            message = 2132018438,
            buttonPositiveText = 2132018437,
            buttonNegativeText = 2132018436
        )

        QuestionDialogFragment.newInstance(101, dataModel, false)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun openPreviousItem() {
        val dataModel = QuestionDataModel(
            title = 2132018416,
            message = 2132018417,
            buttonPositiveText = 2132018415,
            buttonNegativeText = 2132017438
        )

        QuestionDialogFragment.newInstance(111, dataModel, true)
            .show(fragment.childFragmentManager, QuestionDialogFragment.className)
    }

    override fun openFullscreen() {
        root.showNoNetworkDialog()
    }
}
