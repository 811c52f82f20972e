/*
 * Shows the media of one Tokio gallery as a sectioned list, with a selection mode for deleting and
 * downloading several items. In onCreate it subscribes to the view model's gallery type, selection
 * mode and loading state, and to the results and errors of its delete, download and preview
 * commands. Changes to that state rebuild the adapter, the options menu and the home icon, while
 * command outcomes go to the navigator or to toasts. The view model's selectedIndex carries the
 * scroll position across gallery type switches. The layoutManager created in onViewCreated must
 * exist before anything scrolls or reads positions.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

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
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.MediaScanCompletedListener
import de.melledor.spo.hunting.connectivity.helpers.ui.IGalleryPathProvider
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryProductNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryProductViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioGalleryProductBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.showToast
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.models.consts.domain.FileType

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPTokioGalleryProductFragment : BaseFragment<FragmentConnectedProductsTokioGalleryProductBinding>(),
    QuestionDialogCallback,
    DoubleAnswerQuestionDialogCallback {

    /**
     * Dialog ids that onConfirmed and onDismissed use to tell the delete question from the
     * download question.
     */
    companion object {
        const val KEY_DELETE = 222L
        const val KEY_DOWNLOAD = 333L
    }

    @Inject
    lateinit var viewModel: CPTokioGalleryProductViewModel

    @Inject
    lateinit var navigator: ICPTokioGalleryProductNavigator

    @Inject
    lateinit var pathProvider: IGalleryPathProvider<ICPGalleryItemModel>

    /**
     * Created in onViewCreated; scrollToPosition and the switch menu item both read it, so they
     * only work after the view exists.
     */
    private lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_tokio_gallery_product
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before the base
        // class lifecycle uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    private fun scrollToPosition(position: Int) {
        // Skips NO_POSITION (-1), which findFirstVisibleItemPosition returns when nothing is
        // visible, and out-of-range indexes: a saved index 12 is ignored if the rebuilt list has
        // 10 items.
        if (position != RecyclerView.NO_POSITION && position < layoutManager.getItemCount()) {
            layoutManager.scrollToPosition(position)
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Delivered over EventBus because shouldRegisterEventBus returns true; leaving the gallery
        // through home navigation ends selection mode.
        viewModel.exitSelectionMode()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        layoutManager = LinearLayoutManager(requireContext())
        setupAdapter(viewModel.galleryType.getFieldValue())
        // Restores the position stored in the view model, for example the one captured when the
        // gallery type was switched.
        scrollToPosition(viewModel.selectedIndex)
    }

    /**
     * The layoutMenu argument is ignored; this fragment always supplies the same menu resource.
     */
    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_tokio_gallery_product

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Keeps menu and inflater so that later inflateMenu calls from the state observers can
        // rebuild the menu.
        this.menu = menu
        this.menuInflater = inflater
        inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.gallery_menu_item_camera -> {
                navigator.openCamera()
            }
            R.id.gallery_menu_item_details -> {
                navigator.openDetails()
            }
            R.id.gallery_menu_item_filter -> {
                navigator.openFilter()
            }
            R.id.gallery_menu_item_select -> {
                viewModel.toggleSelectionMode()
            }
            R.id.gallery_menu_item_switch -> {
                viewModel.selectedIndex = layoutManager.findFirstVisibleItemPosition() // Remember the scroll position
                viewModel.toggleGalleryType()
            }
            R.id.gallery_menu_item_share -> {
                navigator.openShare()
            }
            else -> {
            }
        }
        // Every item id, unknown ones included, is reported as handled.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // If the view goes away during selection mode, the home icon gets the same arguments
        // updateMenu uses outside selection mode.
        val inSelectionMode = viewModel.selectionMode.getBooleanValue()
        if (inSelectionMode) {
            changeHomeIcon(false, true)
        }
    }

    override fun onDismissed(dialogId: Long) {
        // Dismissing the download question still downloads, but only previews; ids other than
        // KEY_DOWNLOAD do nothing on dismiss.
        when (dialogId) {
            KEY_DOWNLOAD -> {
                downloadSelected(true)
            }
        }
    }

    override fun onConfirmed(dialogId: Long) {
        when (dialogId) {
            // Delete runs only on confirmation, never on dismissal.
            KEY_DELETE -> {
                viewModel.deleteMediaCommand.execute(false)
            }
            KEY_DOWNLOAD -> {
                downloadSelected(false)
            }
        }
    }

    private fun downloadSelected(previewOnly: Boolean) {
        // The copy target is derived from the view model's current path and the context;
        // previewOnly travels with it in the request.
        val copyToPath = FileUtils.getExternalFilesDir(viewModel.getCurrentPath(), requireContext())
        val request = DownloadSelectedMediaRequest(copyToPath, previewOnly)

        viewModel.downloadSelectedMediaCommand.execute(request)
    }

    private fun updateMenu(
        inSelectionMode: Boolean,
        loading: Boolean
    ) {
        // In selection mode the loading flag picks between two selection menus; otherwise the
        // gallery type's menuId is used, which is null when there is no gallery type.
        val menuId = if (inSelectionMode) {
            changeHomeIcon(true, false)

            if (loading) R.menu.gallery_selection_select_menu else R.menu.gallery_selection_menu
        } else {
            changeHomeIcon(false, true)

            viewModel.galleryType.getFieldValue()?.menuId
        }
        inflateMenu(menuId)
    }

    private fun setupAdapter(galleryType: GalleryType?) {
        // A null gallery type or a detached fragment (context null) leaves the list without an
        // adapter.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter =
            if (galleryType != null) context?.let {
                GallerySectionAdapter(
                    it,
                    viewModel.sections,
                    galleryType
                )
            } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each gallery type change rebuilds adapter and menu and then scrolls back to the index
        // captured when the switch item was tapped.
        viewModel.galleryType.observeField { galleryType ->
            setupAdapter(galleryType)
            inflateMenu(galleryType?.menuId)
            scrollToPosition(viewModel.selectedIndex)
        }

        viewModel.selectionMode.observeBoolean { inSelectionMode ->
            updateMenu(inSelectionMode, false)
        }

        // Loading changes choose the menu for the current selection mode.
        viewModel.loading.observeBoolean { loading ->
            updateMenu(viewModel.selectionMode.getBooleanValue(), loading)
        }

        // NotAllFilesProcessedException carries the files that failed, which the navigator lists;
        // any other error shows the error_download toast, the same text the download stream uses.
        viewModel.deleteMediaCommand.errors.subscribe { error ->
            if (error is NotAllFilesProcessedException) {
                navigator.showDeleteFailed(error.failedFiles)
            } else {
                val text = getString(R.string.error_download)
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        }.disposeWith(disposeBag)

        viewModel.downloadSelectedMediaCommand.errors.subscribe { error ->
            if (error is NotAllFilesProcessedException) {
                navigator.showDownloadFailed(error.failedFiles)
            } else {
                val text = getString(R.string.error_download)
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
            }
        }.disposeWith(disposeBag)

        // Successful downloads yield file paths, which are passed to the media scanner so they are
        // indexed. The scan, the completion screen and the toast only happen while a context
        // exists.
        viewModel.downloadSelectedMediaCommand.results.subscribe { filePaths ->
            context?.let { context ->
                MediaScannerConnection.scanFile(
                    context,
                    filePaths.toTypedArray(),
                    null,
                    MediaScanCompletedListener()
                )

                navigator.showDownloadCompleted()

                val text = context.getString(R.string.feedback_download_finished)
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }
        }.disposeWith(disposeBag)

        // Unlike the other subscriptions, this one is tied to activeStateDisposeBag rather than
        // disposeBag.
        viewModel.downloadPreviewMediaCommand.results.subscribe { item ->
            navigator.openItem(item)
        }.disposeWith(activeStateDisposeBag)

        viewModel.downloadPreviewMediaCommand.errors.subscribe {
            requireContext().showToast(R.string.error_download)
        }.disposeWith(disposeBag)

        (parentFragment as CPTokioGalleryFragment).productFragmentListener = { inSelectionMode ->
            if (inSelectionMode) {
                // The parent fragment (the cast requires a CPTokioGalleryFragment) reports
                // selection mode changes: entering reloads the gallery, leaving exits selection
                // mode here.
                executeCommand(viewModel.loadGalleryCommand)
            } else {
                viewModel.exitSelectionMode()
            }
        }

        // The view model's own subscriptions are released together with this fragment's
        // disposeBag.
        viewModel.disposeWith(disposeBag)

        // Videos first go through downloadPreviewMediaCommand and are opened from its results
        // stream; every other file type opens directly.
        viewModel.onItemClick = { item ->
            when (item.type) {
                FileType.Video -> {
                    viewModel.downloadPreviewMediaCommand.execute(item)
                }
                else -> {
                    navigator.openItem(item)
                }
            }
        }
    }
}
