/*
 * Holds a diary media item that is still on the device and waiting to be uploaded, building on
 * DiaryImageModel. The constructor stores the media id and type and marks the item local. The
 * upload file references are filled later from stored ids by the restore methods. The restore
 * methods return the same instance so callers can chain them.
 */
package de.melledor.spo.hunting.diary.models

import android.content.Context
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.shared.providers.ImageProvider
import java.io.File

open class DiaryUploadMediaModel(mediaId: String, type: MediaTypeApiModel) : DiaryImageModel() {
    var uploadImage: File? = null
    var uploadImageId: String? = null

    var uploadVideo: File? = null
    var uploadVideoId: String? = null

    /**
     * Local status lets the rest of the app tell pending uploads apart from media already on the
     * server.
     */
    init {
        imageId = mediaId
        this.type = type

        imageType = GlobalConstants.ImageStatus.Local
    }

    /**
     * Resolves the file from uploadImageId through ImageProvider, so set that id before calling.
     */
    fun restoreImage(context: Context): DiaryUploadMediaModel {
        this.uploadImage = ImageProvider.getImageFile(context, this.uploadImageId)

        return this
    }

    /**
     * Resolves both the image file and the video file from their stored ids, so both ids should be
     * set first.
     */
    fun restoreVideo(context: Context): DiaryUploadMediaModel {
        this.uploadImage = ImageProvider.getImageFile(context, this.uploadImageId)
        this.uploadVideo = ImageProvider.getImageFile(context, this.uploadVideoId)

        return this
    }
}
