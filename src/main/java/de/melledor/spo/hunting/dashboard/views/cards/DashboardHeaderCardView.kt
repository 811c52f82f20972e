package de.melledor.spo.hunting.dashboard.views.cards

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.models.cards.interfaces.IDashboardCardModel
import de.melledor.spo.hunting.dashboard.views.cards.interfaces.IDashboardCardView
import de.melledor.spo.hunting.databinding.WidgetDashboardHeaderBinding
import de.melledor.spo.hunting.shared.callbacks.CardCallback

/** Dashboard header card view */
class DashboardHeaderCardView @JvmOverloads constructor(context: Context) : LinearLayout(context),
    IDashboardCardView<IDashboardCardModel> {

    /** Binding. */
    var binding: WidgetDashboardHeaderBinding

    /** Used for headline alpha interpolation. */
    private val firstOffset: Float

    /** Used for headline alpha interpolation. */
    private val secondOffset: Float

    /** Used for headline alpha interpolation. */
    private val fadeRange: Float

    /** True, if view is attached to parent. */
    private var attached: Boolean = false

    /**
     * The header has no model; setModel and setCallback ignore their input.
     */
    override fun getModel(): IDashboardCardModel? {
        return null
    }

    override fun setModel(model: IDashboardCardModel) {}

    override fun setCallback(callback: CardCallback) {}

    /** Small class, which handles the alpha interpolation of headlines. */
    private inner class AlphaUpdater : Runnable {

        /**
         * Reschedules itself every 20 ms while attached and stops at the first run that finds the
         * view detached.
         */
        override fun run() {
            // only run when view is still attached
            if (attached) {
                // update alpha values of headlines depending on scroll offset
                val offset: Int = -top
                // Alpha is 1 until the scroll passes the offset, then falls linearly over
                // fadeRange. Example: firstOffset 100, fadeRange 50, offset 125 gives 0.5. The
                // result is not clamped.
                binding.secondaryText.alpha = 1.0f - ((offset.toFloat() - firstOffset) / fadeRange)
                binding.primaryText.alpha = 1.0f - ((offset.toFloat() - secondOffset) / fadeRange)

                // repeat
                handler.postDelayed(this, 20)
            }
        }
    }

    init {
        // load dimensions
        firstOffset = context.resources.getDimension(R.dimen.dashboard_header_first_offset)
        secondOffset = context.resources.getDimension(R.dimen.dashboard_header_second_offset)
        fadeRange = context.resources.getDimension(R.dimen.dashboard_header_fade_range)

        // create binding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_dashboard_header, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d("DashboardHeaderCardView", "onAttachedToWindow")

        // trigger alpha updates (postDelayed)
        attached = true
        // handler is available once attached, which is why the loop is started here and not in
        // init.
        handler.post(AlphaUpdater())
    }

    override fun onDetachedFromWindow() {
        Log.d("DashboardHeaderCardView", "onDetachedFromWindow")

        // stop alpha updates
        super.onDetachedFromWindow()
        // The pending runnable is not removed; its next run sees false and ends the loop.
        attached = false
    }

    companion object {}
}
