/*
 * Acts as the root navigator of the DTI4 gallery and owns the root fragment's main container. It
 * swaps preview, info, filters and gallery screens into that container through the child fragment
 * manager. It adds the connecting, connection-error and no-network dialogs, and passes overview
 * and demo-notice requests up to the overview root navigator. The disconnected, local, preview and
 * product navigators all delegate here. Preview and filters transactions get custom animations and
 * a back stack entry named after the fragment's class, so Back restores the previous screen.
 * showGallery replaces the content without such an entry. The navigator reaches the root
 * fragment's view model through retrySubject and dismissSubject.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4DialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4ErrorDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryFiltersFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryPreviewRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4RootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.InfoFragment

class CPDti4GalleryRootNavigator(
    val fragment: CPDti4GalleryRootFragment,
    val rootNavigator: ICPOverviewDti4RootNavigator
) : ICPDti4GalleryRootNavigator {

    /**
     * The item is serialized with Gson against the interface type ICPGalleryItemModel, and the
     * preview reads it back from its arguments under the key below.
     */
    override fun showPreview(model: ICPGalleryItemModel) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val previewFragment = CPDti4GalleryPreviewRootFragment()
            // the item is handed over to the preview as JSON in its arguments
            val arguments = previewFragment.arguments ?: Bundle()
            arguments.putString(
                "huntingapp:dti4_gallery_preview_model",
                GsonFactory.gson.toJson(model, ICPGalleryItemModel::class.java)
            )
            previewFragment.arguments = arguments
            transaction.apply {
                // enter, exit, pop enter and pop exit animations
                setCustomAnimations(
                    R.anim.slide_in_left_enter,
                    R.anim.anim_hold_exit,
                    R.anim.anim_hold_pop_enter,
                    R.anim.slide_out_left_exit
                )
                // The class-name tag and the back stack name are the same string, so the preview
                // can be found by tag or popped by name.
                replace(fragment.mainContainerId, previewFragment, previewFragment.getClassName())
                // Because of this entry, Back undoes the replace and plays the pop-enter and
                // pop-exit animations.
                addToBackStack(previewFragment.getClassName())
                commit()
            }
        }
    }

    override fun showInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // InfoFragment is given a raw resource id for the content it shows.
                val infoFragment = InfoFragment.newInstance(R.raw.cp_dti4_gallery_info)
                setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                // The open transaction is passed to the helper as this@apply, together with the
                // main container id; this method never calls commit itself.
                BindingHelpers.replaceFragment(
                    infoFragment,
                    "it",
                    infoFragment,
                    this@apply,
                    fragment.mainContainerId,
                    infoFragment,
                    infoFragment
                )
            }
        }
    }

    override fun showFilters() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val filtersFragment = CPDti4GalleryFiltersFragment()
                setCustomAnimations(R.anim.slide_in_right_enter, R.anim.anim_hold_exit, R.anim.anim_hold_pop_enter, R.anim.slide_out_right_exit)
                replace(fragment.mainContainerId, filtersFragment, filtersFragment.getClassName())
                // The back stack entry lets Back leave the filters and return to the screen that
                // was replaced.
                addToBackStack(filtersFragment.getClassName())
                commit()
            }
        }
    }

    override fun showGallery() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val galleryFragment = CPDti4GalleryFragment()
            // No back stack entry is added, so Back does not return to whatever screen the gallery
            // replaced.
            transaction.replace(fragment.mainContainerId, galleryFragment, null)
            transaction.commit()
        }
    }

    override fun refreshGallery() {
        // Emits Unit on retrySubject; what a retry does is decided by the view model's
        // subscribers.
        fragment.viewModel.retrySubject.onNext(Unit)
    }

    override fun showConnectionError() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val errorDialog = CPConnectingDti4ErrorDialogFragment()
            // The error dialog is added without a container, so it shows as a dialog tagged with
            // its class name.
            transaction.add(errorDialog, CPConnectingDti4ErrorDialogFragment.getClassName())
            transaction.commit()
        }
    }

    /**
     * The model may be null here and is passed as it is to the dialog's factory, together with
     * false.
     */
    override fun showConnecting(model: CPWifiConnectionModel?) {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val alert = CPConnectingDti4DialogFragment.newInstance(model, false)
            transaction.add(alert, CPConnectingDti4DialogFragment.getClassName())
            transaction.commit()
        }
    }

    override fun showOverview() {
        // Leaves the gallery by navigating up in the overview root navigator.
        rootNavigator.navigateUp()
    }

    override fun showDemoNotice() {
        rootNavigator.navigateDemoNotice(ConnectedProductDemoType.Dti4)
    }

    override fun showNoNetworkDialog() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            // fragment.context can be null, and then no dialog is built.
            val alert = fragment.context?.let { context ->
                // title and message string resources
                val builder = MessageDataModel(
                    context.getString(R.string.cp_dti4_gallery_root_title),
                    context.getString(R.string.cp_dti4_gallery_root_message)
                )
                AlternativeInfoDialogFragment.newInstance(builder)
            }
            alert?.let {
                transaction.add(it, AlternativeInfoDialogFragment.getClassName())
            }
            // If no dialog was built, the transaction is still committed, with no operations in
            // it.
            transaction.commit()
        }
    }

    override fun navigateBack() {
        // The dismiss signal is emitted before the pop. popBackStack removes only the top entry,
        // runs asynchronously and does nothing on an empty stack.
        fragment.viewModel.dismissSubject.onNext(Unit)
        fragment.childFragmentManager.popBackStack()
    }
}
