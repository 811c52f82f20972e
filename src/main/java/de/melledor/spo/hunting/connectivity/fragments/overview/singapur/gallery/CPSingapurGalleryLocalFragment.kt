/*
 * Shows locally stored gallery media in a RecyclerView and swaps the options menu between a menu
 * for the current gallery type and selection menus as selection mode and loading change. Injection
 * in onAttach supplies the view model, navigator and chooser helper that onCreate wires to
 * observers and stream subscriptions. The layout manager created in onViewCreated is shared by
 * adapter rebuilds, scroll restoring and the gallery-type toggle. Loading starts once storage
 * access is available, either at once or from the permission-granted callback. The chooser
 * helper's download receiver is registered only between onResume and onPause.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.GallerySectionAdapter
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.helpers.choosers.GalleryMultipleChooserHelper
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.ICPSingapurGalleryLocalNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryLocalViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurGalleryLocalBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.extensions.addViewModelToDisposeBag
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPSingapurGalleryLocalFragment : PermissionFragment<FragmentConnectedProductsSingapurGalleryLocalBinding>() {

    @Inject
    internal lateinit var viewModel: CPSingapurGalleryLocalViewModel

    @Inject
    internal lateinit var navigator: ICPSingapurGalleryLocalNavigator

    @Inject
    internal lateinit var galleryChooserHelper: GalleryMultipleChooserHelper

    /**
     * Assigned only in onViewCreated; updateAdapter and scrollToPosition read it, so it must be
     * set before either of them runs.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_singapur_gallery_local

    override fun shouldRegisterEventBus() = true

    /**
     * In selection mode the home icon switches and the selection menu, or its delete variant, is
     * chosen; otherwise the menu id comes from the current gallery type, which can be null and is
     * passed to inflateMenu unchanged.
     */
    private fun updateMenu(isSelectionMode: Boolean, isDeleting: Boolean) {
        val menuId = if (isSelectionMode) {
            changeHomeIcon(true, false)
            if (isDeleting) R.menu.menu_connected_products_gallery_selection_delete else R.menu.menu_connected_products_gallery_selection
        } else {
            changeHomeIcon(false, true)
            viewModel.galleryType.getFieldValue()?.menuId
        }
        inflateMenu(menuId)
    }

    /**
     * The adapter is cleared when no gallery type is set or the fragment is not added, since
     * requireContext is only called for an attached fragment.
     */
    private fun updateAdapter(galleryType: GalleryType?) = with(binding) {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = if (galleryType != null && isAdded) {
            GallerySectionAdapter(requireContext(), this@CPSingapurGalleryLocalFragment.viewModel.sections, galleryType)
        } else {
            null
        }
    }

    /**
     * Only the delete confirmation is handled here: the ids of the selected items go to the delete
     * command, and items whose id is null are dropped by mapNotNull. Any other dialog id goes to
     * the base class.
     */
    override fun onConfirmed(id: Long) {
        if (id == DELETE_CONFIRMATION_ID) {
            viewModel.deleteMediaCommand.execute(viewModel.selectedItems.mapNotNull { it.galleryItemModel.id })
        } else {
            super.onConfirmed(id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each type change rebuilds the adapter, refreshes the menu and restores the index saved
        // before the toggle, so the list stays near the same item across layouts.
        viewModel.galleryType.observeField { galleryType ->
            updateAdapter(galleryType)

            inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
            scrollToPosition(viewModel.selectedIndex)
        }

        viewModel.selectionMode.observeBoolean { selectionActive ->
            updateMenu(selectionActive, false)
        }

        // A loading change keeps the current selection state; the delete variant appears only while
        // loading is in progress.
        viewModel.loading.observeBoolean { inProgress ->
            updateMenu(viewModel.selectionMode.get(), inProgress)
        }

        // A delete failure shows a retry-later snackbar, and only while the fragment still has a
        // view.
        viewModel.deleteMediaCommand.errors
            .subscribe {
                view?.let {
                    Snackbar.make(it, getString(R.string.general_error_message_retry_later), Snackbar.LENGTH_LONG).show()
                }
            }
            .addToDisposeBag(disposeBag)

        // While sharing is in progress the loading flag is set and the menu is hidden. Every state
        // change, Progress included, leaves selection mode, and an Error state also shows a toast.
        galleryChooserHelper.progressState.observeField { progressState ->
            viewModel.isLoading.setBooleanValue(progressState == ProgressState.Progress)
            setMenuVisibility(progressState != ProgressState.Progress)

            viewModel.exitSelectionMode()

            if (progressState == ProgressState.Error) {
                Toast.makeText(requireContext(), context?.getString(R.string.connected_products_gallery_share_error), Toast.LENGTH_SHORT).show()
            }
        }

        // A network error closes the gallery, demo mode leaves selection mode and routes to
        // deleteItem, and any other throwable is ignored here.
        galleryChooserHelper.shareCommand.errors
            .subscribe { throwable ->
                if (throwable is NetworkErrorException) {
                    navigator.closeGallery()
                } else if (throwable is ThrowableDemoMode) {
                    viewModel.exitSelectionMode()
                    navigator.deleteItem()
                }
            }
            .addToDisposeBag(disposeBag)

        // Registering the view model and share command in the dispose bag ties their cleanup to
        // the same bag as the subscriptions above.
        viewModel.addViewModelToDisposeBag(disposeBag)
        disposeBag.add(galleryChooserHelper.shareCommand)

        viewModel.onItemClick = { navigator.openItem(it) }

        (parentFragment as CPSingapurGalleryFragment).localFragmentListener = { isLocal: Boolean ->
            if (!isLocal) {
                // The parent calls this listener; the cast requires this fragment to be hosted by
                // CPSingapurGalleryFragment, and switching away from the local page ends selection
                // mode.
                viewModel.exitSelectionMode()
            }
        }
    }

    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_singapur_gallery_local

    /**
     * Menu and inflater are stored so observer callbacks can rebuild the menu later through
     * inflateMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater

        inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
    }

    /**
     * Returns true for every item, including ids not listed, so each selection counts as consumed
     * here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.connected_products_gallery_selection -> viewModel.toggleSelectionMode()
            R.id.connected_products_gallery_delete -> {
                if (viewModel.showDemo) {
                    navigator.deleteItem()
                } else {
                    navigator.openSettings()
                }
            }
            R.id.connected_products_gallery_share -> navigator.shareItem()
            R.id.connected_products_gallery_delete_selection -> {
                galleryChooserHelper.shareCommand.execute(viewModel.selectedItems.map { it.galleryItemModel })
            }
            R.id.connected_products_gallery_set_gallery_type -> {
                // keep the current scroll position across the layout switch
                viewModel.selectedIndex = layoutManager.findFirstVisibleItemPosition()
                viewModel.toggleGalleryType()
            }
            R.id.connected_products_gallery_back -> navigator.goBack()
        }

        return true
    }

    /**
     * The view model and loading flag are bound before the list is set up, and the saved index is
     * restored after the adapter exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.loading = viewModel.isLoading

        layoutManager = LinearLayoutManager(requireContext())
        updateAdapter(viewModel.galleryType.getFieldValue())
        scrollToPosition(viewModel.selectedIndex)

        // Without runtime permissions, or with storage permission already held, the gallery loads
        // immediately; otherwise loading waits for onStoragePermissionGranted.
        if (!supportsRuntimePermissions() || hasStoragePermissions()) {
            executeCommand(viewModel.loadGalleryCommand)
        } else {
            requestStoragePermissions()
        }
    }

    override fun onStoragePermissionGranted() {
        executeCommand(viewModel.loadGalleryCommand)
    }

    /**
     * -1 is what findFirstVisibleItemPosition returns when nothing is visible, so toggling the
     * type on an empty list restores nothing; with 10 items, a saved index of 12 is skipped too.
     */
    private fun scrollToPosition(position: Int) {
        // ignore positions outside the current item range
        if (position == -1 || position >= layoutManager.getItemCount()) return

        layoutManager.scrollToPosition(position)
    }

    /**
     * Delivered through EventBus, which shouldRegisterEventBus enables; home navigation always
     * ends selection mode.
     */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        viewModel.exitSelectionMode()
    }

    /**
     * Injection runs before super.onAttach so the injected fields exist before any base-class code
     * or onCreate uses them; setHasOptionsMenu makes onCreateOptionsMenu get called.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        super.onPause()

        // Paired with registration in onResume, so the receiver is only active while the fragment
        // is resumed.
        galleryChooserHelper.unregisterDownloadReceiver(requireContext())
    }

    override fun onResume() {
        super.onResume()

        galleryChooserHelper.registerDownloadReceiver(requireContext())
    }

    companion object {
        /**
         * Compared in onConfirmed to recognise the delete confirmation dialog.
         */
        private const val DELETE_CONFIRMATION_ID = 111L
    }
}
