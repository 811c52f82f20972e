/*
 * Bundles one gallery item with the local path and delete option for downloading it.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

data class DownloadMediaRequest(
    val media: ICPGalleryItemModel,
    val selectedMediaRequest : DownloadSelectedMediaRequest
)
