/*
 * Combines three color lists and three names into a fixed three-entry list of CustomColorScheme,
 * pairing each color list with the name in the same position and converting colors through
 * toColorModel.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme
import de.melledor.spo.hunting.connectivity.models.delhi.toColorModel

/**
 * Argument order matters: the nth color list goes with the nth name and gets order n minus one, so
 * color2 with name2 becomes order 1.
 */
object ReadColorPalettes : (
    List<Int>,
    List<Int>,
    List<Int>,
    String,
    String,
    String,
) -> List<CustomColorScheme> by { color1, color2, color3, name1, name2, name3 ->
    listOf(
        CustomColorScheme(
            colors = color1.toColorModel(),
            name = name1,
            order = 0,
        ),
        CustomColorScheme(
            colors = color2.toColorModel(),
            name = name2,
            order = 1,
        ),
        CustomColorScheme(
            colors = color3.toColorModel(),
            name = name3,
            order = 2,
        ),
    )
}
