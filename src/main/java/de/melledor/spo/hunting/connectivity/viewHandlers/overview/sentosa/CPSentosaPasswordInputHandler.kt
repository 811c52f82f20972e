/*
 * Declares one no-argument callback, onPasswordSubmitted, with no return value.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa

interface CPSentosaPasswordInputHandler {

    fun onPasswordSubmitted()

}
