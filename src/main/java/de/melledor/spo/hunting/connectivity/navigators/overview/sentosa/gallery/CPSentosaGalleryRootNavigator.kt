/*
 * Places the gallery's screens inside the root gallery fragment's main container through its child
 * fragment manager, opens dialogs there, and hands gallery-closing, product and Wi-Fi requests up
 * to the overview's root navigator. The gallery screen navigators call into it. Screens added with
 * a className tag also go on the back stack, while showGallery replaces the container without one.
 * Refresh, retry and preview-closing calls signal the root fragment's view model by calling onNext
 * on its subjects rather than by only navigating.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import android.os.Bundle
import de.melledor.spo.hunting.R

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryFiltersFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryLocalPreviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryProductPreviewFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery.CPSentosaGalleryRootFragment
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPOverviewSentosaRootNavigator
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.applyPreviewAnimation
import de.melledor.spo.hunting.shared.extensions.applyStandardAnimation
import de.melledor.spo.hunting.shared.fragments.InfoFragment

import javax.inject.Inject

class CPSentosaGalleryRootNavigator @Inject constructor(
    private val fragment: CPSentosaGalleryRootFragment,
    private val rootNavigator: ICPOverviewSentosaRootNavigator
) : ICPSentosaGalleryRootNavigator {
    override fun showFilters() {
        // Skips the transaction when the root fragment is not added, because its child fragment
        // manager cannot be used without a host. Commits allow state loss, so a transaction made
        // after state is saved still runs but may be lost on restore.
        if (fragment.isAdded) {
            fragment.childFragmentManager
                .beginTransaction().apply {
                    val target = CPSentosaGalleryFiltersFragment()

                    this.applyStandardAnimation()
                    this.replace(fragment.mainContainerId, target, target.className)
                    // Back pops to the screen that filters replaced; the class name serves as both
                    // fragment tag and back stack name.
                    this.addToBackStack(target.className)
                    this.commitAllowingStateLoss()
                }
        }
    }

    override fun showGallery() {
        if (fragment.isAdded) {
            fragment.childFragmentManager
                .beginTransaction().apply {
                    val target = CPSentosaGalleryFragment()

                    // No tag and no back stack entry: the list replaces whatever the container
                    // holds, and back cannot undo this replacement.
                    this.replace(fragment.mainContainerId, target, null)
                    this.commitAllowingStateLoss()
                }
        }
    }

    override fun refreshGallery() {
        // Emits Unit on the view model's mediaTransferredSubject; no fragment transaction is
        // involved.
        fragment.viewModel.mediaTransferredSubject.onNext(Unit)
    }

    override fun retryLoad() {
        // Same pattern on mediaDeletedSubject; the product preview calls this right before popping
        // itself.
        fragment.viewModel.mediaDeletedSubject.onNext(Unit)
    }

    override fun showLocalPreview(model: ICPSentosaGalleryItemModel) {
        if (fragment.isAdded) {

            fragment.childFragmentManager
                .beginTransaction().apply {
                    val target = CPSentosaGalleryLocalPreviewFragment().apply {
                        // A newly built fragment has no arguments yet, so this falls back to a new
                        // Bundle; existing arguments would be kept and extended.
                        val extra = this.arguments ?: Bundle()
                        // The model is serialized with the interface as its declared type, and the
                        // JSON string is stored under "sentosa_gallery_preview_model", the same
                        // key the product preview uses below.
                        val content = GsonFactory.gson.toJson(model, ICPSentosaGalleryItemModel::class.java)

                        extra.putString("sentosa_gallery_preview_model", content)
                        this.arguments = extra
                    }

                    // Uses the preview animation instead of the standard one and adds a back stack
                    // entry, so back or closePreview returns to the screen it replaced.
                    this.applyPreviewAnimation()
                    this.replace(fragment.mainContainerId, target, target.className)
                    this.addToBackStack(target.className)
                    this.commitAllowingStateLoss()
                }
        }
    }

    override fun showProductPreview(model: ICPSentosaGalleryItemModel) {
        if (fragment.isAdded) {

            fragment.childFragmentManager
                .beginTransaction().apply {
                    // Built exactly like the local preview, but with
                    // CPSentosaGalleryProductPreviewFragment as the target.
                    val target = CPSentosaGalleryProductPreviewFragment().apply {
                        val extra = this.arguments ?: Bundle()
                        val content = GsonFactory.gson.toJson(model, ICPSentosaGalleryItemModel::class.java)

                        extra.putString("sentosa_gallery_preview_model", content)
                        this.arguments = extra
                    }

                    this.applyPreviewAnimation()
                    this.replace(fragment.mainContainerId, target, target.className)
                    this.addToBackStack(target.className)
                    this.commitAllowingStateLoss()
                }
        }
    }

    override fun closePreview() {
        // Signals filtersChangedSubject before the pop; popBackStack is queued, so the pop
        // completes after this method returns.
        fragment.viewModel.filtersChangedSubject.onNext(Unit)
        fragment.childFragmentManager.popBackStack()
    }

    override fun closeGallery() {
        rootNavigator.closeGallery()
    }

    override fun showInfoMessage() {
        if (fragment.isAdded) {
            fragment.childFragmentManager
                .beginTransaction()
                .apply {
                    val target = InfoFragment.newInstance(R.raw.cp_sentosa_gallery_info)

                    this.applyStandardAnimation()
                    this.replace(fragment.mainContainerId, target, target.className)
                    this.addToBackStack(target.className)
                    this.commitAllowingStateLoss()
                }
        }
    }

    override fun openDisconnectedGallery() {
        rootNavigator.openDisconnectedGallery()
    }

    override fun openProducts() {
        rootNavigator.openProducts()
    }

    /**
     * The transaction is committed even when context is null, in which case it adds nothing. The
     * dialog is added without a container, under its class name as tag.
     */
    override fun showNoNetworkDialog() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                fragment.context?.let {
                    val dataModel = MessageDataModel(
                        title = it.getString(R.string.cp_sentosa_gallery_disconnected_title),
                        message = it.getString(R.string.cp_gallery_disconnected_message)
                    )

                    val dialog = AlternativeInfoDialogFragment.newInstance(dataModel)
                    val dialogTag = AlternativeInfoDialogFragment.className
                    this.add(dialog, dialogTag)
                }
                this.commitAllowingStateLoss()
            }
        }
    }

    override fun showFilterWarning() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                fragment.context?.let {
                    // Shows only a message, with no title, in the same dialog type as
                    // showNoNetworkDialog.
                    val dataModel = MessageDataModel(message = it.getString(R.string.cp_sentosa_gallery_filters_warning))
                    this.add(AlternativeInfoDialogFragment.newInstance(dataModel), AlternativeInfoDialogFragment.className)
                }
                this.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Passed through unchanged to the overview root; model may be null.
     */
    override fun connectWifi(model: SentosaWifiConnectionModel?, force: Boolean) {
        rootNavigator.connectWifi(model, force)
    }
}
