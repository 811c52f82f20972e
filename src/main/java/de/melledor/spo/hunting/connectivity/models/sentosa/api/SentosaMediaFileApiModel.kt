/*
 * Gson model whose fileName property maps to the JSON key fileUrl.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import com.google.gson.annotations.SerializedName

data class SentosaMediaFileApiModel @JvmOverloads constructor(

    @SerializedName("fileUrl")
    var fileName: String = ""
)
