/*
 * Shows the gallery screen of a Singapur product while it is disconnected, and drives reconnection
 * through a chain of view-model commands. Once location permission is granted and location is
 * enabled, verifySingapurCommand runs. Its result feeds checkDeviceCommand, whose result either
 * shows a disconnected notice or starts connectCommand. Failures along the way fall back to the
 * local gallery, close the gallery, or open a Wi-Fi connection screen. The options menu follows
 * two view-model fields, isVerifying and galleryType, and is inflated again whenever either of
 * them changes. All subscriptions are made in onCreate and collected in destroyDisposables.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery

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
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery.ICPSingapurGalleryDisconnectedNavigator
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryDisconnectedViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurGalleryDisconnectedBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeField
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

class CPSingapurGalleryDisconnFragment : PermissionFragment<FragmentConnectedProductsSingapurGalleryDisconnectedBinding>() {

    override fun shouldRegisterEventBus(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_singapur_gallery_disconnected

    @Inject
    lateinit var viewModel: CPSingapurGalleryDisconnectedViewModel

    @Inject
    lateinit var navigator: ICPSingapurGalleryDisconnectedNavigator

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and navigator are already set when
        // onCreate and the menu callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // open wifi settings
        binding.wifiStateButtonBinding.secondaryButton.setOnClickListener{
            navigator.openWifiSettings()
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(homeNavigationSelectedEvent: HomeNavigationSelectedEvent) {
        // Only a true flag is flipped, so this event can end verification mode but never start it.
        if (viewModel.isVerifying.getBooleanValue()) {
            viewModel.isVerifying.setBooleanValue(!viewModel.isVerifying.getBooleanValue())
        }
    }

    override fun onLocationPermissionGranted() {
        // Verification starts only when location services are on; otherwise the permission dialog
        // is shown and no command runs.
        if (isLocationEnabled()) {

            viewModel.verifySingapurCommand.executeCommand()
        } else {
            showPermissionDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Whenever galleryType changes, the menu is swapped for that type's menu; a null type
        // passes null to inflateMenu.
        viewModel.galleryType.observeField {
            inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
        }

        viewModel.isVerifying.observeBoolean { isVerifying ->
            if (isVerifying) changeHomeIcon(true, false)
            else changeHomeIcon(false, true)
            // While verifying, the verification menu takes precedence over the gallery-type menu;
            // leaving verification brings back the menu of the current galleryType.
            inflateMenu(if (isVerifying) R.menu.menu_singapur_gallery_disconnected_verification else viewModel.galleryType.getFieldValue()?.menuId)
        }

        viewModel.connectCommand.errors.subscribe {
            // if connection fails, we allow user to use local gallery
            navigator.openLocalGallery()
        }.addToDisposeBag(destroyDisposables)

        // Each verification result is passed on unchanged as the input of checkDeviceCommand, so a
        // device check always follows a successful verification.
        viewModel.verifySingapurCommand.results.subscribe {
            viewModel.checkDeviceCommand.execute(it)
        }.addToDisposeBag(destroyDisposables)

        viewModel.checkDeviceCommand.results.subscribe {
            // A true check result shows the disconnected notice; false goes on to connectCommand,
            // whose errors in turn open the local gallery.
            if (it) navigator.showDisconnectedNotice()
            else viewModel.connectCommand.executeCommand()
        }.addToDisposeBag(destroyDisposables)

        // A failed device check falls back to the local gallery, the same way a failed connection
        // does.
        viewModel.checkDeviceCommand.errors.subscribe {
            navigator.openLocalGallery()
        }.addToDisposeBag(destroyDisposables)

        viewModel.verifySingapurCommand.errors.subscribe { error ->
            if (error is ProductResetedException) {
                // A product reset closes the gallery instead of offering a Wi-Fi connection.
                navigator.closeGallery()
            } else {
                // if verification failed, we try to connect alternatively to the internal access point
                viewModel.singapurModel.getFieldValue()?.let {
                    // The SSID and password come from singapurModel; if that field is null, the
                    // error is dropped without any navigation.
                    val model = CPWifiConnectionModel(it.ssid, it.password)
                    navigator.showWifiConnection(model)
                }
            }
        }.addToDisposeBag(destroyDisposables)
    }

    override fun galleryMenu(layoutMenu: Int) = R.menu.menu_singapur_gallery_disconnected

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeping the menu and inflater lets the observers in onCreate call inflateMenu again
        // later, not only from this callback.
        this.menu = menu
        this.menuInflater = inflater

        inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Toggling isVerifying goes through the observer in onCreate, which swaps the menu and
            // the home icon.
            R.id.action_verify -> viewModel.isVerifying.setBooleanValue(!viewModel.isVerifying.getBooleanValue())
            R.id.action_exit -> navigator.goBack()
            // List becomes Grid and Grid becomes List, and the galleryType observer then inflates
            // the matching menu again; a null type leaves everything unchanged.
            R.id.action_gallery_toggle -> viewModel.galleryType.getFieldValue()?.let {
                val newType = when (it) {
                    GalleryType.List -> GalleryType.Grid
                    GalleryType.Grid -> GalleryType.List
                }

                viewModel.galleryType.setFieldValue(newType)
            }

            R.id.action_retry -> navigator.retryConnection()
        }

        // Every item is reported as handled, including ids not matched above.
        return true
    }

    companion object
}
