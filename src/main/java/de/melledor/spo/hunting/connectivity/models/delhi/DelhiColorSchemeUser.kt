package de.melledor.spo.hunting.connectivity.models.delhi

private const val COLOR_SCHEME_USER_ONE = 1
private const val COLOR_SCHEME_USER_TWO = 2
private const val COLOR_SCHEME_USER_THREE = 3

/**
 * The user color scheme numbers.
 * @param id Id of the user color scheme (1..3).
 */
enum class DelhiColorSchemeUser(val id: Int)
{
    USER_ONE(COLOR_SCHEME_USER_ONE),
    USER_TWO(COLOR_SCHEME_USER_TWO),
    USER_THREE(COLOR_SCHEME_USER_THREE);

    companion object
    {
        /**
         * Get the [DelhiColorSchemeUser] by its one-based position.
         * @param value Identifier of the [DelhiColorSchemeUser].
         * @return Matching [DelhiColorSchemeUser] or [USER_ONE] as default.
         */
        fun getInstance(value: Int): DelhiColorSchemeUser
        {
            // Value is one-based and compared to ordinal + 1, not id. Values 1..3 map to
            // USER_ONE..USER_THREE; 0, 4 and others give USER_ONE.
            return values().firstOrNull { it.ordinal == value - 1 } ?: USER_ONE
        }
    }
}
