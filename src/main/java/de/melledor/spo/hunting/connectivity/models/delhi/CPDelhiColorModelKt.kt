@file:JvmName("CPDelhiColorModelKt")

package de.melledor.spo.hunting.connectivity.models.delhi

import android.graphics.Color

import de.melledor.spo.hunting.connectivity.models.delhi.api.ColorModel

/**
 * Convert a [CPDelhiColorModel] to a public interface color model class.
 * @return Converted color model.
 */
internal fun CPDelhiColorModel.toColorModel(): ColorModel
{
    // Channels are unpacked from the ARGB int and alpha is dropped; for example, 0xFF880000 gives
    // red 136, green 0, blue 0.
    return ColorModel(
        red = Color.red(color),
        green = Color.green(color),
        blue = Color.blue(color),
        order = grayIndex
    )
}

/**
 * Convert a [CPDelhiColorModel] list to a public interface color model list class.
 * @return Converted list.
 */
internal fun List<CPDelhiColorModel>.toColorModel(): List<ColorModel> = this.map { it.toColorModel() }
