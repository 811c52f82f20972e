/*
 * Holds clickability, colour, width and visibility for drawn lines and polygon strokes.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import android.graphics.Color

data class MapLineSettings(
    val clickable: Boolean = true,
    val color: Int = Color.WHITE,
    val width: Float = 7f,
    val visible: Boolean = true
)
