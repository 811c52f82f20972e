/*
 * Shows a local gallery as a sectioned vertical list and drives its options menu from view-model
 * state. In onCreate the fragment observes the view model's galleryType, selectionMode and loading
 * fields. Each change either rebinds the list adapter or re-inflates the menu through inflateMenu.
 * Menu actions and confirmations call the view model's commands or the navigator, and sharing
 * builds one multi-item send intent from the selected items. The refresh command runs once the
 * view exists, after storage permission is held on Android Q and later, and refreshImageGallery
 * runs again on every resume.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.GallerySectionAdapter
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryLocalNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryLocalViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryLocalBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.observeInt
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPDelhiGalleryLocalFragment :
    PermissionFragment<FragmentConnectedProductsDelhiGalleryLocalBinding>() {

    companion object;

    @Inject
    lateinit var viewModel: CPDelhiGalleryLocalViewModel

    @Inject
    lateinit var navigator: ICPDelhiGalleryLocalNavigator

    /**
     * Assigned in onViewCreated and read by bindGallery; being lateinit, reading it before that
     * assignment throws.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * In selection mode, the home icon is switched and one of two selectable menus is chosen, the
     * select-all variant only when shouldShowMenu is true. Otherwise the home icon is restored and
     * the menu comes from the current gallery type, which is null when no type is set.
     */
    private fun updateMenuState(shouldShowSelectable: Boolean, shouldShowMenu: Boolean) {
        val menuId = if (shouldShowSelectable) {
            changeHomeIcon(true, false)
            if (shouldShowMenu) R.menu.menu_delhi_gallery_selectable_select_all else R.menu.menu_delhi_gallery_selectable
        } else {
            changeHomeIcon(false, true)
            viewModel.galleryType.getFieldValue()?.menuId
        }

        inflateMenu(menuId)
    }

    /**
     * Builds a fresh GallerySectionAdapter over viewModel.sections for the given type. When the
     * fragment is not added, the adapter is set to null instead, because requireContext would
     * throw while detached.
     */
    private fun bindGallery(galleryType: GalleryType) {
        with(binding.listWithSelectAllBinding.itemList) {
            layoutManager = this@CPDelhiGalleryLocalFragment.layoutManager
            val sections = if (isAdded) GallerySectionAdapter(requireContext(), viewModel.sections, galleryType) else null
            adapter = sections
        }
    }

    private fun onItemClick(galleryItem: ICPGalleryItemModel) {
        navigator.showLocalPreview(galleryItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null types are skipped; a non-null type both rebinds the list and swaps the menu to that
        // type's layout.
        viewModel.galleryType.observeField { galleryType ->
            if (galleryType != null) {
                bindGallery(galleryType)
                inflateMenu(galleryType.menuId)
            }
        }
        // Toggling selection mode always passes false, so entering it shows the plain selectable
        // menu rather than the select-all variant.
        viewModel.selectionMode.observeBoolean { updateMenuState(it, false) }
        // Loading keeps the current selection mode; loading picks the select-all variant.
        viewModel.loading.observeBoolean { updateMenuState(viewModel.selectionMode.get(), it) }
        // The view model invokes this reference when an item is tapped, which opens the local
        // preview.
        viewModel.onItemClick = ::onItemClick

        // Ties the view model's subscriptions to activeStateDisposeBag.
        viewModel.addToDisposeBag(activeStateDisposeBag)
    }

    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_delhi_gallery_local

    /**
     * Stores the menu and inflater so the observers' later inflateMenu calls have something to
     * inflate into, then inflates the current type's menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater

        val menuId = viewModel.galleryType.getFieldValue()?.menuId
        inflateMenu(menuId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemGallerySelectable -> viewModel.toggleSelectionMode()
            R.id.menuItemGallerySelectableShare -> {
                // When select-all is enabled, share sends nothing and navigates back to the
                // overview instead.
                if (!viewModel.isSelectAllEnabled) {
                    val uris = ArrayList<Uri>()
                    for (selectedItem in viewModel.selectedItems) {
                        val galleryItemModel = selectedItem.galleryItemModel
                        // Items with a known file path are shared directly, others via the FileProvider
                        val uri = if (galleryItemModel.file.isNotEmpty()) {
                            val filePath = galleryItemModel.file
                            Uri.parse(filePath)
                        } else {
                            val galleryPath = viewModel.galleryPathProvider.providePath(galleryItemModel)
                            FileProvider.getUriForFile(
                                viewModel.context,
                                "de.melledor.spo.hunting.provider",
                                File(galleryPath, galleryItemModel.name)
                            )
                        }
                        uris.add(uri)
                    }
                    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    intent.type = "image/*"
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, null))
                } else {
                    navigator.navigateBackToOverview()
                }
            }
            R.id.menuItemFilter -> navigator.showFilters()
            R.id.menuItemGallerySelectableAdd -> {
                if (!viewModel.isSelectAllEnabled) {
                    navigator.navigateToOverviewDetails()
                } else {
                    navigator.navigateBackToOverview()
                }
            }
            R.id.menuItemGalleryInfo -> navigator.showInfo()
            R.id.menuItemSyncGallery -> viewModel.toggleGalleryType()
        }

        // Every item, recognised or not, is reported as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@CPDelhiGalleryLocalFragment.viewModel
            loading = viewModel.selectAll
            requireContext().let {
                layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            }
        }

        viewModel.galleryType.getFieldValue()?.let { galleryType ->
            bindGallery(galleryType)
        }

        // When the selected count equals GalleryTab.OnProduct.position, selection mode is exited;
        // any other count does nothing.
        viewModel.selectedCount.observeInt {
            when (it) {
                GalleryTab.OnProduct.position -> viewModel.exitSelectionMode()
            }
        }

        // Below Q, or with permission already held, the refresh runs at once; otherwise it waits
        // for onStoragePermissionGranted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasStoragePermissions()) {
            requestStoragePermissions()
        } else {
            executeCommand(viewModel.refreshCommand)
        }
    }

    override fun onStoragePermissionGranted() {
        executeCommand(viewModel.refreshCommand)
    }

    override fun onConfirmed(requestCode: Long) {
        when (requestCode) {
            // Confirmation 111L deletes the selected items; mapNotNull drops items without an id,
            // so only known ids reach deleteCommand.
            111L -> {
                val ids = viewModel.selectedItems.mapNotNull { it.galleryItemModel.id }
                viewModel.deleteCommand.execute(ids)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_delhi_gallery_local

    /**
     * Registration is needed for onHomeNavigationSelected to receive events.
     */
    override fun shouldRegisterEventBus(): Boolean = true

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModel and navigator are set before the rest
        // of the lifecycle runs; setHasOptionsMenu makes the fragment receive onCreateOptionsMenu.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        viewModel.exitSelectionMode()
    }

    /**
     * Reloads the image gallery each time the fragment returns to the foreground, in addition to
     * the refresh started in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshImageGallery()
    }

}
