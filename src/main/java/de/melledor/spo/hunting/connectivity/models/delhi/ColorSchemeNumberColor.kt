package de.melledor.spo.hunting.connectivity.models.delhi

/**
 * Ids are zero-based (0..4), unlike the one-based DelhiColorSchemeUser ids.
 */
private const val COLOR_SCHEME_NUMBER_ONE = 0
private const val COLOR_SCHEME_NUMBER_TWO = 1
private const val COLOR_SCHEME_NUMBER_THREE = 2
private const val COLOR_SCHEME_NUMBER_FOUR = 3
private const val COLOR_SCHEME_NUMBER_FIVE = 4

/**
 * The color scheme number color.
 * @param id Id of the color scheme which's color to change (0..4).
 */
enum class ColorSchemeNumberColor(val id: Int)
{
    COLOR_ONE(COLOR_SCHEME_NUMBER_ONE),
    COLOR_TWO(COLOR_SCHEME_NUMBER_TWO),
    COLOR_THREE(COLOR_SCHEME_NUMBER_THREE),
    COLOR_FOUR(COLOR_SCHEME_NUMBER_FOUR),
    COLOR_FIVE(COLOR_SCHEME_NUMBER_FIVE);

    companion object
    {
        /**
         * Get the [ColorSchemeNumberColor] by [id] property.
         * @param value Identifier of the [ColorSchemeNumberColor].
         * @return Matching [ColorSchemeNumberColor] or [COLOR_ONE] as default.
         */
        fun getInstance(value: Int): ColorSchemeNumberColor
        {
            // Unknown ids such as 5 or -1 fall back to COLOR_ONE instead of failing.
            return values().firstOrNull { it.id == value } ?: COLOR_ONE
        }
    }
}
