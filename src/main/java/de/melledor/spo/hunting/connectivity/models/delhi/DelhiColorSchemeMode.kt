package de.melledor.spo.hunting.connectivity.models.delhi

/**
 * The color scheme mode. Decides which scheme will be set on the device.
 * @param id Identifier of the color scheme mode.
 */
enum class DelhiColorSchemeMode(val id: Int)
{
    WHITE_HOT(0),
    BLACK_HOT(1),
    RED_HOT(2),
    RAINBOW(3),
    NIGHT_EYE(4),
    USER_ONE(5),
    USER_TWO(6),
    USER_THREE(7);

    companion object
    {
        /**
         * Get the [DelhiColorSchemeMode] by its ordinal.
         * @param value Ordinal of the [DelhiColorSchemeMode].
         * @return Matching [DelhiColorSchemeMode] or [WHITE_HOT] as default.
         */
        fun getInstance(value: Int): DelhiColorSchemeMode
        {
            // This matches on ordinal, not id. The two agree only while each id equals its
            // declaration position, so reordering entries changes the mapping.
            return values().firstOrNull { it.ordinal == value } ?: WHITE_HOT
        }
    }
}
