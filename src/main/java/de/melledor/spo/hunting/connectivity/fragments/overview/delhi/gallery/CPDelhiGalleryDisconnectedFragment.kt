/*
 * Shown while the Delhi gallery is offline, this screen starts the user's connection attempt
 * according to the current connection state. A connect request for `None` goes through Bluetooth
 * and location permission checks. `Bluetooth` first checks whether another Wi-Fi device is
 * connected. `BluetoothWifi` connects Wi-Fi directly, using the device serial number as the
 * network name. Permission and Bluetooth results from `PermissionFragment` come back through the
 * `on...` callbacks, which go on to the next step. Screen changes go through the navigator, and
 * the check subscription lives in `activeStateDisposeBag`.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery.ICPDelhiGalleryDisconnectedNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryDisconnectedViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiGalleryDisconnectedBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeSilently
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

/**
 * Fragment shown while the Delhi gallery is not connected, from which
 * the user can start connecting to the device
 */
class CPDelhiGalleryDisconnectedFragment : PermissionFragment<FragmentConnectedProductsDelhiGalleryDisconnectedBinding>(),
		CPDelhiConnectingHandler {

	@Inject
	lateinit var viewModel: CPDelhiGalleryDisconnectedViewModel

	@Inject
	lateinit var navigator: ICPDelhiGalleryDisconnectedNavigator

	override fun getLayoutResId(): Int = R.layout.fragment_connected_products_delhi_gallery_disconnected

	/**
	 * The view model and navigator are injected before `super.onAttach`; the options menu is
	 * enabled so `onCreateOptionsMenu` gets called.
	 */
	override fun onAttach(context: Context) {
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.setDisconnectedViewModel(viewModel)
		binding.connectingHandler = this
	}

	/**
	 * Every item id, including unknown ones, returns true, so it counts as handled here.
	 */
	override fun onOptionsItemSelected(it: MenuItem) = when (it.itemId) {
		R.id.search -> {
			navigator.showFilters()
			true
		}
		R.id.info -> {
			navigator.showInfo()
			true
		}
		else -> {
			true
		}
	}

	/**
	 * Ignores `layoutMenu` and always returns the disconnected gallery menu.
	 */
	override fun galleryMenu(layoutMenu: Int) = R.menu.menu_delhi_gallery_disconnected

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		// The menu and inflater are stored before inflating, because `inflateMenu` works on these
		// fields. The menu id comes from `galleryType` and is null if no type is set yet.
		this.menu = menu
		this.menuInflater = inflater
		inflateMenu(viewModel.galleryType.getFieldValue()?.menuId)
	}

	override fun onConnectRequested() {
		when (viewModel.root.connectionState.getFieldValue()) {
			ConnectionState.None -> {
				// When Bluetooth is already on, location permission comes next. Otherwise
				// Bluetooth is requested. After location is granted, `onLocationPermissionGranted`
				// goes back to the Bluetooth step.
				if (isBluetoothEnabled()) requestLocationPermission() else ensureBluetoothPermission()
			}
			// Without a serial number the request ends here and nothing is shown.
			ConnectionState.Bluetooth -> checkOtherConnections(viewModel.getSerialNumber() ?: return)
			ConnectionState.BluetoothWifi -> {
				// The serial number serves as the Wi-Fi name. It is an empty string when no Delhi
				// model is set.
				val wifiName = viewModel.delhiModel.getFieldValue()?.serialNumber.orEmpty()
				// The result is subscribed silently and not kept, so this connection is not tied
				// to either dispose bag.
				viewModel.root.connectionManager.connectWifi(wifiName, null, false).subscribeSilently()
			}
			else -> {
			}
		}
	}

	override fun onBluetoothEnableResult(resultCode: Int) {
		// Any result other than `RESULT_OK` is ignored.
		if (resultCode == Activity.RESULT_OK) {
			if (!isLocationEnabled()) {
				showPermissionDialog()
			} else if (viewModel.root.connectionManager.isBluetoothConnected()) {
				// Wi-Fi settings are opened first. If Wi-Fi is on, the other-device check follows
				// with the serial or an empty string; otherwise the user is sent back to the
				// overview.
				navigator.openWifiSettings()
				if (viewModel.root.connectionManager.isWifiEnabled()) checkOtherConnections(viewModel.getSerialNumber().orEmpty())
				else navigator.navigateBackToOverview()
			} else navigator.showConnectingDialog(CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig.Bluetooth(), viewModel.getSerialNumber())
		}
	}

	override fun onBluetoothDenied() = showBluetoothSettingsDialog()

	override fun onLocationPermissionGranted() = ensureBluetoothPermission()

	/**
	 * If another Wi-Fi device is connected, the Wi-Fi connection screen is shown. If none is, or
	 * the check fails, the connecting dialog opens at its Wi-Fi step. The subscription ends with
	 * `activeStateDisposeBag`.
	 */
	private fun checkOtherConnections(serial: String) {
		viewModel.connectionManager.isAnyOtherWifiDeviceConnected(serial).subscribe(
				{
					if (it) navigator.showWifiConnection()
					else navigator.showConnectingDialog(CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig.Wifi, viewModel.getSerialNumber())
				},
				{
					navigator.showConnectingDialog(CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig.Wifi, viewModel.getSerialNumber())
				}
		).addToDisposeBag(activeStateDisposeBag)
	}

	companion object
}
