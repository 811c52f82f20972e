/*
 * Builds the Retrofit call that uploads one prepared multipart file as an image or a video for a
 * product line chosen by mode. Every branch sends the same four arguments: the service's
 * authorization header, the entry id and media id from the media model, and the file part. Mode
 * changes only the endpoint method. The caller builds the part beforehand, and this callback
 * neither reads nor closes it.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.connectivity.models.shared.domain.UploadMediaModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint

import okhttp3.MultipartBody

import retrofit2.Call

class UploadMediaCallback<M>(
    private val service: ApiConnService,
    private val media: UploadMediaModel,
    private val filePart: MultipartBody.Part,
    private val mode: Int
) : ApiRequestCallback<ApiConnectedProductEndpoint, M> {
    /**
     * The cast to Call<M> is unchecked because generics are erased, so a mismatched M only shows
     * up as a ClassCastException where the response body is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiConnectedProductEndpoint): Call<M> = createAnyCall(endpoint) as Call<M>

    fun createAnyCall(endpoint: ApiConnectedProductEndpoint): Call<*> {
        when (mode) {
            // Modes 0 to 4 map to Dti4 image, Tokio image, Dti4 video, Delhi image and Singapur
            // image, so image and video modes are interleaved rather than grouped.
            0 -> return endpoint.uploadDti4Image(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            1 -> return endpoint.uploadTokioImage(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            2 -> return endpoint.uploadDti4Video(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            3 -> return endpoint.uploadDelhiImage(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            4 -> return endpoint.uploadSingapurImage(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            // Modes 5 to 8 map to Tokio video, Delhi video, Sentosa image and Singapur video. Mode
            // 9 and any other value, including negatives, upload a Sentosa video.
            5 -> return endpoint.uploadTokioVideo(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            6 -> return endpoint.uploadDelhiVideo(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            7 -> return endpoint.uploadSentosaImage(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            8 -> return endpoint.uploadSingapurVideo(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
            else -> return endpoint.uploadSentosaVideo(
                service.authorizationHeader,
                media.entryId,
                media.mediaId,
                filePart
            )
        }
    }
}
