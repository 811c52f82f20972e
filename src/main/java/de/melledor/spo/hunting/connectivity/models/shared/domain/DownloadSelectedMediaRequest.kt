/*
 * Holds the local target path and whether deletion follows the download.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

data class DownloadSelectedMediaRequest(
    val localPath: String,
    val deleteAfterDownload: Boolean
)
