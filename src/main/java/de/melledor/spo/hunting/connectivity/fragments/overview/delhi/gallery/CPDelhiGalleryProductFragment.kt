/*
 * Shows a connected product's media gallery in a list and keeps the options menu in step with the
 * view model's gallery type, selection mode and loading state. It also turns the view model's
 * load, delete, download and preview command results and errors into navigation, toasts, media
 * scans and retries. Injection happens in onAttach. onCreate sets up the field observers that
 * rebuild the menu. onViewCreated creates the layout manager and subscribes to the command
 * streams, putting some subscriptions in disposeBag and others in activeStateDisposeBag. Resuming
 * cancels a pending disconnection of the product, and pausing schedules one.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.databinding.Observable as BindingObservable
import androidx.recyclerview.widget.LinearLayoutManager
import com.kbeanie.multipicker.utils.FileUtils
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.GallerySectionAdapter
import de.melledor.spo.hunting.connectivity.exceptions.NotAllFilesProcessedException
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryProductNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductViewModel
import de.melledor.spo.hunting.connectivity.workmanager.IDelhiDisconnectionScheduler
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryProductBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.showToast
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import io.reactivex.Observable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class CPDelhiGalleryProductFragment :
    BaseFragment<FragmentConnectedProductsDelhiGalleryProductBinding>(), QuestionDialogCallback,
    DoubleAnswerQuestionDialogCallback {

    @Inject
    lateinit var viewModel: CPDelhiGalleryProductViewModel

    @Inject
    lateinit var disconnectionScheduler: IDelhiDisconnectionScheduler

    @Inject
    lateinit var navigator: ICPDelhiGalleryProductNavigator

    lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutResId() = R.layout.fragment_connected_products_delhi_gallery_product

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel, navigator and disconnectionScheduler
        // are already set when onCreate and later callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Without this, onCreateOptionsMenu is never called, and the menu and inflater it stores
        // for inflateMenu stay unset.
        setHasOptionsMenu(true)
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Leaving for the home screen always drops selection mode.
        viewModel.exitSelectionMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null gallery type is ignored. Each non-null value builds a new adapter for that type
        // and inflates the type's own menu.
        viewModel.galleryType.observeField {
            it?.let {
                showGallery(it)
                inflateMenu(it.menuId)
            }
        }

        // Selection changes always pass loading as false, so entering selection mode shows the
        // selected-items menu even while a load is running.
        viewModel.selectionMode.observeBoolean {
            updateOptionsMenu(it, false)
        }

        viewModel.loading.observeBoolean {
            // Loading changes pass the current selection mode, so in selection mode the result is
            // either the loading menu or the selected-items menu.
            updateOptionsMenu(viewModel.selectionMode.getBooleanValue(), it)
        }

        // Videos are first fetched through downloadPreviewCommand, whose results open the preview
        // further down. Every other file type opens the preview at once.
        viewModel.onItemClick = {
            when (it.type) {
                FileType.Video -> viewModel.downloadPreviewCommand(it)
                else -> navigator.showProductPreview(it)
            }
        }

        viewModel.addToDisposeBag(disposeBag)
    }

    /**
     * Example: with selectionMode true and isLoading true, the loading menu is chosen. With
     * selectionMode false, the gallery type's menuId is chosen, which is null when no gallery type
     * is set yet. changeHomeIcon gets (true, false) in selection mode and (false, true) otherwise.
     */
    fun updateOptionsMenu(selectionMode: Boolean, isLoading: Boolean) {
        val menuId = if (selectionMode) {
            changeHomeIcon(true, false)
            when {
                isLoading -> R.menu.menu_delhi_cloud_items_loading
                else -> R.menu.menu_delhi_cloud_items_selected
            }
        } else {
            changeHomeIcon(false, true)
            viewModel.galleryType.getFieldValue()?.menuId
        }

        inflateMenu(menuId)
    }

    /**
     * The argument is ignored; the same menu resource is returned every time.
     */
    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_delhi_gallery_product

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater

        // The first inflation follows only the gallery type, whatever the selection state is.
        val menuId = viewModel.galleryType.getFieldValue()?.menuId
        inflateMenu(menuId)
    }

    /**
     * layoutManager is assigned in onViewCreated, so this needs to run after that point and while
     * binding is available.
     */
    fun showGallery(galleryType: GalleryType) {
        with(binding.listWithSelectAllBinding.itemList) {
            layoutManager = this@CPDelhiGalleryProductFragment.layoutManager
            adapter = GallerySectionAdapter(requireContext(), viewModel.sections, galleryType)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Puts the home icon back if the view goes away while items are still selected.
        if (viewModel.selectionMode.getBooleanValue())
            changeHomeIcon(false, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Must come before showGallery below, which hands this instance to the list.
        layoutManager = LinearLayoutManager(requireContext())

        viewModel.galleryType.getFieldValue()?.let { showGallery(it) }

        val selectedCount = viewModel.selectedCount
        // Emits the field's value on every property change and detaches the callback on dispose
        Observable.create<Int> { emitter ->
            val callback = object : BindingObservable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: BindingObservable?, propertyId: Int) {
                    emitter.onNext(selectedCount.get())
                }
            }
            selectedCount.addOnPropertyChangedCallback(callback)
            emitter.setCancellable { selectedCount.removeOnPropertyChangedCallback(callback) }
        }
            .subscribe {
                val selectedGallery = it

                // A count equal to GalleryTab.OnProduct.position reloads the gallery. Any other
                // count exits selection mode, so every change of selectedCount does one of the
                // two.
                when (selectedGallery) {
                    GalleryTab.OnProduct.position -> viewModel.loadGalleryCommand(Unit)
                    else -> viewModel.exitSelectionMode()
                }
            }.addToDisposeBag(activeStateDisposeBag)


        // A partial delete failure opens the product item list with the failed files. Any other
        // error only shows a toast.
        viewModel.deleteSelectedCommand.errors
            .subscribe {
                when (it) {
                    is NotAllFilesProcessedException -> navigator.showProductItems(it.failedFiles)
                    else -> requireContext().showToast(R.string.error_unknown_file)
                }
            }.addToDisposeBag(disposeBag)



        viewModel.downloadSelectedCommand.results
            .subscribe {
                val context = requireContext()
                // The downloaded paths are handed to the media scanner so other apps can see them,
                // before the listing is refreshed.
                MediaScannerConnection.scanFile(context, it.toTypedArray(), null, null)
                navigator.notifyRefresh()

                context.showToast(R.string.cp_download_info)
            }.addToDisposeBag(activeStateDisposeBag)

        // Same split as for delete, but failed downloads are shown in the local item list.
        viewModel.downloadSelectedCommand.errors
            .subscribe {
                when (it) {
                    is NotAllFilesProcessedException -> navigator.showLocalItems(it.failedFiles)
                    else -> requireContext().showToast(R.string.error_unknown_file)
                }
            }.addToDisposeBag(activeStateDisposeBag)

        viewModel.downloadPreviewCommand.results
            .subscribe {
                navigator.showProductPreview(it)
            }.addToDisposeBag(activeStateDisposeBag)

        viewModel.downloadPreviewCommand.errors
            .subscribe {
                requireContext().showToast(R.string.error_unknown_file)
            }.addToDisposeBag(disposeBag)

        // Retry loading the gallery two seconds after a failure
        viewModel.loadGalleryCommand.errors
            .subscribe {
                // A new single-thread executor is made per failure. shutdown still lets the
                // already scheduled task run, so the reload happens on that executor's thread, not
                // the main thread. A load that keeps failing schedules another retry each time.
                val scheduledExecutor = Executors.newSingleThreadScheduledExecutor()
                scheduledExecutor.schedule(GalleryProductRunnable(this), 2, TimeUnit.SECONDS)
                scheduledExecutor.shutdown()
            }.addToDisposeBag(disposeBag)
    }

    /**
     * Holds a strong reference to the fragment until the delayed run fires.
     */
    private class GalleryProductRunnable(private val fragment: CPDelhiGalleryProductFragment) :
        Runnable {
        override fun run() {
            fragment.viewModel.loadGalleryCommand(Unit)
        }
    }

    /**
     * Returns true for every item, including ids not matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_navigate_back -> navigator.navigateBackToOverview()
            R.id.menu_cloud_filters -> navigator.showFilters()
            R.id.menu_cloud_grid -> viewModel.toggleSelectionMode()
            R.id.menu_product_info -> navigator.showInfo()
            R.id.menu_delete -> navigator.onPreviewClosed()
            R.id.menu_local_gallery -> viewModel.toggleGalleryType()

            // With several items selected this only navigates. Otherwise a share chooser is opened
            // for the file at the view model's current path, typed as any image.
            R.id.menu_connect_with_other_product -> if (viewModel.isMultiSelect)
                navigator.navigateToOverviewDetails()
            else {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getExternalFilesDir(viewModel.getCurrentPath(), requireContext()))
                intent.type = "image/*"
                startActivity(Intent.createChooser(intent, null))
            }
        }

        return true
    }

    /**
     * Dialog 101 leads to a download on both answers: dismissing passes overwrite true, confirming
     * passes false. Dialog 100 only acts on confirm.
     */
    override fun onDismissed(dialogId: Long) {
        if (dialogId == 101L)
            downloadSelectedMedia(true)
    }

    override fun onConfirmed(dialogId: Long) {
        when (dialogId) {
            100L -> viewModel.deleteSelectedCommand(false)
            101L -> downloadSelectedMedia(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // Being visible again cancels any disconnection scheduled by onPause.
        disconnectionScheduler.cancelDisconnection()
    }

    override fun onPause() {
        // Scheduled before super.onPause. A missing model or serial number passes an empty string.
        disconnectionScheduler.scheduleDisconnection(viewModel.model.getFieldValue()?.serialNumber ?: "")
        super.onPause()
    }

    fun downloadSelectedMedia(overwrite: Boolean) {
        // Uses the same current-path lookup as the share action, so downloads go to the directory
        // that sharing reads from.
        val filePath = FileUtils.getExternalFilesDir(viewModel.getCurrentPath(), requireContext())
        viewModel.downloadSelectedCommand(DownloadSelectedMediaRequest(filePath, overwrite))
    }

    companion object
}
