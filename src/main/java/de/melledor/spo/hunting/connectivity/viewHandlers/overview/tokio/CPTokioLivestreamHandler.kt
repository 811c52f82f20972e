/*
 * Declares five no-argument livestream callbacks: start, stop, pause, resume and error.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio

interface CPTokioLivestreamHandler {

    fun startLivestream()

    fun stopLivestream()

    fun pauseLivestream()

    fun resumeLivestream()

    fun onLivestreamError()

}
