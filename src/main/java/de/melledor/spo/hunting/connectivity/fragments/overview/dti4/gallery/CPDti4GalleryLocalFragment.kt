/*
 * Shows the local gallery in a vertical RecyclerView and keeps the options menu in step with the
 * view model's gallery type, selection mode and loading state. The injected view model owns those
 * fields and the load and delete commands. The fragment observes them and rebuilds the adapter or
 * menu when they change. The chooser helper shares the selected items, and its progress state
 * hides the menu and leaves selection mode. Dependencies are injected in onAttach, before onCreate
 * subscribes to them; layoutManager only exists after onViewCreated.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.GallerySectionAdapter
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.helpers.choosers.GalleryMultipleChooserHelper
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.ICPDti4GalleryLocalNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryLocalViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4GalleryLocalBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

/**
 * Shows the local gallery of the Dti4.
 */
class CPDti4GalleryLocalFragment : PermissionFragment<FragmentConnectedProductsDti4GalleryLocalBinding>() {
    companion object

    @Inject
    lateinit var viewModel: CPDti4GalleryLocalViewModel

    @Inject
    lateinit var navigator: ICPDti4GalleryLocalNavigator

    @Inject
    lateinit var dti4ChooserHelper: GalleryMultipleChooserHelper

    /**
     * Created in onViewCreated and shared by setGalleryType, scrollToPosition and the gallery type
     * toggle, which reads its first visible position.
     */
    lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutResId() = R.layout.fragment_connected_products_dti4_gallery_local
    override fun shouldRegisterEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each gallery type change builds a fresh adapter, inflates that type's menu and restores
        // the index saved before the toggle.
        viewModel.galleryType.observeField { galleryType ->
            setGalleryType(galleryType)
            inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)

