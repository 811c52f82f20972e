/*
 * Declares what the overview screen's root navigator must offer: switching between its own
 * screens, leaving the overview, opening products and details, checking and starting Wi-Fi
 * connections, and setting scanning and loading states. The gallery root navigator hands its
 * gallery-closing, product and Wi-Fi requests up to an implementation of this interface.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

interface ICPOverviewSentosaRootNavigator {
    fun showWelcome()
    fun showInstructions()
    fun showConnecting()
    fun showSearch()

    fun finishOverview()

    fun openProducts()
    fun openSentosaDetails(model: SentosaModel)

    fun isConnected(): Boolean
    fun isValidSsid(ssid: String): Boolean
    fun connectWifi(model: SentosaWifiConnectionModel?, force: Boolean)
    fun handleConnectionResult(result: SentosaConnectionResult)

    fun setScanning(scanning: Boolean)
    fun setLoading(loading: Boolean)

    fun openOverviewFilters()
    fun openDisconnectedGallery()
    fun closeGallery()

    fun openProductDetails(productType: ConnectedProductType)
}
