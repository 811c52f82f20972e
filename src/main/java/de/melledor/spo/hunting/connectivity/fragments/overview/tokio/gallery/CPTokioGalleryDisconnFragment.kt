/*
 * Drives the disconnected gallery screen by watching view-model state to swap the toolbar menu and
 * home icon, and by chaining three commands into a connect flow. Once location permission is
 * granted and location is enabled, verifyTokioCommand runs and its result feeds
 * checkDeviceAddedCommand. A true result from that check opens the already-connected dialog, and a
 * false result executes connectCommand. A ProductResetedException from verification shows
 * how-to-connect help, while any other verification error opens the connecting screen with the
 * current model's ssid and password. The verifying flag is toggled from the menu and cleared by a
 * home-navigation event.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.annotation.LayoutRes

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery.ICPTokioGalleryDisconnectedNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryDisconnectedViewModel
import de.melledor.spo.hunting.core.extensions.booleanValue
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioGalleryDisconnectedBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

    class CPTokioGalleryDisconnFragment : PermissionFragment<FragmentConnectedProductsTokioGalleryDisconnectedBinding>() {

    @Inject
    lateinit var viewModel: CPTokioGalleryDisconnectedViewModel

    @Inject
    lateinit var navigator: ICPTokioGalleryDisconnectedNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each gallery type change inflates that type's menuId, and a null type passes null.
        observe(viewModel.galleryType) {
            inflateMenu(viewModel.galleryType.fieldValue?.menuId)
        }

        // While verifying, the filter menu replaces the gallery menu and changeHomeIcon gets
        // (true, false). Leaving verification restores the gallery type's menu and calls (false,
        // true).
        viewModel.isVerifying.observeBoolean {
            if (it) {
                changeHomeIcon(true, false)
                inflateMenu(R.menu.filter)
            } else {
                changeHomeIcon(false, true)
                inflateMenu(viewModel.galleryType.fieldValue?.menuId)
            }
        }

        // All subscriptions made here are tied to disposeBag. A connect failure only shows the
        // connecting error.
        viewModel.connectCommand.errors
                .subscribe {
                    navigator.showConnectingError()
                }
                .disposeWith(disposeBag)

        // A verification result is passed unchanged as the input of checkDeviceAddedCommand, so
        // the added-check runs only after verification succeeds.
        viewModel.verifyTokioCommand.results
                .subscribe {
                    viewModel.checkDeviceAddedCommand.execute(it)
                }
                .disposeWith(disposeBag)

        // True means the device is already added, so the dialog is shown and connectCommand is not
        // executed.
        viewModel.checkDeviceAddedCommand.results
                .subscribe {
                    it.let {
                        if (it) {
                            navigator.showAlreadyConnectedDialog()
                        } else {
                            executeCommand(viewModel.connectCommand)
                        }
                    }
                }
                .disposeWith(disposeBag)

        viewModel.checkDeviceAddedCommand.errors
                .subscribe {
                    navigator.showConnectingError()
                }
                .disposeWith(disposeBag)

        // Only ProductResetedException gets the how-to dialog. Other errors still lead to the
        // connecting screen, or to nothing when tokioModel is null.
        viewModel.verifyTokioCommand.errors
                .subscribe({
                    if (it is ProductResetedException) {
                        navigator.showHowToConnectDialog()
                    } else {
                        viewModel.tokioModel.fieldValue?.let {
                            val model = CPWifiConnectionModel(it.ssid, it.password)
                            navigator.showConnecting(model)
                        }
                    }
                })
                .disposeWith(disposeBag)
    }

    /**
     * The layoutMenu argument is ignored, and this screen always returns its disconnected menu.
     */
    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_tokio_gallery_disconnected

    /**
     * Inflating the current gallery type's menu here keeps the menu matching the type whenever the
     * options menu is rebuilt.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflateMenu(viewModel.galleryType.fieldValue?.menuId)
    }

    /**
     * The event arrives over the event bus, which is enabled by shouldRegisterEventBus. The flip
     * runs only when verifying is true, so its net effect is to set verifying to false.
     */
    @Suppress("unused")
    @Subscribe
    fun onHomeNavigationSelected(@Suppress("UNUSED_PARAMETER") event: HomeNavigationSelectedEvent) {
        with(viewModel) {
            if (isVerifying.booleanValue) isVerifying.booleanValue = !isVerifying.booleanValue
        }
    }

    /**
     * Returns true for every item, including ids not matched below.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> navigator.showDisconnectedInfo()

            R.id.action_filters -> navigator.showFilters()

            R.id.action_switch_view_type -> {
                // List becomes Grid and Grid becomes List. A null type yields null, so set is
                // skipped and the type stays unset.
                val type = when (viewModel.galleryType.fieldValue) {
                    GalleryType.List -> GalleryType.Grid

                    GalleryType.Grid -> GalleryType.List

                    null -> null
                }
                type?.let { viewModel.galleryType.set(type) }
            }

            R.id.action_filters_verify -> {
                with(viewModel) { isVerifying.booleanValue = !isVerifying.booleanValue }
            }
        }

        return true
    }

    /**
     * When permission is granted but location is disabled, the permission dialog is shown instead
     * of starting verification.
     */
    override fun onLocationPermissionGranted() {
        if (isLocationEnabled()) {
            executeCommand(viewModel.verifyTokioCommand)
        } else {
            showPermissionDialog()
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_tokio_gallery_disconnected

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModel and navigator are set before onCreate
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = this.viewModel
        with(binding) {
            // Tapping the subtitle opens the connecting screen directly, bypassing verification.
            // It does nothing when tokioModel holds null.
            subtitleView.setOnClickListener {
                with(viewModel) {
                    this.tokioModel.get()?.let {
                        val model = CPWifiConnectionModel(it.ssid, it.password)
                        navigator.showConnecting(model)
                    }
                }
            }
        }
    }

    companion object
}
