package de.melledor.spo.hunting.data.models.shared.media

import com.google.gson.annotations.SerializedName

/**
 * Media type for api.
 */
enum class MediaTypeApiModel {
    /** Image. */
    @SerializedName("0")
    Image,
    /** Video. */
    @SerializedName("1")
    Video
}
