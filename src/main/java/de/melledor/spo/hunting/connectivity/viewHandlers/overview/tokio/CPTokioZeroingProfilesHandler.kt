/*
 * Declares four no-argument callbacks for refreshing, copying, adding and deleting zeroing
 * profiles.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio

interface CPTokioZeroingProfilesHandler {

    fun onZeroingProfilesRefresh()

    fun onZeroingProfileCopied()

    fun onZeroingProfileAdded()

    fun onZeroingProfileDeleted()

}
