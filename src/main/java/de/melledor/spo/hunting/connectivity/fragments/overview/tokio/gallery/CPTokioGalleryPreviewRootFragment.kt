/*
 * Shows gallery items in a ViewPager2 and lets the user page through them, open or share the
 * selected one, or delete it after a confirmation dialog. The view model holds the items, the
 * selected index and the loading flag. The chooser helper runs the share command and reports its
 * progress and errors, which the fragment turns into the loading flag, menu visibility, a toast or
 * navigator calls. After the first layout, the pager jumps to the item passed in the arguments,
 * and each page change updates the selected index and the toolbar title.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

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
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryPreviewViewModel
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPTokioGalleryPreviewRootFragment : PermissionFragment<FragmentConnectedProductsGalleryPreviewBinding>() {



    companion object {}

    @Inject
    lateinit var viewModel: CPTokioGalleryPreviewViewModel

    @Inject
    lateinit var navigator: ICPTokioGalleryPreviewNavigator

    @Inject
    lateinit var galleryChooserHelper: GallerySingleChooserHelper


    override fun getLayoutResId() = R.layout.fragment_connected_products_gallery_preview

    override fun shouldRegisterEventBus() = true

    @Suppress("MemberVisibilityCanPrivate")
    override fun onConfirmed(id: Long) {
        // Only id 111 is handled here; every other id goes to the parent's handling.
        when (id) {
            // Confirmation of the delete dialog
            111L -> {
                viewModel.deleteSelected()
            }
            else -> super.onConfirmed(id)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before onCreate and
        // the later callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater

        inflateMenu(R.menu.menu_gallery_preview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding shareCommand to disposeBag ties its lifetime to the fragment's disposal.
        disposeBag.add(galleryChooserHelper.shareCommand)
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        navigator.navigateHome()
    }

    /**
     * In demo mode both actions only show the demo info. Open needs a selection (selectedIndex not
     * -1), while share passes the selected model without that check. The method returns true for
     * every item id, so all items are reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_external -> {
                if (viewModel.demoEnabled) {
                    navigator.showDemoInfo()
                    return true
                }
                if (viewModel.selectedIndex != -1) {
                    navigator.openSelected()
                }
            }
            R.id.action_share -> {
                if (viewModel.demoEnabled) {
                    navigator.showDemoInfo()
                    return true
                }
                galleryChooserHelper.shareCommand.execute(viewModel.getSelectedItemModel())
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.loading = viewModel.loading
        // The reload runs each time the view is created, including after the view is rebuilt.
        executeCommand(viewModel.reloadCommand)


        // While the state is Progress, loading is true and the menu is hidden; any other state
        // clears loading and shows the menu again, and Error also shows a toast.
        galleryChooserHelper.progressState.observe {
            viewModel.loading.setBooleanValue(it == ProgressState.Progress)
            setMenuVisibility(it != ProgressState.Progress)

            if (it == ProgressState.Error) {
                Toast.makeText(requireContext(), context?.getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        }

        galleryChooserHelper.shareCommand.errors.subscribe({
            // Only these two error types get a reaction; any other share error is ignored here.
            when (it) {
                is NetworkErrorException -> navigator.showNetworkError()
                is ThrowableDemoMode -> navigator.showDemoInfo()
            }
        }).disposeWith(disposeBag)


        val adapter = binding.pager

        adapter.adapter = GalleryPreviewAdapter(this, viewModel.galleryItems)
        // The jump is set up only when the adapter has at least one item, since there is no page
        // to select otherwise.
        if (adapter.adapter?.itemCount ?: 0 > 0) {
            // Once laid out, jump to the item passed in the arguments
            adapter.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the jump happens once and not on every
                    // later layout pass.
                    adapter.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    var currentItem: ICPGalleryItemModel? = null

                    // If the argument is missing or cannot be parsed, the exception is swallowed
                    // and indexOfItem receives null.
                    try {
                        currentItem = GsonFactory.gson.fromJson(arguments?.getString("huntingapp:tokio_gallery_preview_model"), ICPGalleryItemModel::class.java)
                    } catch (ignore: Exception) {
                    }
                    val index: Int = viewModel.indexOfItem(currentItem)

                    // Passing false jumps straight to the page without a scroll animation.
                    binding.pager.setCurrentItem(index, false)
                }
            })
        }

        adapter.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // An IndexOutOfBoundsException, for a position outside the items, shows a page
                // error instead of crashing.
                try {
                    viewModel.selectedIndex = position
                    BaseFragment.postToolbarTitle(viewModel.getSelectedName())
                } catch (e: IndexOutOfBoundsException) {
                    navigator.showPageError()
                }
            }
        })
    }


    override fun onPause() {
        super.onPause()
        // The receiver is unregistered in onPause, which pairs with the registration in onResume
        // so it is only active while the fragment is resumed.
        galleryChooserHelper.unregisterDownloadReceiver(requireContext())
    }

    override fun onResume() {
        super.onResume()
        galleryChooserHelper.registerDownloadReceiver(requireContext())
    }
}
