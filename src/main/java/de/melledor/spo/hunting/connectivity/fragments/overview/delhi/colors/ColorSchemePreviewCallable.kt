/*
 * Builds the color scheme preview off the main thread as a Callable: it reads the selected colors
 * from the fragment's view model, builds a 256-entry palette from them, and recolours every pixel
 * of the color wheel picture by its grey level. Alpha is taken from the source picture and a new
 * ARGB_8888 bitmap is returned.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi.colors

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import de.melledor.spo.hunting.R
import java.util.concurrent.Callable

/**
 * Renders the color scheme preview: the grey levels of the color wheel picture are mapped through
 * a 256-step palette that runs through the selected colors in their order.
 */
class ColorSchemePreviewCallable(private val fragment: CPDelhiColorSchemeFragment) : Callable<Bitmap> {

    override fun call(): Bitmap {
        val colors = fragment.viewModel.selectedColors.map { it.color }
        val source = BitmapFactory.decodeResource(fragment.resources, R.drawable.color_wheel)
        val palette = IntArray(256) { level ->
            val position = level * (colors.size - 1) / 255f
            // Needs at least two colors, since each entry blends colors[index] with colors[index +
            // 1]; with three colors, level 128 gives position 128 * 2 / 255 ≈ 1.004, index 1 and
            // fraction ≈ 0.004, and level 255 gives position 2.0, capped to index 1 with fraction
            // 1.0, which is exactly colors[2].
            val index = position.toInt().coerceAtMost(colors.size - 2)
            blend(colors[index], colors[index + 1], position - index)
        }
        val pixels = IntArray(source.width * source.height)
        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
        for (i in pixels.indices) {
            val p = pixels[i]
            // The weights sum to 1000, so grey stays within 0..255 and always indexes the palette.
            val grey = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000
            // Only the palette's RGB is used; the source pixel's alpha is put back into the top
            // byte.
            pixels[i] = (palette[grey] and 0x00FFFFFF) or (Color.alpha(p) shl 24)
        }
        return Bitmap.createBitmap(pixels, source.width, source.height, Bitmap.Config.ARGB_8888)
    }

    private fun blend(from: Int, to: Int, fraction: Float): Int = Color.rgb(
        (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction).toInt(),
        (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction).toInt(),
        (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction).toInt()
    )
}
