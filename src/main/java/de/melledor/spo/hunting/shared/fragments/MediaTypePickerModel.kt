/*
 * Bundles a message, a set of available media types and connected device names.
 */
package de.melledor.spo.hunting.shared.fragments

import de.melledor.spo.hunting.shared.helpers.MediaType
import java.util.EnumSet

data class MediaTypePickerModel(
        val message: String,
        val availableTypes: EnumSet<MediaType>,
        val connectedDevicesNames: List<String>
)
