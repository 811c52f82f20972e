/*
 * Declares UDP discovery as a Single and closing the client's socket.
 */
package de.melledor.spo.hunting.shared.api.udp

import io.reactivex.Single

interface IUDPRequestInterface {

    fun discover(): Single<Boolean>

    fun closeSocket()
}
