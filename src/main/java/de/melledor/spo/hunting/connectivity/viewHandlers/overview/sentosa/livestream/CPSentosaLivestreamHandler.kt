/*
 * Declares seven no-argument livestream callbacks covering start, stop, pause, resume, errors,
 * settings display and hiding.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.livestream

interface CPSentosaLivestreamHandler {

    fun startLivestream()

    fun stopLivestream()

    fun pauseLivestream()

    fun resumeLivestream()

    fun onLivestreamError()

    fun showLivestreamSettings()

    fun hideLivestream()

}
