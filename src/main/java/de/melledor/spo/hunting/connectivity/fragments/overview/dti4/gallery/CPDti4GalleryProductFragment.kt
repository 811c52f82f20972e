/*
 * Shows the media of one gallery product in a RecyclerView built from the view model's sections,
 * and swaps the adapter, options menu and home icon as the gallery type, selection mode and
 * loading state change. Menu actions and dialog answers reach the view model's delete and download
 * commands. Each command's errors either open a list of failed files through the navigator or show
 * a toast. Successful downloads are media-scanned, the gallery is refreshed and a toast appears.
 * The parent gallery fragment pushes its online state in through a callback, which either
 * refetches or leaves selection mode.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kbeanie.multipicker.utils.FileUtils

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.GallerySectionAdapter
import de.melledor.spo.hunting.connectivity.exceptions.NotAllFilesProcessedException
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.ICPDti4GalleryProductNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryProductViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4GalleryProductBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.runCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPDti4GalleryProductFragment : BaseFragment<FragmentConnectedProductsDti4GalleryProductBinding>(),
        QuestionDialogCallback,
        DoubleAnswerQuestionDialogCallback {

    @Inject
    lateinit var viewModel: CPDti4GalleryProductViewModel

    @Inject
    lateinit var navigator: ICPDti4GalleryProductNavigator

    @Inject
    lateinit var galleryPathProvider: IGalleryPathProvider<ICPGalleryItemModel>

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_dti4_gallery_product
    /**
     * Registering with the event bus is what delivers HomeNavigationSelectedEvent to
     * onHomeNavigationSelected.
     */
    override fun shouldRegisterEventBus() = true

    private lateinit var layoutManager: LinearLayoutManager

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel, navigator and galleryPathProvider
        // are set before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_dti4_gallery_product

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeps the menu and inflater so inflateMenu can rebuild the menu later, when the type,
        // selection or loading state changes.
        this.menu = menu
        menuInflater = inflater

        inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // This one layout manager is reused by every adapter swap and is read by the switch action
        // to remember the scroll position.
        layoutManager = LinearLayoutManager(requireContext())

        setupGalleryAdapter(viewModel.galleryType.getFieldValue())

        // Restores the position saved in viewModel.tab, for example after a gallery type switch.
        scrollToPosition(viewModel.tab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each new gallery type gets a fresh adapter and menu, then the list scrolls back to the
        // saved position.
        viewModel.galleryType.observeField { type ->
            setupGalleryAdapter(type)

            inflateMenu(type?.menuId)

            scrollToPosition(viewModel.tab)
        }

        // Passes loading as false, so entering selection mode shows the select menu until a
        // loading value arrives.
        viewModel.selectionMode.observeBoolean { selectionMode ->
            updateMenuState(selectionMode, false)
        }

        // In selection mode, loading shows the all-selected menu while loading, the
        // select menu otherwise.
        viewModel.loading.observeBoolean { loading ->
            updateMenuState(viewModel.selectionMode.getBooleanValue(), loading)
        }

        viewModel.deleteMediaCommand
                .errors
                .subscribe {
                    // A partial failure lists the files that could not be deleted; any other error
                    // only shows a generic toast.
                    if (it is NotAllFilesProcessedException) {
                        navigator.showFileListForDelete(it.failedFiles)
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.app_error_message), Toast.LENGTH_SHORT).show()
                    }
                }
                .addToDisposeBag(disposeBag)

        viewModel.downloadSelectedMediaCommand
                .errors
                .subscribe {
                    if (it is NotAllFilesProcessedException) {
                        navigator.showFileListForShare(it.failedFiles)
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.app_error_message), Toast.LENGTH_SHORT).show()
                    }
                }
                .addToDisposeBag(disposeBag)

        viewModel.downloadSelectedMediaCommand
                .results
                .subscribe {
                    // Results are skipped if the fragment is detached; otherwise the downloaded
                    // paths are scanned so the media index picks them up.
                    context?.let { context ->
                        MediaScannerConnection.scanFile(context, it.toTypedArray(), null, MediaScanCompletedListener())
                        navigator.refreshGallery()
                        Toast.makeText(context, context.getString(R.string.cp_gallery_download_success), Toast.LENGTH_SHORT).show()
                    }
                }
                .addToDisposeBag(disposeBag)

        (parentFragment as CPDti4GalleryFragment).productFragmentListener = { isOnline ->
            if (isOnline) {
                viewModel.fetch.runCommand()
            } else {
                viewModel.exitSelectionMode()
            }
        }

        // Binds the view model to the fragment's dispose bag along with the subscriptions above.
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onConfirmed(requestCode: Long) {
        // Request code 222 runs the delete command with false; 333 downloads with keepOriginal
        // false.
        when (requestCode) {
            222L -> {
                viewModel.deleteMediaCommand.execute(false)
            }
            333L -> {
                downloadSelectedMedia(false)
            }
        }
    }

    override fun onDismissed(requestCode: Long) {
        when (requestCode) {
            // Dismissing the 333 dialog still downloads, but with keepOriginal true, so both
            // answers start a download.
            333L -> {
                downloadSelectedMedia(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Leaving the view while still in selection mode switches the home icon back with
        // changeHomeIcon(false, true).
        if (viewModel.selectionMode.getBooleanValue()) {
            changeHomeIcon(false, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.cp_gallery_menu_action_edit -> {
                navigator.showFilters()
            }
            R.id.cp_gallery_menu_action_switch -> {
                // The first visible position is saved before the toggle so the rebuilt adapter can
                // scroll back to it.
                viewModel.tab = layoutManager.findFirstVisibleItemPosition()
                viewModel.toggleGalleryType()
            }
            R.id.cp_gallery_menu_action_select -> {
                viewModel.toggleSelectionMode()
            }
            R.id.cp_gallery_menu_action_info -> {
                navigator.showInfo()
            }
            R.id.cp_gallery_menu_action_remove -> {
                navigator.showRemoveConfirmation()
            }
            R.id.cp_gallery_menu_action_download -> {
                navigator.showConfirmation()
            }
        }

        // Returns true for every item, including ids not handled above.
        return true
    }

    private fun downloadSelectedMedia(keepOriginal: Boolean) {
        val path = viewModel.getCurrentPath()
        // The target is the external files directory for the view model's current path, resolved
        // against this context.
        val galleryPath = FileUtils.getExternalFilesDir(path, requireContext())

        val request = DownloadSelectedMediaRequest(galleryPath, keepOriginal)

        viewModel.downloadSelectedMediaCommand.execute(request)
    }

    private fun updateMenuState(selectionMode: Boolean, loading: Boolean) {
        // Selection mode picks a selection menu and calls changeHomeIcon(true, false); otherwise
        // the icon is reversed and the gallery type's own menu is used.
        val menuId: Int? = if (selectionMode) {
            changeHomeIcon(true, false)

            if (loading) {
                R.menu.menu_cp_gallery_product_view_all_selected
            } else {
                R.menu.menu_cp_gallery_product_view_select
            }
        } else {
            changeHomeIcon(false, true)

            viewModel.galleryType.getFieldValue()?.menuId
        }

        inflateMenu(menuId)
    }

    private fun setupGalleryAdapter(type: GalleryType?) {
        binding.recyclerView.layoutManager = layoutManager
        // A null type leaves the RecyclerView with no adapter, so nothing is listed.
        binding.recyclerView.adapter = type?.let { GallerySectionAdapter(requireContext(), viewModel.sections, it) }
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Home navigation always ends selection mode, which in turn resets the menu through the
        // selectionMode observer.
        viewModel.exitSelectionMode()
    }

    private fun scrollToPosition(position: Int) {
        // Skips NO_POSITION and out-of-range positions; for example, a saved tab of 12 with 10
        // items does not scroll.
        if (position != RecyclerView.NO_POSITION) {
            if (position < layoutManager.getItemCount()) {
                layoutManager.scrollToPosition(position)
            }
        }
    }

    companion object {

    }
}
