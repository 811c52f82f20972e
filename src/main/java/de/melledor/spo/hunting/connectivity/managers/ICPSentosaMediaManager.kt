/*
 * Declares media operations for a Sentosa device. Listing and deleting return Singles, while
 * downloading is a direct call that reports failure through declared exceptions.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.exceptions.SentosaVideoDownloadException
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse
import io.reactivex.Single
import java.io.IOException

interface ICPSentosaMediaManager {
    fun loadMediaFiles(): Single<ArrayList<SentosaGalleryModel>>
    fun deleteMedia(fileNames: List<String>): Single<SentosaStatusResponse>
    /**
     * The annotation lets Java callers catch these checked exceptions. Callers should expect
     * downloadVideo to block until the file is written.
     */
    @Throws(SentosaVideoDownloadException::class, IOException::class, InterruptedException::class)
    fun downloadVideo(video: ICPSentosaGalleryItemModel, filePath: String): ICPSentosaGalleryItemModel
}
