/*
 * Media item of a connected device, extending MediaApiModel with a date read through
 * GsonUnixDateAdapter.
 */
package de.melledor.spo.hunting.data.models.connectivity.shared

import com.google.gson.annotations.JsonAdapter
import de.melledor.spo.hunting.data.models.shared.media.MediaApiModel
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import org.joda.time.DateTime

/**
 * The model class for connected device media.
 */
class ConnectedProductMediaApiModel : MediaApiModel() {
    /**
     * Stays null when the payload lacks this key.
     */
    @JsonAdapter(GsonUnixDateAdapter::class)
    var date: DateTime? = null
}
