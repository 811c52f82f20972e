/*
 * Declares one callback, onConnecting, taking no arguments and returning nothing.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa

interface CPSentosaConnectingHandler {

    fun onConnecting()

}
