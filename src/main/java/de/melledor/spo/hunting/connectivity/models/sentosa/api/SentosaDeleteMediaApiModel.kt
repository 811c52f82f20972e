/*
 * Gson model that wraps media file entries under the JSON key fileUrlList, empty by default.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import com.google.gson.annotations.SerializedName

data class SentosaDeleteMediaApiModel @JvmOverloads constructor(

    @SerializedName("fileUrlList")
    var files: List<SentosaMediaFileApiModel> = emptyList()
)
