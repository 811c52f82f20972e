/*
 * Shows gallery items in a swipeable pager and lets the user share or delete the selected one. The
 * injected view model holds the items, the loading flag and the selected index. Once the pager is
 * laid out, it jumps to the item passed as JSON in the arguments. Each page change then updates
 * the selected index and the toolbar title. The chooser helper's progress drives the loading flag
 * and menu visibility, and its share errors are routed to the navigator.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.viewpager2.widget.ViewPager2

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.adapter.GalleryPreviewAdapter
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.helpers.choosers.GallerySingleChooserHelper
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.ICPSingapurGalleryPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryPreviewViewModel
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeCommand
import de.melledor.spo.hunting.shared.extensions.observeProgress
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPSingapurGalleryPreviewRootFragment : PermissionFragment<FragmentConnectedProductsGalleryPreviewBinding>() {

    companion object {

        @JvmStatic
        private val KEY_MODEL = "huntingapp:singapur_gallery_preview_model"
    }

    @Inject
    lateinit var viewModel: CPSingapurGalleryPreviewViewModel

    @Inject
    lateinit var navigator: ICPSingapurGalleryPreviewNavigator

    @Inject
    lateinit var singapurChooserHelper: GallerySingleChooserHelper

    override fun shouldRegisterEventBus(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery_preview

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before any lifecycle
        // code touches them; setHasOptionsMenu makes the fragment receive onCreateOptionsMenu.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLoading(viewModel.loading)

        observeCommand(viewModel.reloadCommand)

        // While the helper reports Progress, loading is true and the menu is hidden, so no second
        // share or delete can start; any other state shows the menu again, and Error also shows a
        // toast.
        observeProgress(singapurChooserHelper.progressState) {
            viewModel.loading.setBooleanValue(it == ProgressState.Progress)
            setMenuVisibility(it != ProgressState.Progress)

            if (it == ProgressState.Error) {
                Toast.makeText(requireContext(), context?.getString(R.string.error_sharing_image), Toast.LENGTH_SHORT).show()
            }
        }

        // NetworkErrorException closes the preview and ThrowableDemoMode shows details; other
        // errors get no handling here.
        singapurChooserHelper.shareCommand.errors.subscribe { error ->
            if (error is NetworkErrorException) {
                navigator.closePreview()
            } else if (error is ThrowableDemoMode) {
                navigator.showDetails()
            }
        }.addToDisposeBag(disposeBag)

        with(binding.pager) {
            adapter = GalleryPreviewAdapter(this@CPSingapurGalleryPreviewRootFragment,
                    viewModel.galleryItems)

            // once laid out, scroll to the item passed in the arguments
            if (adapter?.itemCount ?: 0 > 0) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener on its first call makes the jump happen once, not
                        // on every later layout pass.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val modelJson = arguments?.getString(KEY_MODEL)
                        // Missing or malformed JSON makes the model null, and that null is passed
                        // to indexOfItem.
                        val model: ICPGalleryItemModel? = try {
                            GsonFactory.gson.fromJson(modelJson, ICPGalleryItemModel::class.java)
                        } catch (e: Exception) {
                            null
                        }

                        // Passing false to setCurrentItem jumps to the page without a scroll
                        // animation.
                        viewModel.indexOfItem(model).let { selectedIndex ->
                            binding.pager.setCurrentItem(selectedIndex, false)
                        }
                    }
                })
            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    try {
                        // The index is set before the title lookup so that getSelectedName reads
                        // the new position.
                        viewModel.selectedIndex = position

                        postToolbarTitle(viewModel.getSelectedName())
                    } catch (e: IndexOutOfBoundsException) {
                        navigator.sharePreview()
                    }
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            R.id.item_download -> singapurChooserHelper.shareCommand.execute(viewModel.getSelectedItemModel())
            // An index of -1 means no item is selected, so delete does nothing.
            R.id.item_delete -> when (viewModel.selectedIndex) {
                -1 -> {
                }
                else -> navigator.deletePreview()
            }
        }

        // Returning true reports every item as handled, including ids not matched above.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adding the command to disposeBag ties its disposal to the fragment's bag.
        disposeBag.add(singapurChooserHelper.shareCommand)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        this.inflateMenu(R.menu.fragment_connected_products_gallery_overview_single)
    }

    override fun onConfirmed(requestCode: Long) {
        // A confirmation with request code 111 deletes the selected item; any other code goes to
        // the base class.
        when (requestCode) {
            111L -> viewModel.deleteSelected()
            else -> super.onConfirmed(requestCode)
        }
    }

    /**
     * Called through EventBus because shouldRegisterEventBus returns true.
     */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        navigator.saveImage()
    }

    override fun onResume() {
        super.onResume()

        // The receiver is registered here and unregistered in onPause, so it is active only while
        // the fragment is resumed; the two calls must stay paired.
        singapurChooserHelper.registerDownloadReceiver(requireContext())
    }

    override fun onPause() {
        super.onPause()

        singapurChooserHelper.unregisterDownloadReceiver(requireContext())
    }
}
