/*
 * Draws one round color button filled with the color given at construction and passes picks
 * outward. The inflated binding gets this view as its color picker handler and the same color int
 * as colorIndex. Each onColorPicked call goes straight to listener, so the owner must set listener
 * first.
 */
package de.melledor.spo.hunting.connectivity.view.overview.delhi.colors

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeColorPickerHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeViewListener
import de.melledor.spo.hunting.databinding.ViewColorSchemeCircleButtonBinding

class ColorSchemeCircleButtonView(context: Context, color: Int) : ConstraintLayout(context, null, 0),
    CPDelhiColorSchemeColorPickerHandler {

    /**
     * This must be assigned before the first onColorPicked call; reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var listener: CPDelhiColorSchemeViewListener

    init {
        LayoutInflater.from(context).let { inflater ->
            ViewColorSchemeCircleButtonBinding.inflate(inflater, this, true).apply {
                colorPickerHandler = this@ColorSchemeCircleButtonView
                colorIndex = color
                val shape = GradientDrawable()
                // White circles get a grey outline so they stay visible on light backgrounds
                if (color == Color.parseColor("#ffffff")) {
                    // The stroke width of 2 is in pixels; the fill and the oval shape below apply
                    // to every color.
                    shape.setStroke(2, Color.parseColor("#979797"))
                }
                shape.setColor(color)
                shape.shape = GradientDrawable.OVAL
                button.background = shape
            }
        }
    }

    override fun onColorPicked(color: Int) {
        listener.onColorPicked(color)
    }
}
