/*
 * Shows a swipeable preview of locally stored gallery items and lets the user share the shown item
 * or leave the preview. A ViewPager2 is filled from the view model's item list. After the first
 * layout it jumps to the item passed as JSON in the arguments, and a page callback keeps the view
 * model's selected index and the toolbar title in step. The menu actions read that selection, and
 * a confirmation carrying the delete album id makes the view model delete it.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import de.melledor.spo.hunting.connectivity.adapter.GalleryPreviewAdapter
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryLocalPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryLocalPreviewViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewBinding
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

class CPDelhiGalleryLocalPreviewFragment : PermissionFragment<FragmentConnectedProductsGalleryPreviewBinding>() {

    companion object {
        /**
         * Album id that onConfirmed treats as the go-ahead to delete the selected item; any other
         * id is passed to the base class.
         */
        const val DELETE_ALBUM_ID_VALUE: Long = 111L
    }

    @Inject
    lateinit var viewModel: CPDelhiGalleryLocalPreviewViewModel

    @Inject
    lateinit var navigator: ICPDelhiGalleryLocalPreviewNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery_preview

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onAttach(context: Context) {
        // Injection comes first, since reading the lateinit viewModel or navigator before it
        // throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    @Subscribe
    @Suppress("unused")
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        navigator.onPreviousPreview()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Menu and inflater are stored on the fragment before inflateMenu is called with the
        // preview menu resource.
        this.menu = menu
        this.menuInflater = inflater
        inflateMenu(R.menu.toolbar_gallery_preview)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With no selection (index -1) the delete action is ignored; otherwise the navigator
            // is asked to go back to the overview.
            R.id.action_toolbar_gallery_preview_delete -> if (viewModel.selectedIndex != -1) {
                navigator.navigateBackToOverview()
            }
            // When rootFlag is set, sharing is replaced by navigation to the overview details.
            R.id.action_toolbar_gallery_preview_share -> if (viewModel.rootFlag) {
                navigator.navigateToOverviewDetails()
            } else {
                val intent = Intent()
                val model: ICPGalleryItemModel = viewModel.getSelectedItemModel()
                // Items with a known file path are shared directly, others via the app's FileProvider
                val imageUri: Uri = if (model.file.isNotEmpty()) {
                    val filePath = model.file
                    Uri.parse(filePath)
                } else {
                    // The item name is joined to the directory the path provider returns for this
                    // model; getUriForFile throws IllegalArgumentException if that file lies
                    // outside the paths configured for the authority.
                    val galleryPath = viewModel.galleryPathProvider.providePath(model)
                    val file = File(galleryPath, model.name)
                    FileProvider.getUriForFile(
                        viewModel.context,
                        "de.melledor.spo.hunting.provider",
                        file
                    )
                }
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                intent.type = "image/*"
                // A chooser is shown with no title.
                startActivity(Intent.createChooser(intent, null))
            }
        }
        // Every item is reported as handled, including ids not matched above.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loading = viewModel.loading
        observeCommand(viewModel.reloadCommand)
        binding.pager.let { pager ->
            pager.adapter = GalleryPreviewAdapter(
                this,
                viewModel.galleryItems
            )
            // The jump to the requested item is attempted only when the adapter has items.
            if ((pager.adapter?.itemCount ?: 0) > 0) {
                val viewTreeObserver = pager.viewTreeObserver
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself so the jump happens once, on the first
                        // layout pass.
                        pager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // A missing or unparseable argument reaches indexOfItem as null, leaving
                        // the view model to choose the position.
                        binding.pager.setCurrentItem(
                            viewModel.indexOfItem(arguments?.getString("delhi_gallery_preview_model").convert()),
                            false
                        )
                    }
                })
            }
            pager.registerOnPageChangeCallback(pageChangedCallback)
        }
    }

    override fun onConfirmed(albumId: Long) {
        if (albumId == DELETE_ALBUM_ID_VALUE) {
            viewModel.deleteSelected()
        } else {
            super.onConfirmed(albumId)
        }
    }

    /**
     * Any exception from Gson parsing yields null instead of propagating.
     */
    private inline fun String?.convert(): ICPGalleryItemModel? =
        try {
            GsonFactory.gson.fromJson(
                this,
                ICPGalleryItemModel::class.java
            )
        } catch (ex: Exception) {
            null
        }

    val pageChangedCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // If setting the index or reading the name throws IndexOutOfBoundsException, the
            // preview moves on through the navigator instead of crashing. In that case
            // selectedIndex may already hold the new position.
            try {
                viewModel.selectedIndex = position
                postToolbarTitle(viewModel.getSelectedName())
            } catch (ex: IndexOutOfBoundsException) {
                navigator.onNextPreview()
            }
        }
    }
}
