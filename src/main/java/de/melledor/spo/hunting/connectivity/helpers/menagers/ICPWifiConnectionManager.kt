/*
 * Declares Wi-Fi operations whose return types are RxJava's internal operator classes, so
 * implementations must return exactly those concrete types rather than any Observable or Single.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableCreate
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.single.SingleResumeNext

interface ICPWifiConnectionManager {
    fun observeConnection(ssid: String): ObservableCreate<*>

    fun observeWifiNetworks(): ObservableMap<*, *>

    val isWifiEnabled: Boolean

    fun connectWifi(ssid: String): SingleResumeNext<*>

    fun disconnectWifi(): Single<Unit>
}
