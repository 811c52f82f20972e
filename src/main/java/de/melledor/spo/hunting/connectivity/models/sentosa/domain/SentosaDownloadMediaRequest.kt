/*
 * Pairs one Sentosa gallery item with a shared DownloadSelectedMediaRequest, so both travel
 * together as a single value for a media download.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.DownloadSelectedMediaRequest

data class SentosaDownloadMediaRequest(
    val media: ICPSentosaGalleryItemModel,
    val selectedMediaRequest: DownloadSelectedMediaRequest
)
