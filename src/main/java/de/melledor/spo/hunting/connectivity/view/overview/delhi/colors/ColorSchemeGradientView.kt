/*
 * Shows a five-color scheme as five round buttons and four left-to-right gradient strips, each
 * strip blending two neighbouring colors. The scheme is stored in the companion object, so every
 * instance reads and writes the same one, but setColors redraws only the instance it is called on.
 * The binding reports color number selections to this view, which forwards them to listener.
 * getColors and setColors(List) convert between the scheme and indexed CPDelhiColorModel entries.
 */
package de.melledor.spo.hunting.connectivity.view.overview.delhi.colors

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import de.melledor.spo.hunting.connectivity.models.delhi.CPDelhiColorModel
import de.melledor.spo.hunting.connectivity.models.delhi.ColorSchemeNumberColor
import de.melledor.spo.hunting.connectivity.models.delhi.SelectedColorScheme
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeGradientHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiColorSchemeViewListener
import de.melledor.spo.hunting.databinding.ViewColorSchemeGradientBinding
import kotlin.jvm.JvmOverloads

class ColorSchemeGradientView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), CPDelhiColorSchemeGradientHandler {

    private val binding: ViewColorSchemeGradientBinding
    /**
     * Set this before any selection reaches onColorNumberSelected, or the lateinit read throws.
     */
    lateinit var listener: CPDelhiColorSchemeViewListener

    init {
        binding = LayoutInflater.from(context).let { inflater ->
            ViewColorSchemeGradientBinding.inflate(inflater, this, true)
        }

        binding.setHandler(this)
        // This runs at construction, so a new instance at once shows whatever scheme any instance
        // last stored.
        updateDrawables()
    }

    fun getColors(): List<CPDelhiColorModel> {
        // Pairs each color with its position: for example, colors [a, b, c, d, e] become models
        // (a, 0) through (e, 4).
        return selectedColorScheme.colors.mapIndexed { index: Int, color: Int ->
            CPDelhiColorModel(color, index)
        }
    }

    fun getSelectedColorScheme(): SelectedColorScheme {
        return selectedColorScheme
    }

    private fun createCircleDrawable(color: Int): GradientDrawable {
        val shape = GradientDrawable()
        // White circles get a grey outline so they stay visible on light backgrounds
        if (color == Color.parseColor("#ffffff")) {
            shape.setStroke(2, Color.parseColor("#979797"))
        }
        shape.setColor(color)
        shape.shape = GradientDrawable.OVAL
        return shape
    }

    fun setColors(colorsNew: SelectedColorScheme) {
        selectedColorScheme = colorsNew
        updateDrawables()
    }

    fun setColors(colorScheme: List<CPDelhiColorModel>) {
        // A list that does not hold exactly five entries is ignored, and nothing changes, so this
        // path never hands updateDrawables a short list.
        if (colorScheme.size != 5) {
            return
        }

        // Only each model's color is kept, in list order; the models' indices are dropped.
        selectedColorScheme = SelectedColorScheme(colorScheme.map { selectedColorModel -> selectedColorModel.color }.toMutableList())
        updateDrawables()
    }

    private fun updateDrawables() {
        // Indexes 0 to 4 directly, so the scheme must hold at least five colors or this throws an
        // index error.
        val colors = selectedColorScheme.colors

        binding.colorOneButton.background = createCircleDrawable(colors[0])
        binding.colorTwoButton.background = createCircleDrawable(colors[1])
        binding.colorThreeButton.background = createCircleDrawable(colors[2])
        binding.colorFourButton.background = createCircleDrawable(colors[3])
        binding.colorFiveButton.background = createCircleDrawable(colors[4])

        // Strips pair neighbouring colors by index: swatchView2 gets 0 to 1, swatchView4 gets 1 to
        // 2, swatchView3 gets 2 to 3, and swatchView1 gets 3 to 4. The view numbers do not follow
        // color order.
        binding.swatchView2.background = createGradientDrawable(colors[0], colors[1])
        binding.swatchView4.background = createGradientDrawable(colors[1], colors[2])
        binding.swatchView3.background = createGradientDrawable(colors[2], colors[3])
        binding.swatchView1.background = createGradientDrawable(colors[3], colors[4])
    }

    companion object {

        // Shared by all instances of the view
        private var selectedColorScheme: SelectedColorScheme = SelectedColorScheme()
        private fun createGradientDrawable(
            startColor: Int,
            endColor: Int
        ): GradientDrawable {
            return GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(startColor, endColor)
            )
        }
    }

    override fun onColorNumberSelected(colorSchemeNumberColor: ColorSchemeNumberColor) {
        listener.onColorNumberSelected(colorSchemeNumberColor)
    }
}
