/*
 * Shows locally stored gallery images in sections and keeps the options menu in step with the view
 * model's gallery type and selection state. Observers set up in onCreate rebuild the section
 * adapter and swap the menu whenever the gallery type, selectable flag or selection mode changes.
 * They rely on the menu and inflater captured in onCreateOptionsMenu and on the layout manager
 * created in onViewCreated. The gallery loads once storage permission is present, either at view
 * creation or after it is granted, and it refreshes again on every resume. Menu actions go to the
 * navigator, except sharing selected items, which builds a multi-item send intent here.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.sentosa.SentosaGallerySectionAdapter
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.GalleryTab
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryLocalNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryLocalViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryLocalBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.observeInt
import de.melledor.spo.hunting.shared.extensions.runCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

import java.io.File

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPSentosaGalleryLocalFragment : PermissionFragment<FragmentConnectedProductsSentosaGalleryLocalBinding>() {

    companion object {
        /**
         * Request id checked in onConfirmed; a confirmation with any other id does nothing here.
         */
        private const val CONFIRM_DELETE_ID = 111L
    }

    @Inject
    lateinit var viewModel: CPSentosaGalleryLocalViewModel

    @Inject
    lateinit var navigator: ICPSentosaGalleryLocalNavigator

    private lateinit var layoutManager: LinearLayoutManager

    override fun getLayoutResId() = R.layout.fragment_connected_products_sentosa_gallery_local

    override fun shouldRegisterEventBus() = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and navigator are set before onCreate
        // registers observers on them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new gallery type rebuilds the adapter for that type and shows that type's menu; a null
        // value is ignored.
        viewModel.galleryType.observeField {
            it?.let { type ->
                setupSectionAdapter(type)
                inflateMenu(type.menuId)
            }
        }

        // This path always passes selectionMode false, so turning selectable on shows the plain
        // selection menu until selectionMode emits true.
        viewModel.selectable.observeBoolean { selectable ->
            updateMenuState(selectable, false)
        }

        // Selectable is assumed true here, so a selection-mode change only switches between the
        // two selection menus.
        viewModel.selectionMode.observeBoolean { selectionMode ->
            updateMenuState(true, selectionMode)
        }

        // Item clicks reported by the view model end up in navigator.openItem.
        viewModel.itemClickHandler = ::onItemClick

        // Ties the view model's subscriptions to the base class's active-state dispose bag.
        viewModel.addToDisposeBag(activeStateDisposeBag)
    }

    private fun updateMenuState(
        selectable: Boolean,
        selectionMode: Boolean
    ) {
        // Example: selectable true with selectionMode true picks gallery_selection_local_selected.
        // Selectable false falls back to the gallery type's menu, which is null if no type is set
        // yet.
        val menuId = if (selectable) {
            changeHomeIcon(true, false)
            if (selectionMode) R.menu.gallery_selection_local_selected else R.menu.gallery_selection_local
        } else {
            changeHomeIcon(false, true)
            viewModel.galleryType.getFieldValue()?.menuId
        }
        inflateMenu(menuId)
    }

    private fun onItemClick(model: SentosaGalleryModel) {
        navigator.openItem(model.model)
    }

    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_sentosa_gallery_local

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeps the menu and inflater so that later inflateMenu calls from the observers can
        // rebuild the menu.
        this.menu = menu
        this.menuInflater = inflater
        val menuId = viewModel.galleryType.getFieldValue()?.menuId
        inflateMenu(menuId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_start -> {
                navigator.closeGallery()
            }
            R.id.navigation_info -> {
                // With a selection showing, info opens details; otherwise it opens the preview.
                if (viewModel.showSelection) {
                    navigator.openDetails()
                } else {
                    navigator.openPreview()
                }
            }
            R.id.navigation_share -> {
                navigator.openShare()
            }
            R.id.navigation_select -> {
                // Flipping selectable fires the selectable observer, which swaps the menu.
                viewModel.selectable.setBooleanValue(!viewModel.selectable.getBooleanValue())
            }
            R.id.gallery_menu_switch -> {
                viewModel.toggleGalleryType()
            }
            R.id.gallery_menu_share_local -> {
                // The cases are checked in order. A visible selection opens details, and no
                // network opens settings without building an intent. Only otherwise are the
                // selected files shared.
                when {
                    viewModel.showSelection -> navigator.openDetails()
                    !SystemServiceHelper.isNetworkAvailable(requireContext()) -> navigator.openSettings()
                    else -> {
                        // send multiple
                        val arrayList: ArrayList<Uri> = ArrayList()
                        for (item in viewModel.selectedItems) {
                            val model = item.galleryModel.model
                            val path = viewModel.galleryPathProvider.providePath(model)
                            val file = File(path, model.name)
                            // The authority string must match a FileProvider declared in the
                            // manifest, or getUriForFile throws.
                            val uri = FileProvider.getUriForFile(
                                viewModel.context,
                                "de.melledor.spo.hunting.provider",
                                file
                            )
                            arrayList.add(uri)
                        }
                        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList)
                        intent.type = "image/*"
                        startActivity(Intent.createChooser(intent, null))
                        // startActivity does not wait for the chooser, so selection mode ends as
                        // soon as the chooser is launched.
                        viewModel.exitSelectionMode()
                    }
                }
            }
        }
        // Returns true for every item id, including ones not handled above.
        return true
    }

    private fun setupSectionAdapter(type: GalleryType) {
        binding.selectAllListBinding.itemList.apply {
            layoutManager = this@CPSentosaGalleryLocalFragment.layoutManager
            // The observer can fire while the fragment is detached, when requireContext would
            // throw, so the adapter is cleared instead.
            adapter = if (isAdded) {
                SentosaGallerySectionAdapter(requireContext(), viewModel.sections, type)
            } else {
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.selectAllChecked = viewModel.selectionEnabled
        // The layout manager is created before the first setupSectionAdapter call because that
        // method reads this lateinit field.
        layoutManager = LinearLayoutManager(requireContext())
        viewModel.galleryType.getFieldValue()?.let {
            setupSectionAdapter(it)
        }
        viewModel.selectionCount.observeInt {
            // leave selection mode when the on-product tab is shown
            if (it == GalleryTab.OnProduct.position) {
                viewModel.exitSelectionMode()
            }
        }
        when {
            // Without storage access on a runtime-permission device, the first refresh waits for
            // onStoragePermissionGranted.
            supportsRuntimePermissions() && !hasStoragePermissions() -> requestStoragePermissions()
            else -> runCommand(viewModel.refreshCommand)
        }
    }

    override fun onConfirmed(requestId: Long) {
        if (requestId == CONFIRM_DELETE_ID) {
            // mapNotNull drops selected items whose model has no id; an empty selection passes an
            // empty list.
            viewModel.deleteCommand.execute(viewModel.selectedItems.mapNotNull { it.galleryModel.model.id })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so images changed while the fragment was in the background
        // appear.
        viewModel.refreshImageGallery()
    }

    override fun onStoragePermissionGranted() {
        runCommand(viewModel.refreshCommand)
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Received because shouldRegisterEventBus returns true; any home navigation event ends
        // selection mode.
        viewModel.exitSelectionMode()
    }
}
