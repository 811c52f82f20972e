/*
 * Extends the base image model with media type, image status, file name and creation time, which
 * are serialized through Gson. Subclasses such as UploadMediaModel fill these fields in their
 * constructors.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.data.models.shared.media.MediaTypeApiModel
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import de.melledor.spo.hunting.shared.models.image.BaseImageModel
import org.joda.time.DateTime

open class MediaModel : BaseImageModel() {
    /**
     * The adapter converts this date to and from Unix time during Gson serialization.
     */
    @JsonAdapter(GsonUnixDateAdapter::class)
    override var date: DateTime = DateTime.now()
    var type : MediaTypeApiModel? = null
    var imageType : GlobalConstants.ImageStatus? = null
    var fileName : String? = null

    @JsonAdapter(GsonUnixDateAdapter::class)
    var created : DateTime? = null

    /**
     * Fixed document type string returned on every access.
     */
    override val documentType: String
        get() = "connectivity.media.entry"

}
