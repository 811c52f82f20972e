/*
 * Declares Wi-Fi connect and disconnect calls that report their outcome through an RxJava
 * SingleEmitter, plus a release call.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers

import io.reactivex.SingleEmitter

interface IWifiConnectionHandler {
    fun connect(ssid: String?, password: String?, emitter: SingleEmitter<Unit>)
    fun disconnect(emitter: SingleEmitter<Unit>)
    fun release()
}
