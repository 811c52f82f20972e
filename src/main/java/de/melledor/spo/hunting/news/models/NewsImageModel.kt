/*
 * Gson-mapped image of a news item. The JSON key "imageType" fills mediaType. Order starts at 0
 * when the key is absent, but an explicit JSON null sets it to null.
 */
package de.melledor.spo.hunting.news.models

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.data.models.shared.media.MediaLinksApiModel
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel

class NewsImageModel {
    var id: String? = null
    var links: MediaLinksApiModel? = null

    @SerializedName("imageType")
    var mediaType: MediaTypeApiModel? = null
    var order: Int? = 0
}
