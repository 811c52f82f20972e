/*
 * Drives navigation for the gallery screen by running transactions on the injected root fragment's
 * child fragment manager, swapping screens into its main container. Preview, filter and info
 * screens are pushed onto the back stack with animations. The gallery list replaces the container
 * without a back stack entry. The notify methods push Unit into subjects on the root fragment's
 * view model, where subscribers react. Moves that leave the gallery go to the overview root
 * navigator. Transactions run only while the root fragment is added and are committed allowing
 * state loss.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryFiltersFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryLocalPreviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryProductPreviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryRootFragment
import de.melledor.spo.hunting.connectivity.models.enums.AlreadyConnectedType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.setOverlayAnimations
import de.melledor.spo.hunting.shared.extensions.setPreviewAnimations
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import javax.inject.Inject

/**
 * The fragment supplies the child fragment manager, container id and view model used for
 * in-gallery screens, and rootNavigator handles moves out of the gallery.
 */
class CPDelhiGalleryRootNavigator @Inject constructor(
    private val fragment: CPDelhiGalleryRootFragment,
    private val rootNavigator: ICPOverviewDelhiRootNavigator
) : ICPDelhiGalleryRootNavigator {

    /**
     * The item is stored as JSON under "gallery_preview_model", which differs from the local
     * preview's key, so the product preview fragment must read exactly this key; the call does
     * nothing if the root fragment is not added.
     */
    override fun showProductPreview(
        galleryItem: ICPGalleryItemModel
    ) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val productPreviewFragment =
                    CPDelhiGalleryProductPreviewFragment()
                // Keeps any existing arguments bundle and adds the key to it rather than replacing
                // the bundle.
                productPreviewFragment.arguments =
                    (productPreviewFragment.arguments ?: Bundle()).apply {
                        putString(
                            "gallery_preview_model",
                            GsonFactory.gson.toJson(galleryItem, ICPGalleryItemModel::class.java)
                        )
                    }
                setPreviewAnimations()
                // The class name is both tag and back stack name, so popping this entry restores
                // whatever the container held before.
                replace(fragment.mainContainerId, productPreviewFragment, productPreviewFragment.className)
                addToBackStack(productPreviewFragment.className)
                // Lets the commit go through after the host has saved its state, at the cost that
                // the change can be lost if the host is recreated.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Same flow as showProductPreview, except the JSON is stored under
     * "delhi_gallery_preview_model" and the local preview fragment is shown.
     */
    override fun showLocalPreview(
        galleryItem: ICPGalleryItemModel
    ) {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val localPreviewFragment =
                    CPDelhiGalleryLocalPreviewFragment()
                localPreviewFragment.arguments =
                    (localPreviewFragment.arguments ?: Bundle()).apply {
                        putString(
                            "delhi_gallery_preview_model",
                            GsonFactory.gson.toJson(galleryItem, ICPGalleryItemModel::class.java)
                        )
                    }
                setPreviewAnimations()
                replace(fragment.mainContainerId, localPreviewFragment, localPreviewFragment.className)
                addToBackStack(localPreviewFragment.className)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Takes no arguments and uses overlay animations instead of preview animations.
     */
    override fun showFilters() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val filtersFragment = CPDelhiGalleryFiltersFragment()
                setOverlayAnimations()
                replace(fragment.mainContainerId, filtersFragment, filtersFragment.className)
                addToBackStack(filtersFragment.className)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Emits on filtersChangedSubject first; popBackStack is asynchronous, so subscribers are
     * signalled before the previous screen actually returns.
     */
    override fun popBackAndNotify() {
        fragment.viewModel.filtersChangedSubject.onNext(Unit)
        fragment.childFragmentManager.popBackStack()
    }

    /**
     * Adds no tag and no back stack entry, so Back cannot undo this replacement.
     */
    override fun showGallery() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                replace(fragment.mainContainerId, CPDelhiGalleryFragment(), null)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * A null serialNumber is stored as is, and the dialog lives in the root fragment's child
     * manager, so it follows that fragment's lifecycle.
     */
    override fun showConnectingDialog(
        connectionStepConfig: CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig,
        serialNumber: String?
    ) {
        val dialog = CPDelhiGalleryConnectingDialogFragment()
        dialog.arguments = (dialog.arguments ?: Bundle()).apply {
            putParcelable("DelhiConnectionStepConfig", connectionStepConfig)

            putString("DelhiSerialNumber", serialNumber)
        }
        // The dialog tag is taken from the fragment's companion object
        dialog.show(fragment.childFragmentManager, CPDelhiGalleryConnectingDialogFragment.className)
    }

    /**
     * Only signals the view model; the subscribers decide what refreshing means.
     */
    override fun notifyRefresh() {
        fragment.viewModel.mediaTransferredSubject.onNext(Unit)
    }

    /**
     * Signals deletion through mediaDeletedSubject, separate from the refresh signal.
     */
    override fun notifyReset() {
        fragment.viewModel.mediaDeletedSubject.onNext(Unit)
    }

    override fun showInfo() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                // Passes a raw resource id to the info screen rather than a string.
                val infoFragment = InfoFragment.newInstance(R.raw.str_activity_subtitle_gallery)
                setOverlayAnimations()
                replace(
                    fragment.mainContainerId,
                    infoFragment,
                    infoFragment.className
                )
                addToBackStack(infoFragment.className)
                commitAllowingStateLoss()
            }
        }
    }

    override fun showWifiConnection() {
        rootNavigator.showAlreadyConnected(AlreadyConnectedType.WIFI)
    }

    /**
     * Started from the fragment, so the result comes back to that fragment's onActivityResult.
     */
    override fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        // Request code for returning from the Wi-Fi settings screen
        fragment.startActivityForResult(
            intent,
            130
        )
    }

    /**
     * Delegates to the overview root navigator.
     */
    override fun navigateBackToOverview() {
        rootNavigator.goBack()
    }

    override fun navigateToOverviewDetails() {
        // Leaves the gallery for the overview home screen.
        rootNavigator.showHome()
    }
}
