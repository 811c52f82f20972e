/*
 * Drives the DTI4 gallery while the product is disconnected: it swaps the options menu between
 * gallery and verifying variants and chains the view model's commands into a connection flow.
 * Verification starts only after location permission is granted and location is enabled. Its
 * result feeds checkDeviceCommand, whose outcome either shows a connected alert or runs
 * connectCommand. Errors along the chain route to navigator screens. Subscriptions are made in
 * onCreate and tied to disposeBag, while the menu and inflater are captured in
 * onCreateOptionsMenu.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.GalleryType
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery.ICPDti4GalleryDisconnectedNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryDisconnectedViewModel
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4GalleryDisconnectedBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.extensions.runCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPDti4GalleryDisconnFragment :
    PermissionFragment<FragmentConnectedProductsDti4GalleryDisconnectedBinding>() {

    @Inject
    lateinit var viewModel: CPDti4GalleryDisconnectedViewModel

    @Inject
    lateinit var navigator: ICPDti4GalleryDisconnectedNavigator

    override fun shouldRegisterEventBus() = true
    override fun getLayoutResId() = R.layout.fragment_connected_products_dti4_gallery_disconnected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.galleryType.observeField {
            inflateMenu(viewModel.galleryType.value?.menuId)
        }

        // While verifying, the verifying menu replaces the gallery menu; when verifying ends, the
        // current gallery type's menu comes back.
        viewModel.isVerifying.observeBoolean {
            inflateMenu(
                if (it) {
                    changeHomeIcon(true, false)
                    R.menu.fragment_cp_dti4_gallery_wifi_verifying
                } else {
                    changeHomeIcon(false, true)
                    viewModel.galleryType.value?.menuId
                }
            )
        }

        viewModel.connectCommand.errors.subscribe {
            navigator.showConnectionError()
        }.disposeWith(disposeBag)

        // Each verification result is passed straight into checkDeviceCommand, so the device check
        // always follows a successful verify.
        viewModel.verifyCommand.results.subscribe {
            viewModel.checkDeviceCommand.execute(it)
        }.disposeWith(disposeBag)

        // A true result means the device is already added, and only an alert is shown; false
        // continues with connectCommand.
        viewModel.checkDeviceCommand.results.subscribe { isAdded ->
            if (isAdded)
                navigator.showConnectedAlert()
            else
                viewModel.connectCommand.runCommand()
        }.disposeWith(disposeBag)

        viewModel.checkDeviceCommand.errors.subscribe {
            navigator.showConnectionError()
        }.disposeWith(disposeBag)

        // A reset product leads to the how-to-connect screen. Any other error opens the connecting
        // screen with the model's SSID and password, and nothing happens if dti4Model is null.
        viewModel.verifyCommand.errors.subscribe {
            if (it is ProductResetedException)
                navigator.showHowToConnect()
            else {
                viewModel.dti4Model.value?.let { model ->
                    val wifiModel = CPWifiConnectionModel(model.ssid, model.password)

                    navigator.showConnecting(wifiModel)
                }
            }
        }.disposeWith(disposeBag)
    }

    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_dti4_gallery_disconnected

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater

        inflateMenu(viewModel.galleryType.value?.menuId)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Because it only flips a true value, a home press ends verification and never starts it,
        // which in turn restores the gallery menu through the isVerifying observer.
        if (viewModel.isVerifying.value) {
            viewModel.isVerifying.value = !viewModel.isVerifying.value
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.wifiStateButton.secondaryButton.setOnClickListener { showPermissionDialog() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_change_gallery -> {
                // Toggles between List and Grid; any other gallery type returns early and leaves
                // the value unchanged.
                viewModel.galleryType.value = when (viewModel.galleryType.value) {
                    GalleryType.List -> GalleryType.Grid
                    GalleryType.Grid -> GalleryType.List
                    else -> return true
                }
            }

            R.id.action_endVerifying -> viewModel.isVerifying.value = !viewModel.isVerifying.value

            R.id.action_filter -> navigator.showFilters()

            R.id.action_info -> navigator.showInfo()
        }

        // Returns true for every item, including ids not matched above.
        return true
    }

    override fun onLocationPermissionGranted() {
        // If location services are off, the permission dialog is shown again instead of verifying.
        if (isLocationEnabled()) {
            viewModel.verifyCommand.runCommand()
        } else {
            showPermissionDialog()
        }
    }

    companion object
}
