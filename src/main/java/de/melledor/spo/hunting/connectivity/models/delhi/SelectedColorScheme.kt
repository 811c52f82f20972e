/*
 * Holds an ordered, mutable list of color ints parsed with android.graphics.Color. By default the
 * list holds five grays running from black to white, and each instance builds its own new list.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import android.graphics.Color

/**
 * Color scheme settings data class. Contains a list of color int values.
 */
data class SelectedColorScheme(val colors: MutableList<Int> =
                                   mutableListOf(
                                       Color.parseColor("#000000"),
                                       Color.parseColor("#4a4a4a"),
                                       Color.parseColor("#7f7f7f"),
                                       Color.parseColor("#b8b8b8"),
                                       Color.parseColor("#ffffff")
                                   )
) {
    /**
     * Prints the list through its own toString, giving the same shape as the generated data class
     * output.
     */
    override fun toString(): String {
        return buildString {
            append("SelectedColorScheme")
            append("(colors=")
            append(colors)
            append(")")
        }
    }
}
