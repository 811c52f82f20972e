/*
 * Shows the locally stored Tokio gallery in a recycler list and drives its toolbar menu, selection
 * mode, sharing and deleting. Dependencies are injected in onAttach. onCreate wires observers on
 * view model fields, so a change in gallery type, selection mode or loading rebuilds the adapter
 * or menu. Command errors are shown to the user. onViewCreated builds the list and loads the
 * gallery only once storage permission is available. The share helper's download receiver is
 * registered only between onResume and onPause.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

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
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryLocalNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryLocalViewModel
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioGalleryLocalBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.runCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

/**
 * The menu, menuInflater, disposeBag, binding, inflateMenu, changeHomeIcon and the permission
 * helpers are not declared here and come from PermissionFragment.
 */
class CPTokioGalleryLocalFragment :
    PermissionFragment<FragmentConnectedProductsTokioGalleryLocalBinding>() {

    companion object

    @Inject
    lateinit var viewModel: CPTokioGalleryLocalViewModel

    @Inject
    lateinit var navigator: ICPTokioGalleryLocalNavigator

    @Inject
    lateinit var galleryChooserHelper: GalleryMultipleChooserHelper

    /**
     * One instance is shared by the recycler view, scrollToPosition and the switch action. It is
     * only assigned in onViewCreated, so it must exist before updateAdapter or scrollToPosition
     * read it.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutResId() = R.layout.fragment_connected_products_tokio_gallery_local

    override fun shouldRegisterEventBus() = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the lateinit fields are set before any
        // base-class lifecycle code uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Switching the type replaces the adapter with one for the new type and swaps the menu. It
        // then scrolls back to the index that menu_switch saved.
        viewModel.galleryType.observeField {
            updateAdapter(it)
            inflateMenu(viewModel.galleryType.value?.menuId)
            scrollToPosition(viewModel.selectedIndex)
        }

        viewModel.selectionMode.observeBoolean {
            updateMenu(it)
        }

        viewModel.loading.observeBoolean {
            // A loading change rebuilds the menu for the current selection mode, and the loading
            // flag chooses between the two selection menus.
            updateMenu(viewModel.selectionMode.get() == true, it)
        }

        // The failure snackbar needs a root view, so an error that arrives while there is no view
        // is not shown.
        viewModel.deleteMediaCommand.errors.subscribe {
            view?.let { rootView ->
                Snackbar.make(rootView, getString(R.string.gallery_delete_failure), Snackbar.LENGTH_LONG).show()
            }
        }.disposeWith(disposeBag)

        // While the helper is in progress, the layout's loading flag is set and the whole menu is
        // hidden. Every state change leaves selection mode, and only Error shows the connectivity
        // toast.
        galleryChooserHelper.progressState.observeField {
            viewModel.selectionEnabled.value = it == ProgressState.Progress

            setMenuVisibility(it != ProgressState.Progress)

            viewModel.exitSelectionMode()

            when (it) {
                ProgressState.Error -> {
                    Toast.makeText(
                        requireContext(),
                        context?.getString(R.string.gallery_local_no_connectivity),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> Unit
            }
        }

        // Share errors other than these two types are ignored.
        galleryChooserHelper.shareCommand.errors.subscribe {
            when (it) {
                is NetworkErrorException -> {
                    navigator.showNoNetworkMessage()
                }
                is ThrowableDemoMode -> {
                    viewModel.exitSelectionMode()
                    navigator.showTokioDemo()
                }
            }
        }.disposeWith(disposeBag)

        viewModel.disposeWith(disposeBag)

        // Share command is disposed together with the fragment
        disposeBag.add(galleryChooserHelper.shareCommand)

        viewModel.onItemClick = {
            navigator.showPreviewRoot(it)
        }

        (parentFragment as CPTokioGalleryFragment).localFragmentListener = {
            if (!it) {
                viewModel.exitSelectionMode()
            }
        }
    }

    /**
     * The argument is ignored, so the same local gallery menu is returned for every layout.
     */
    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_tokio_gallery_local

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are stored so that later observer callbacks can re-inflate the
        // menu outside this callback.
        this.menu = menu
        this.menuInflater = inflater

        inflateMenu(viewModel.galleryType.value?.menuId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_switch -> {
                // The first visible row is saved before toggling, so the galleryType observer can
                // scroll the new adapter back to it.
                viewModel.selectedIndex = layoutManager.findFirstVisibleItemPosition()
                viewModel.toggleGalleryType()
            }
            // Each selected entry contributes its galleryItemModel to the share list.
            R.id.menu_share -> galleryChooserHelper.shareCommand.execute(
                viewModel.selectedItems.map {
                    it.galleryItemModel
                }
            )
            R.id.menu_settings -> navigator.closeRoot()
            R.id.menu_filter -> navigator.showFilters()
            R.id.menu_camera -> {
                if (viewModel.demoEnabled) {
                    navigator.showTokioDemo()
                } else {
                    navigator.showDisconnectedInfo()
                }
            }
            R.id.menu_select -> viewModel.toggleSelectionMode()
        }

        // The method returns true for every item, unknown ids included, so none of them reach the
        // default handling.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.loading = viewModel.selectionEnabled

        layoutManager = LinearLayoutManager(requireContext())

        updateAdapter(viewModel.galleryType.value)

        scrollToPosition(viewModel.selectedIndex)

        // Below runtime permissions, or when access is already granted, loading starts at once.
        // Otherwise loading waits for onStoragePermissionGranted.
        if (!supportsRuntimePermissions() || hasStoragePermissions()) {
            runCommand(viewModel.loadGalleryCommand)
        } else {
            requestStoragePermissions()
        }
    }

    override fun onConfirmed(requestCode: Long) {
        when (requestCode) {
            // Confirmation of deleting the selected items
            111L -> {
                // Selected items whose model id is null are dropped, so they are never sent for
                // deletion.
                viewModel.deleteMediaCommand.execute(viewModel.selectedItems.mapNotNull { it.galleryItemModel.id })
            }
            else -> super.onConfirmed(requestCode)
        }
    }

    override fun onStoragePermissionGranted() {
        runCommand(viewModel.loadGalleryCommand)
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        viewModel.exitSelectionMode()
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so the receiver is only active while the
        // fragment is resumed.
        galleryChooserHelper.unregisterDownloadReceiver(requireContext())
    }

    override fun onResume() {
        super.onResume()
        galleryChooserHelper.registerDownloadReceiver(requireContext())
    }

    /**
     * There are three cases. Selection mode while loading gives menu_base_selection. Selection
     * mode without loading gives menu_action. Outside selection mode the menu comes from the
     * gallery type, or null when there is no type. The selectionMode observer uses the default
     * false, so entering selection mode always shows menu_action first.
     */
    private fun updateMenu(selectionModeEnabled: Boolean, isSelectionEnabled: Boolean = false) {
        inflateMenu(
            when {
                selectionModeEnabled -> {
                    changeHomeIcon(true, false)
                    when {
                        isSelectionEnabled -> {
                            R.menu.menu_base_selection
                        }
                        else -> {
                            R.menu.menu_action
                        }
                    }
                }
                else -> {
                    changeHomeIcon(false, true)
                    viewModel.galleryType.value?.menuId
                }
            }
        )
    }

    private fun updateAdapter(galleryType: GalleryType?) {
        binding.recyclerView.apply {
            layoutManager = this@CPTokioGalleryLocalFragment.layoutManager
            // Without a type, or while the fragment is not added, the adapter is cleared to null
            // rather than built without a context.
            adapter = if (galleryType != null && isAdded)
                GallerySectionAdapter(requireContext(), viewModel.sections, galleryType)
            else null
        }
    }

    private fun scrollToPosition(position: Int) {
        // A value of -1 means no saved position. Out-of-range indexes are skipped, so a saved 10
        // with 5 items causes no scroll.
        if (position != -1 && position < layoutManager.getItemCount()) {
            layoutManager.scrollToPosition(position)
        }
    }

}
