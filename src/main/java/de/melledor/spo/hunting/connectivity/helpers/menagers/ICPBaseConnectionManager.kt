/*
 * Contract the product manager interfaces extend: joining and leaving Wi-Fi, device and
 * connection-status streams, the current serial, the IP address, and closing.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import io.reactivex.Single
import io.reactivex.Observable

interface ICPBaseConnectionManager {

    fun getCurrentSerialNumber(): String?

    fun getIpAddress(): String

    fun connectWifi(ssid: String?, password: String?, encrypted: Boolean): Single<Unit>

    fun observeDeviceState(serialNumber: String): Observable<Boolean>

    fun observeConnectionStatus(ssid: String): Observable<Boolean>

    fun close()

    fun disconnect(): Single<Unit>

}
