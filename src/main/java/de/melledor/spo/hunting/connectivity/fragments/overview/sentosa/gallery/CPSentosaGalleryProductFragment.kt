/*
 * Shows a product's media gallery as a list and ties a view model's observable state to the
 * options menu and the list adapter. Observers set up in onCreate rebuild the adapter and swap
 * menus when the gallery type, selectability or selection mode change. onViewCreated subscribes to
 * the load, delete, download and preview commands, turning results into navigation and errors into
 * toasts. Menu taps go to the navigator or flip view model state, and dialog callbacks keyed by
 * the companion ids start deletion or download.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.kbeanie.multipicker.utils.FileUtils
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.sentosa.SentosaGallerySectionAdapter
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryProductNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryProductViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryProductBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeValue
import de.melledor.spo.hunting.shared.extensions.showToast
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import io.reactivex.Observable
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class CPSentosaGalleryProductFragment : BaseFragment<FragmentConnectedProductsSentosaGalleryProductBinding>(), QuestionDialogCallback, DoubleAnswerQuestionDialogCallback {

    @Inject lateinit var viewModel: CPSentosaGalleryProductViewModel
    @Inject lateinit var navigator: ICPSentosaGalleryProductNavigator

    /**
     * Assigned in onViewCreated and read by setUpGalleryAdapter, so any earlier adapter setup
     * would throw on the uninitialized lateinit.
     */
    lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutResId() = R.layout.fragment_connected_products_sentosa_gallery_product

    override fun shouldRegisterEventBus() = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel and navigator are set before onCreate
        // reads them.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
        // Without this flag the framework would not call onCreateOptionsMenu, and the menu swaps
        // below would have no menu to work on.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null gallery type leaves the current adapter and menu untouched.
        viewModel.galleryType.observeValue { galleryType ->
            if (galleryType != null) {
                setUpGalleryAdapter(galleryType)
                inflateMenu(galleryType.menuId)
            }
        }

        // Turning selectable off restores the gallery type's own menu, and turning it on shows the
        // selection menu with nothing counted as selected.
        viewModel.selectable.observeBoolean { isSelectable ->
            updateMenuState(isSelectable, false)
        }

        // Always passes isSelectionMode = true, so this value only picks the menu: true gives
        // menu_gallery_selectable and false gives menu_gallery_selection.
        viewModel.selectionMode.observeBoolean { isSelectionMode ->
            updateMenuState(isSelectionMode = true, isAnyItemSelected = isSelectionMode)
        }

        // Item taps in the adapter end up in onItemClick, which starts a preview download.
        viewModel.itemClickHandler = ::onItemClick

        viewModel.disposeWith(disposeBag)
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Delivered because shouldRegisterEventBus returns true; leaving via home navigation
        // clears any selection.
        viewModel.deselectAll()
    }

    /**
     * Ignores layoutMenu and always returns the same menu resource.
     */
    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_sentosa_gallery_product

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Kept so that later inflateMenu calls from the observers can replace the menu's contents.
        this.menu = menu
        this.menuInflater = inflater

        // If the gallery type is not yet known, null is passed on.
        inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        layoutManager = LinearLayoutManager(requireContext())

        viewModel.galleryType.getFieldValue()?.let { galleryType ->
            setUpGalleryAdapter(galleryType)
        }

        // Emits the selected tab position every time it changes
        val selectedTabPosition = viewModel.selectedCount
        // Bridges the data-binding field into Rx; setCancellable removes the callback on dispose
        // so the field no longer holds the emitter.
        Observable.create<Int> { emitter ->
            val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    emitter.onNext(selectedTabPosition.get())
                }
            }
            selectedTabPosition.addOnPropertyChangedCallback(callback)
            emitter.setCancellable { selectedTabPosition.removeOnPropertyChangedCallback(callback) }
        }.subscribe {
            val position = SentosaGalleryTab.OnProduct.position

            // A value equal to the OnProduct tab position reloads the gallery, and any other value
            // clears the selection.
            if (it == position) {
                viewModel.loadGalleryCommand(Unit)
            } else {
                viewModel.deselectAll()
            }
        }.disposeWith(activeStateDisposeBag)

        viewModel.deleteSelectedCommand
                .errors
                .subscribe {
                    requireContext().showToast(R.string.service_connection_error)
                }.disposeWith(disposeBag)

        viewModel.downloadSelectedCommand
                .results
                .subscribe { filePaths ->
                    requireContext().let {
                        // Registers the downloaded files with the media scanner before opening the
                        // cart and confirming with a toast.
                        MediaScannerConnection.scanFile(it, filePaths.toTypedArray(), null, null)

                        navigator.openCart()

                        it.showToast(R.string.added_to_your_product_manager_list)
                    }
                }.disposeWith(activeStateDisposeBag)

        viewModel.downloadSelectedCommand
                .errors
                .subscribe {
                    requireContext().showToast(R.string.service_connection_error)
                }.disposeWith(activeStateDisposeBag)

        viewModel.downloadPreviewCommand
                .results
                .subscribe { model -> navigator.openProduct(model) }
                .disposeWith(activeStateDisposeBag)

        viewModel.downloadPreviewCommand
                .errors
                .subscribe {
                    requireContext().showToast(R.string.service_connection_error)
                }.disposeWith(disposeBag)

        viewModel.loadGalleryCommand
                .errors
                .subscribe {
                    requireContext().showToast(R.string.service_connection_error)
                }.disposeWith(disposeBag)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // If the fragment still had selection on, the home icon is reset the same way the
        // non-selection branch of updateMenuState does it.
        if (viewModel.selectable.getBooleanValue()) {
            changeHomeIcon(false, true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_to_cart -> navigator.openOrderForm()

            R.id.menu_close_gallery -> navigator.closeGallery()

            R.id.menu_settings -> navigator.openPreview()

            // With selection enabled, sharing goes through the navigator; otherwise a system
            // chooser sends the gallery's external files directory as an image stream.
            R.id.menu_share -> if (viewModel.selectionEnabled) {
                navigator.openShare()
            } else {
                val intent = Intent()
                val path = FileUtils.getExternalFilesDir(viewModel.currentPathName, requireContext())

                intent.apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, path)
                    type = "image/*"
                }

                startActivity(Intent.createChooser(intent, null))
            }

            R.id.menu_toggle_gallery_type -> viewModel.toggleGalleryType()

            // Flipping selectable fires the selectable observer in onCreate, which then swaps the
            // menu.
            R.id.menu_toggle_selection -> viewModel.selectable.let {
                it.setBooleanValue(!it.getBooleanValue())
            }

            R.id.menu_delete -> navigator.openDetails()
        }

        // Reports every item as handled, including ids not matched above.
        return true
    }

    override fun onConfirmed(id: Long) {
        when (id) {
            // Confirming the download dialog passes false, and dismissing it (onDismissed) passes
            // true.
            ID_DOWNLOAD_ORIGINAL -> downloadSelectedMedia(false)

            ID_DELETE_SELECTED -> viewModel.deleteSelectedCommand(false)
        }
    }

    override fun onDismissed(id: Long) {
        if (id == ID_DOWNLOAD_ORIGINAL) {
            downloadSelectedMedia(true)
        }
    }

    private fun onItemClick(model: SentosaGalleryModel) {
        viewModel.downloadPreviewCommand(model)
    }

    private fun downloadSelectedMedia(isOriginal: Boolean) {
        val currentPathName = viewModel.currentPathName
        // The target directory comes from the view model's current path name under the app's
        // external files dir.
        val path = FileUtils.getExternalFilesDir(currentPathName, requireContext())

        viewModel.downloadSelectedCommand(DownloadSelectedMediaRequest(path, isOriginal))
    }

    private fun updateMenuState(isSelectionMode: Boolean, isAnyItemSelected: Boolean) {
        // For example, isSelectionMode = true with isAnyItemSelected = false switches the home
        // icon with (true, false) and yields menu_gallery_selection.
        val menuId: Int? = if (isSelectionMode) {
            changeHomeIcon(true, false)

            if (isAnyItemSelected) R.menu.menu_gallery_selectable else R.menu.menu_gallery_selection
        } else {
            changeHomeIcon(false, true)

            // May be null when no gallery type is set yet.
            viewModel.galleryType.getFieldValue()?.menuId
        }

        inflateMenu(menuId)
    }

    private fun setUpGalleryAdapter(galleryType: GalleryType) {
        binding.selectAllLayout.itemList.apply {
            layoutManager = this@CPSentosaGalleryProductFragment.layoutManager

            // Builds a new adapter on each call from the view model's sections, so a gallery type
            // change redraws the whole list.
            adapter = SentosaGallerySectionAdapter(requireContext(), viewModel.sections, galleryType)
        }
    }

    companion object {
        /**
         * These ids must match the ones given to the question dialogs, since onConfirmed and
         * onDismissed branch on them.
         */
        private const val ID_DOWNLOAD_ORIGINAL = 101L
        private const val ID_DELETE_SELECTED = 100L
    }
}