            scrollToPosition(viewModel.selectedIndex)
        }

        // switch the menu with selection mode and loading state
        viewModel.selectionMode.observeBoolean { updateMenu(it, false) }
        // Any loading change refreshes the menu for the current selection mode.
        viewModel.loading.observeBoolean { updateMenu(viewModel.selectionMode.get(), it) }

        // something went wrong deleting
        viewModel.deleteMediaCommand.errors.subscribe {
            // The error can arrive when the fragment has no view, so the Snackbar is only shown
            // while a view exists.
            view?.also { view ->
                Snackbar.make(view, getString(R.string.connected_products_dti4_gallery_local_not_deleted), Snackbar.LENGTH_LONG).show()
            }
        }.disposeWith(disposeBag)

        // progress state of the chooser helper
        dti4ChooserHelper.progressState.observeField {
            // we don't allow data entry when we're showing progress state
            viewModel.selectionMode2.setBooleanValue(it == ProgressState.Progress)
            // While sharing is in progress the whole options menu is hidden, not just its items.
            setMenuVisibility(it != ProgressState.Progress)

            // Every progress state change, including success, leaves selection mode.
            viewModel.exitSelectionMode()

            // Only the Error state shows a toast; the other states just restore the menu.
            if (it == ProgressState.Error) {
                Toast.makeText(requireContext(), context?.getString(R.string.shared_share_failed), Toast.LENGTH_SHORT).show()
            }
        }

        // share errors: no network or demo mode
        dti4ChooserHelper.shareCommand.errors.subscribe {
            // Error types other than these two are ignored here.
            when (it) {
                is NetworkErrorException -> navigator.showNoNetworkDialog()
                is ThrowableDemoMode -> {
                    viewModel.exitSelectionMode()
                    navigator.showDemoNotice()
                }
            }
        }.disposeWith(disposeBag)

        // The view model and the share command are disposed together with the fragment's own
        // subscriptions.
        viewModel.disposeWith(disposeBag)
        disposeBag.add(dti4ChooserHelper.shareCommand)

        // click to open preview of media
        viewModel.onItemClick = { galleryItem ->
            navigator.openPreview(galleryItem)
        }

        // leave selection mode when the parent page reports false
        (parentFragment as CPDti4GalleryFragment).localFragmentListener = {
            if (!it) viewModel.exitSelectionMode()
        }
    }

    override fun onAttach(context: Context) {
        // inject dependencies before attaching
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Without this flag onCreateOptionsMenu is never called, so menu and menuInflater would
        // stay unset.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Both are kept so that inflateMenu can rebuild the menu later, when the observers fire
        // outside this callback.
        this.menu = menu
        menuInflater = inflater

        inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_local_download -> viewModel.toggleSelectionMode() // toggle local selection mode
            R.id.menu_local_gallery_type -> {
                // The position is saved before toggling, because the toggle replaces the adapter
                // and the galleryType observer scrolls back to this index.
                viewModel.selectedIndex = layoutManager.findFirstVisibleItemPosition()

                // and toggle gallery view type
                viewModel.toggleGalleryType()
            }
            R.id.menu_local_info -> navigator.showInfo()  // show info
            R.id.menu_local_import -> {
                // In demo mode a notice is shown instead of the confirmation dialog.
                if (viewModel.demoEnabled)
                    navigator.showDemoNotice()
                else
                    navigator.showConfirmation()
            }
            // Shares the model of each selected item; success and failures come back through the
            // helper's progressState and error stream.
            R.id.menu_local_share -> dti4ChooserHelper.shareCommand.execute(viewModel.selectedItems.map {
                it.galleryItemModel
            })
            R.id.menu_local_filters -> navigator.showFilters()
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.connectedState = viewModel.selectionMode2

        // use vertical linear layout manager
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        setGalleryType(viewModel.galleryType.getFieldValue())
        scrollToPosition(viewModel.selectedIndex)

        // load the gallery once storage permission is available
        if (supportsRuntimePermissions() && !hasStoragePermissions()) {
            // Loading then waits for onStoragePermissionGranted; without runtime permissions, or
            // once they are granted, it starts at once.
            requestStoragePermissions()
        } else {
            executeCommand(viewModel.loadGalleryCommand)
        }
    }

    override fun onStoragePermissionGranted() {
        // load the gallery once permission is granted
        executeCommand(viewModel.loadGalleryCommand)
    }

    override fun onConfirmed(tag: Long) {
        when (tag) {
            // Tag 111L deletes the selected items. Items with a null id are dropped, so three
            // selected items with one null id delete two.
            111L -> viewModel.deleteMediaCommand.execute(viewModel.selectedItems.mapNotNull {
                it.galleryItemModel.id
            })
            else -> super.onConfirmed(tag)
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(e: HomeNavigationSelectedEvent) {
        // Switching pages through home navigation always ends selection mode.
        viewModel.exitSelectionMode()
    }

    override fun onPause() {
        super.onPause()
        // The download receiver is registered only while the fragment is resumed; onResume
        // registers it again.
        dti4ChooserHelper.unregisterDownloadReceiver(requireContext())
    }

    override fun onResume() {
        super.onResume()
        dti4ChooserHelper.registerDownloadReceiver(requireContext())
    }

    /**
     * Picks one menu for the two states. For example, selection mode with loading gives the
     * download-loading menu, and no selection mode gives the current gallery type's menu.
     */
    fun updateMenu(selectionMode: Boolean, loading: Boolean) {
        val menuId = if (selectionMode) {
            // enable menu items related to selecting media items
            changeHomeIcon(true, false)

            if (loading) R.menu.menu_connected_products_dti4_gallery_local_download_loading else R.menu.menu_connected_products_dti4_gallery_local_download
        } else {
            // revert back to standard menu
            changeHomeIcon(false, true)

            // Null when no gallery type is set yet; inflateMenu then receives null.
            viewModel.galleryType.getFieldValue()?.menuId
        }

        inflateMenu(menuId)
    }

    fun setGalleryType(galleryType: GalleryType?) {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = when {
            // The adapter is cleared when there is no type or the fragment is not added, since
            // requireContext throws when it is not attached.
            galleryType == null || !isAdded -> null
            else -> GallerySectionAdapter(requireContext(), viewModel.sections, galleryType)
        }
    }

    /**
     * For example, with 5 items, position 4 scrolls and position 5 is ignored; an empty list
     * ignores every position.
     */
    fun scrollToPosition(position: Int) {
        // scroll only to an existing position, -1 means none
        if (position == -1 || position >= layoutManager.getItemCount()) return

        layoutManager.scrollToPosition(position)
    }
}
