package de.melledor.spo.hunting.connectivity.models.delhi

private const val CALIBRATION_AUTOMATIC = 0
/**
 * MANUAL uses id 2. Id 1 matches no entry, so it resolves to AUTOMATIC.
 */
private const val MANUAL_BLOCKED = 2

/**
 * Possible calibration modes for the Delhi series.
 * @param id Unique identifier of the enum values.
 */
enum class DelhiCalibrationMode(val id: Int)
{
    AUTOMATIC(CALIBRATION_AUTOMATIC),
    MANUAL(MANUAL_BLOCKED);

    companion object
    {
        /**
         * Get the [DelhiCalibrationMode] by [id] property.
         * @param value Identifier of the [DelhiCalibrationMode].
         * @return Matching [DelhiCalibrationMode] or [AUTOMATIC] as default.
         */
        fun getInstance(value: Int): DelhiCalibrationMode
        {
            // Any id other than 0 or 2 falls back to AUTOMATIC.
            return values().firstOrNull { it.id == value } ?: AUTOMATIC
        }
    }
}
