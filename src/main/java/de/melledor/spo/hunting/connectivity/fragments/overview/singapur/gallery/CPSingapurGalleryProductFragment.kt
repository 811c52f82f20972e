/*
 * Hosts a Singapur product gallery as a vertical list and keeps its adapter, options menu and home
 * icon in step with the view model. Changes to galleryType rebuild the adapter and menu, while
 * selectionMode and loading choose between the selection menus and the gallery menu. Errors from
 * the delete and download commands go to the navigator with the failed files when they are a
 * NotAllFilesProcessedException, and show a toast otherwise. Download results are handed to the
 * media scanner before the list is refreshed. The parent fragment and the question dialogs trigger
 * reloads, deletions and downloads through the listener and the dialog callbacks.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.content.Context
import android.os.Bundle
import android.media.MediaScannerConnection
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
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.MediaScanCompletedListener
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.ICPSingapurGalleryProductNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryProductViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurGalleryProductBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

internal class CPSingapurGalleryProductFragment : BaseFragment<FragmentConnectedProductsSingapurGalleryProductBinding>(), QuestionDialogCallback, DoubleAnswerQuestionDialogCallback {

    @Inject
    lateinit var viewModel: CPSingapurGalleryProductViewModel

    @Inject
    lateinit var navigator: ICPSingapurGalleryProductNavigator

    @Inject
    lateinit var galleryPathProvider: IGalleryPathProvider<ICPGalleryItemModel>

    /**
     * One instance is created in onViewCreated and handed to every rebuilt adapter, so
     * scrollToPosition and the saved index always refer to the same manager.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Each gallery type change rebuilds the adapter and menu, then returns to the index saved
        // just before the toggle in onOptionsItemSelected.
        viewModel.galleryType.observe {
            setupGalleryAdapter(it)
            inflateMenu(it?.menuId)
            scrollToPosition(viewModel.selectedIndex)
        }

        viewModel.selectionMode.observe {

            // A selection mode change always passes false, so the special selection menu appears
            // only through the loading observer.
            updateOptionsMenu(it, false)
        }

        viewModel.loading.observe {

            // Re-evaluates with the current selection mode, so selecting while loading shows
            // home_specialselection and selecting while idle shows home_selection.
            updateOptionsMenu(viewModel.selectionMode.getBooleanValue(), it)
        }

        viewModel.deleteMediaCommand
            .errors
            .subscribe {

                // On a partial failure only the failed files are passed on; any other error just
                // shows a toast.
                if (it is NotAllFilesProcessedException)
                {
                    navigator.updateProducts(it.failedFiles)
                }
                else
                {
                    Toast.makeText(requireContext(), getString(R.string.common_failure_download_gallery), Toast.LENGTH_SHORT).show()
                }
            }
            .disposeWith(disposeBag)

        viewModel.downloadSelectedMediaCommand
            .errors
            .subscribe {

                if (it is NotAllFilesProcessedException)
                {
                    navigator.showProducts(it.failedFiles)
                }
                else
                {
                    Toast.makeText(requireContext(), getString(R.string.common_failure_download_gallery), Toast.LENGTH_SHORT).show()
                }
            }
            .disposeWith(disposeBag)

        viewModel.downloadSelectedMediaCommand
            .results
            .subscribe { filePaths ->

                context?.let {

                    // Registers the downloaded paths with the system media scanner. If the
                    // fragment is detached, the whole block is skipped, so neither the refresh nor
                    // the toast happens.
                    MediaScannerConnection.scanFile(it, filePaths.toTypedArray(), null, MediaScanCompletedListener())

                    navigator.refreshList()

                    Toast.makeText(it, it.getString(R.string.common_confirmation_files_downloaded), Toast.LENGTH_SHORT).show()
                }
            }
            .disposeWith(disposeBag)

        // The cast throws unless the parent is a CPSingapurGalleryFragment. The listener reloads
        // the gallery on true and leaves selection mode on false.
        with (parentFragment as CPSingapurGalleryFragment) {

            productFragmentListener = {

                if (it)
                    this@CPSingapurGalleryProductFragment.viewModel.loadGalleryCommand.execute()
                else
                    this@CPSingapurGalleryProductFragment.viewModel.exitSelectionMode()
            }
        }

        viewModel.disposeWith(disposeBag)
    }

    override fun onAttach(context: Context)
    {
        // Injection runs before super.onAttach so that viewModel and navigator are set before
        // onCreate subscribes to them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)

        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Builds the first adapter from the current value, because the observer may have run
        // before the view and layout manager existed.
        setupGalleryAdapter(viewModel.galleryType.getFieldValue())

        scrollToPosition(viewModel.selectedIndex)
    }

    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_singapur_gallery_product

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        super.onCreateOptionsMenu(menu, inflater)

        inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        when (item.itemId)
        {
            // Details
            R.id.home_menuDetails -> navigator.openDetails()

            // Searching
            R.id.home_menuSearch -> navigator.openSearch()

            // Filtering
            R.id.home_menuFilter -> navigator.openFilter()

            // Select
            R.id.home_menuSelect -> viewModel.toggleSelectionMode()

            // Overview
            R.id.home_menuOverview -> navigator.goBack()

            // Toggle Gallery
            R.id.home_menuGalleryType ->
            {
                // Stores the first visible row before the toggle, so the galleryType observer can
                // scroll back to it in the new layout.
                viewModel.selectedIndex = layoutManager.findFirstVisibleItemPosition()

                viewModel.toggleGalleryType()
            }

            else -> { }
        }

        // Returns true for every item, unknown ids included, so the selection is always reported
        // as handled.
        return true
    }

    override fun onDestroyView()
    {
        super.onDestroyView()

        // Leaving the view during selection restores the normal home icon, which updateOptionsMenu
        // had replaced.
        if (viewModel.selectionMode.getBooleanValue())
            changeHomeIcon(false, true)
    }

    override fun shouldRegisterEventBus(): Boolean
    {
        return true
    }

    @Subscribe
    fun onHomeNavigationSelected(@Suppress("UNUSED_PARAMETER") event: HomeNavigationSelectedEvent)
    {
        // Any home navigation event ends selection mode, whatever the event carries.
        viewModel.exitSelectionMode()
    }

    override fun getLayoutResId()= R.layout.fragment_connected_products_singapur_gallery_product

    private fun downloadSelectedMedia(onlySelected: Boolean)
    {
        // The target directory comes from the view model's current path. onlySelected limits the
        // download to the selected items.
        DownloadSelectedMediaRequest(
            FileUtils.getExternalFilesDir(viewModel.getCurrentPath(), requireContext()),
            onlySelected
        )
        .let {

            viewModel.downloadSelectedMediaCommand.execute(it)
        }
    }

    private fun updateOptionsMenu(isSelectionMode: Boolean, showSpecialMenuItems: Boolean)
    {
        (if (isSelectionMode)
        {
            changeHomeIcon(true, false)

            if (showSpecialMenuItems)
                R.menu.home_specialselection
            else
                R.menu.home_selection
        }
        else
        {
            changeHomeIcon(false, true)

            viewModel.galleryType.getFieldValue()?.menuId

        }).let {

            inflateMenu(it)
        }
    }

    private fun scrollToPosition(position: Int)
    {
        // Skips NO_POSITION and any index past the current item count; for example, a saved index
        // of 12 with 5 items causes no scroll.
        if (position != RecyclerView.NO_POSITION)
        {
            if (position < layoutManager.itemCount)
                layoutManager.scrollToPosition(position)
        }
    }

    private fun setupGalleryAdapter(galleryType: GalleryType?)
    {
        with (binding.recyclerView) {

            layoutManager = this@CPSingapurGalleryProductFragment.layoutManager

            // No adapter without a gallery type or an attached context
            adapter = galleryType?.let { type ->
                this@CPSingapurGalleryProductFragment.context?.let {
                    GallerySectionAdapter(it, viewModel.sections, type)
                }
            }
        }
    }

    override fun onConfirmed(id: Long)
    {
        when (id)
        {
            // Dialog id 222 starts deleteMediaCommand with false. Confirming dialog 333 downloads
            // with onlySelected false, and other ids are ignored.
            222L -> viewModel.deleteMediaCommand.execute(false)

            333L -> downloadSelectedMedia(false)
        }
    }

    override fun onDismissed(id: Long)
    {
        when (id)
        {
            // Dismissing dialog 333 downloads only the selected items, so both answers of that
            // dialog lead to a download.
            333L -> downloadSelectedMedia(true)
        }
    }

    companion object
}
