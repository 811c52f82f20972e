/*
 * Shows gallery items in a swipeable pager with an options menu to delete or share the selected
 * one. The view model holds the items, the loading flag and the selected index. The page callback
 * writes that index, and the menu actions read it. The chooser helper runs sharing: its progress
 * state drives loading and menu visibility, and its errors open navigator dialogs. Its download
 * receiver is registered only between onResume and onPause.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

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
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.ICPDti4GalleryPreviewNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryPreviewViewModel
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.ProgressState
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsGalleryPreviewBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeChanges
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPDti4GalleryPreviewRootFragment : PermissionFragment<FragmentConnectedProductsGalleryPreviewBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_gallery_preview
    override fun shouldRegisterEventBus() = true

    @Inject lateinit var viewModel: CPDti4GalleryPreviewViewModel
    @Inject lateinit var navigator: ICPDti4GalleryPreviewNavigator
    @Inject lateinit var dti4ChooserHelper: GallerySingleChooserHelper


    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the lateinit fields before any later lifecycle
        // code reads them, since reading an uninjected one throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposeBag.add(dti4ChooserHelper.shareCommand)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are stored before inflateMenu is called, because that call works
        // from these fields.
        this.menu = menu
        this.menuInflater = inflater

        inflateMenu(R.menu.menu_gallery_root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.delete_root -> {
                // Demo mode wins even when an item is selected, and an index of -1 means nothing
                // is selected, so delete does nothing.
                when {
                    viewModel.demoEnabled -> {
                        navigator.showDemoNotice()
                    }
                    viewModel.selectedIndex != -1 -> {
                        navigator.showConfirmation()
                    }
                    else -> Unit
                }
            }
            R.id.share -> {
                // Failures from sharing are not handled here but arrive on the command's errors
                // stream, which onViewCreated subscribes to.
                dti4ChooserHelper.shareCommand.execute(viewModel.getSelectedItemModel())
            }

            else -> Unit
        }.let { true }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setLoading(viewModel.loading)
        viewModel.reloadCommand.executeCommand()
        // While sharing runs, loading is set and the menu is hidden so it cannot be tapped again.
        // Any other state shows the menu again, and Error also shows a toast.
        dti4ChooserHelper.progressState.observeChanges {
            viewModel.loading.setBooleanValue(it == ProgressState.Progress)
            setMenuVisibility(it != ProgressState.Progress)
            if (it == ProgressState.Error) {
                Toast.makeText(requireContext(), context?.getString(R.string.fragment_dti4_gallery_single_toast_error), Toast.LENGTH_SHORT).show()
            }
        }

        // error handling

        dti4ChooserHelper.shareCommand.errors
                .subscribe {
                    // Only network and demo-mode errors get a dialog; other error types are
                    // ignored.
                    if (it is NetworkErrorException) {
                        navigator.showNoNetworkDialog()
                    } else if (it is ThrowableDemoMode) {
                        navigator.showDemoNotice()
                    }
                }.disposeWith(disposeBag)

        // view pager

        binding.pager.apply {
            adapter = GalleryPreviewAdapter(this@CPDti4GalleryPreviewRootFragment, viewModel.galleryItems)

            // With zero items no layout listener is added and the pager keeps its default
            // position.
            if (adapter?.itemCount ?: 0 > 0) {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on the first layout, so the jump to the
                        // requested item happens once and not on every relayout.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // The requested item arrives as JSON in the arguments. A missing or
                        // unparsable value becomes null, and that null is passed to indexOfItem.
                        val model = try {
                            GsonFactory.gson.fromJson(arguments?.getString("huntingapp:dti4_gallery_preview_model"), ICPGalleryItemModel::class.java)
                        } catch (e: Exception) {
                            null
                        }

                        // Passing false jumps straight to the page without a smooth-scroll
                        // animation.
                        binding.pager.setCurrentItem(viewModel.indexOfItem(model), false)
                    }

                })
            }

            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    try {
                        viewModel.selectedIndex = position
                        // If reading the selected name throws IndexOutOfBoundsException, the
                        // navigator returns to the gallery instead.
                        BaseFragment.postToolbarTitle(viewModel.getSelectedName())
                    } catch (e: IndexOutOfBoundsException) {
                        navigator.showGallery()
                    }
                }
            })
        }
    }

    override fun onConfirmed(id: Long) {
        when (id) {
            // A confirmation with id 111 deletes the selected item, and every other id goes to the
            // base class.
            111L -> viewModel.deleteSelected()
            else -> super.onConfirmed(id)
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(homeNavigationSelectedEvent: HomeNavigationSelectedEvent) {
        navigator.removeBackListener()
    }

    override fun onPause() {
        super.onPause()
        // This unregister pairs with the register in onResume, and the two must stay balanced.
        dti4ChooserHelper.unregisterDownloadReceiver(requireContext())
    }

    override fun onResume() {
        super.onResume()
        dti4ChooserHelper.registerDownloadReceiver(requireContext())
    }

    companion object
}
