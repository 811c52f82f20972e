/*
 * Callback for two events: the ConnectionResult of a connection attempt, and the
 * ConnectedProductType that was connected.
 */
package de.melledor.spo.hunting.connectivity.interfaces

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

interface ICPConnectingResultListener{
    fun onConnectionResult(result: ConnectionResult)
    fun onProductTypeConnected(productType: ConnectedProductType)
}
