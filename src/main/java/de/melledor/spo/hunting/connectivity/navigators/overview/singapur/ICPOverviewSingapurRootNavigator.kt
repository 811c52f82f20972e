/*
 * Declares the navigation calls that screen-level navigators hand up to the overview root: screens
 * and dialogs (info, questions, filters, demo notices, gallery, settings), connection progress,
 * results and errors, and loading, refreshing and empty states. The gallery root navigator calls
 * it, passing the Singapur type to showDemoNotice and forwarding showQuestion unchanged.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurConnectionResult
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel

interface ICPOverviewSingapurRootNavigator {
    fun clearSelection()
    fun isConnected(): Boolean
    fun showInfo()
    fun showQuestion()
    fun showFilters()
    fun showDemoNotice(type: ConnectedProductDemoType)
    fun showGallery()
    fun showHowToConnect()
    fun refreshGallery()
    fun showSettings()
    /**
     * The message is nullable, so implementers must handle a missing text.
     */
    fun showMessage(message: String?)
    fun showNoNetwork()
    fun dismissDialogs()
    fun showConnectionError()
    fun goBack()
    fun showConnectionResult(result: SingapurConnectionResult)
    fun showProductDetails(model: SingapurModel)
    fun setLoading(loading: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun showDisconnected()
    fun showEmptyState()
    fun hideEmptyState()
    fun hideLoading()
    /**
     * The model is nullable, so a connecting display must work without connection details.
     */
    fun showConnecting(model: CPWifiConnectionModel?)
}
