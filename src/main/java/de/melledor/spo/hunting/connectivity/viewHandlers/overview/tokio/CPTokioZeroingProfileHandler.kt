/*
 * Declares one callback for a zeroing profile selection; it passes no profile.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio

interface CPTokioZeroingProfileHandler {

    fun onZeroingProfileSelected()

}
