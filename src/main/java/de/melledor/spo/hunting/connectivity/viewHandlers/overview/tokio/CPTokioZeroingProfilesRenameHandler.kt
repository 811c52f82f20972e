/*
 * Declares two no-argument callbacks, one confirming and one cancelling a rename.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio

interface CPTokioZeroingProfilesRenameHandler {

    fun onRenameConfirmed()

    fun onRenameCancelled()

}
