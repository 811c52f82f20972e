/*
 * Maps numeric recording-mode ids to enum values, each with a string resource; getInstance falls
 * back to VIDEO_MODE for unknown ids.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.R

enum class DelhiRecordingMode(val id: Int, val textId: Int) {
    VIDEO_MODE(0, R.string.delhi_recording_mode_video),
    PHOTO_MODE(1, R.string.delhi_recording_mode_photo);

    companion object {
        fun getInstance(value: Int) =
            values().find { it.id == value } ?: VIDEO_MODE
    }
}
