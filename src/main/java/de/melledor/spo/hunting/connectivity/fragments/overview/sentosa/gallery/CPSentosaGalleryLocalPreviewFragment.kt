/*
 * Shows a swipeable pager of locally stored gallery items from the injected view model, keeping
 * viewModel.selectedIndex and the toolbar title in step with the visible page. The options menu
 * acts on the item at selectedIndex: it either shares it through a FileProvider chooser intent or
 * hands off to the navigator. Deletion runs from the confirmation callback for
 * REQUEST_DELETE_CONFIRM, using the selected item's id. On first layout the pager jumps to the
 * item whose name and id match the JSON model stored in arguments. A HomeNavigationSelectedEvent
 * closes the preview.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.sentosa.SentosaGalleryPreviewAdapter
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryLocalPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryLocalPreviewViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewBinding
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.bindCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper
import de.melledor.spo.hunting.shared.models.consts.domain.FileType
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class CPSentosaGalleryLocalPreviewFragment :
    PermissionFragment<FragmentConnectedProductsGalleryPreviewBinding>() {

    companion object {
        /**
         * onConfirmed matches this request id to delete the selected item; any other id goes to
         * the superclass.
         */
        private const val REQUEST_DELETE_CONFIRM = 111L
        /**
         * Argument key for the Gson-serialized ICPSentosaGalleryItemModel that onViewCreated reads
         * to choose the starting page.
         */
        private const val KEY_GALLERY_PREVIEW_MODEL = "sentosa_gallery_preview_model"
    }

    /**
     * Registered on the pager in onViewCreated; onConfirmed and the share action both read the
     * selectedIndex it writes.
     */
    val pageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            try {
                viewModel.selectedIndex = position

                postToolbarTitle(viewModel.items[viewModel.selectedIndex].galleryItemModel.name)
            } catch (ex: IndexOutOfBoundsException) {
                navigator.openNextItem()
            }
        }
    }

    override fun onConfirmed(requestId: Long) {
        when(requestId) {
            REQUEST_DELETE_CONFIRM -> {
                // Deletes by the id of the item at selectedIndex, so it depends on the page
                // callback having kept that index current.
                viewModel.deleteSelectedCommand.execute(viewModel.items[viewModel.selectedIndex].galleryItemModel.id.orEmpty())
            }
            else -> super.onConfirmed(requestId)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_connected_products_gallery_preview

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        inflateMenu(R.menu.menu_connected_products_sentosa_gallery)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_share -> {
                // When rootFlag is set, sharing is delegated to the navigator and no intent is
                // built here.
                if (viewModel.rootFlag) {
                    navigator.shareItem()
                } else {
                    // Without connectivity no share intent is built, and the navigator opens
                    // fullscreen instead.
                    if (SystemServiceHelper.hasConnectivity(requireContext())) {
                        Intent().apply {
                            val model = viewModel.items[viewModel.selectedIndex]
                            val path = viewModel.galleryPathProvider.providePath(model.galleryItemModel)
                            // The file is the item's name inside the directory from
                            // galleryPathProvider; for example, path /x with name a.jpg gives
                            // /x/a.jpg.
                            val file = File(path, model.galleryItemModel.name)

                            // getUriForFile throws IllegalArgumentException unless this authority
                            // matches a FileProvider configured for the file's location.
                            val uri =
                                FileProvider.getUriForFile(viewModel.context, "de.melledor.spo.hunting.provider", file)

                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, uri)
                            type =
                                if (viewModel.items[viewModel.selectedIndex].galleryItemModel.type == FileType.Video) {
                                    "video/*"
                                } else {
                                    "image/*"
                                }
                        }.let {
                            startActivity(Intent.createChooser(it, null))
                        }
                    } else {
                        navigator.openFullscreen()
                    }
                }
            }
            R.id.action_next -> {
                // The navigator is asked to move only when selectedIndex is not -1.
                if (viewModel.selectedIndex != -1) {
                    navigator.openPreviousItem()
                }
            }
        }
        // Returns true for every item id, including ones not handled above, so each menu selection
        // counts as consumed.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loading = viewModel.busy

        viewModel.reloadCommand.bindCommand()

        binding.pager.apply {
            // The adapter gets viewModel.items itself, so the pager's pages come from that list.
            adapter =
                SentosaGalleryPreviewAdapter(this@CPSentosaGalleryLocalPreviewFragment, viewModel.items)
            adapter?.apply {
                // With no items there is no page to select, so no layout listener is added.
                if (itemCount > 0) {

                    // Select the item passed in the arguments once the pager has been laid out
                    val observer = binding.pager.viewTreeObserver
                    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first means the selection runs only on the
                            // first layout pass; otherwise every later layout would jump back to
                            // the argument item.
                            binding.pager.viewTreeObserver.removeOnGlobalLayoutListener(this);

                            // A missing argument and unparsable JSON both give null.
                            val selectedModel = arguments?.getString(KEY_GALLERY_PREVIEW_MODEL)?.let {
                                try {
                                    GsonFactory.gson.fromJson(it, ICPSentosaGalleryItemModel::class.java)
                                } catch (ex: Exception) {
                                    null
                                }
                            }

                            // toList takes one snapshot, so find and indexOf work on the same
                            // contents.
                            val galleryPreviewList = viewModel.items.toList()
                            val selectedItem = galleryPreviewList
                                .find { it.galleryItemModel.name == selectedModel?.name && it.galleryItemModel.id == selectedModel?.id }

                            // With no match, indexOf returns -1 and that value is passed to
                            // setCurrentItem; false jumps without animation.
                            binding.pager.setCurrentItem(galleryPreviewList.indexOf(selectedItem), false)
                        }
                    })
                }
            }
            registerOnPageChangeCallback(pageChangedCallback)
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(homeNavigationSelectedEvent: HomeNavigationSelectedEvent) {
        // Closes the preview on any home navigation selection, whatever page is showing.
        navigator.closePreview()
    }

    override fun shouldRegisterEventBus() = true

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModel and navigator are set before later
        // lifecycle code reads them; reading a lateinit field earlier throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    @Inject
    lateinit var viewModel: CPSentosaGalleryLocalPreviewViewModel

    @Inject
    lateinit var navigator: ICPSentosaGalleryLocalPreviewNavigator
}
