/*
 * Shows the gallery while it is not connected and lets the user reconnect. It injects its view
 * model and navigator, binds itself as the connecting handler, and offers filter and info menu
 * actions. onConnecting picks the first matching path: reconnect directly, join the device's
 * Wi-Fi, ask for location permission, or open the disconnected gallery. After permission is
 * granted, the Wi-Fi path runs only if location services are on.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.gallery

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery.ICPSentosaGalleryDisconnectedNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaConnectingHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryDisconnectedViewModel
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaGalleryDisconnectedBinding
import de.melledor.spo.hunting.shared.extensions.subscribeCompletable
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject

class CPSentosaGalleryDisconnectedFragment :
  PermissionFragment<FragmentConnectedProductsSentosaGalleryDisconnectedBinding>(),
  CPSentosaConnectingHandler {

  @Inject
  lateinit var viewModel: CPSentosaGalleryDisconnectedViewModel

  @Inject
  lateinit var navigator: ICPSentosaGalleryDisconnectedNavigator

  override fun getLayoutResId(): Int = R.layout.fragment_connected_products_sentosa_gallery_disconnected

  override fun onAttach(context: Context) {
    // Injecting here sets viewModel and navigator before onViewCreated and the menu callbacks read
    // them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
    setHasOptionsMenu(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewModel = viewModel
    binding.connectingHandler = this
  }

  /**
   * The argument is ignored; this screen always uses the disconnected menu.
   */
  override fun galleryMenu(layoutMenu: Int) = R.menu.menu_sentosa_gallery_disconnected

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // The menu and inflater are stored for inflateMenu. The menu id comes from the current gallery
    // type and is null when no type is set.
    this.menu = menu
    menuInflater = inflater
    inflateMenu(viewModel.galleryType.value?.menuId)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.menu_filters -> navigator.showFilters()
      R.id.menu_info -> navigator.showInfoMessage()
    }
    // Every item is reported as handled, including ones not matched above.
    return true
  }

  override fun onConnecting() {
    // The first true branch wins, so a disconnected state reconnects even when Wi-Fi is also
    // ready.
    when {
      viewModel.disconnected.value -> subscribeCompletable(viewModel.connectionManager.connect().ignoreElement())
      viewModel.connectionManager.isReadyToConnect() -> connectWifi()
      viewModel.connectionManager.needsLocationPermission() -> requestLocationPermission()
      else -> navigator.openDisconnectedGallery()
    }
  }

  private fun connectWifi() {
    // A missing ssid counts as an empty string and a missing model yields false. If the host
    // already matches, the gallery closes instead of joining again.
    val ssid = viewModel.sentosaModel.value?.let {
      viewModel.connectionManager.getHost() == (it.ssid ?: "")
    } ?: false
    if (ssid) {
      navigator.closeGallery()
    } else {
      val sentosaModel = viewModel.sentosaModel.value
      sentosaModel?.let {
        // Missing credentials are passed on as empty strings.
        val connectionModel = SentosaWifiConnectionModel(ssid = it.ssid.orEmpty(), password = it.password.orEmpty())
        navigator.connectWifi(connectionModel, false)
      }
    }
  }

  override fun onLocationPermissionGranted() {
    // Permission alone is not enough; with location services off, the permission dialog is shown
    // instead.
    if (isLocationEnabled()) connectWifi() else showPermissionDialog()
  }

  companion object
}
