/*
 * Draws a round four-way control divided by its diagonals into top, bottom, right and left wedges,
 * each holding a triangular arrow that points away from the center. onDraw rebuilds one shared
 * Path for each wedge and arrow in turn and fills it. It also stores each wedge's hit area in a
 * Region, clipped to the bounds recorded in onLayout. onTouchEvent finds the wedge under the
 * pointer in those Regions, recolors that wedge's own pair of paints to show the press, and passes
 * the event to a GestureDetector that reports taps and long presses to the listeners as a Sector
 * value. Hit testing therefore needs a layout and a first draw.
 */
package de.melledor.spo.hunting.core.customs.shanghai

import de.melledor.spo.hunting.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Region
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import de.melledor.spo.hunting.core.extensions.centerX
import de.melledor.spo.hunting.core.extensions.centerY
import de.melledor.spo.hunting.core.extensions.dpToPx
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class ControlButtons @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Identifies the four wedges. The listeners receive one of these values, and each entry of
     * sectors holds one.
     */
    enum class Sector {
        TOP, BOTTOM, RIGHT, LEFT
    }

    /**
     * Pair of paints for one wedge: sectorPaint fills the wedge and trianglePaint fills its arrow.
     * onTouchEvent changes their colors to show the pressed state.
     */
    data class SectorOfCircle(
        val sectorPaint: Paint,
        val trianglePaint: Paint,
        val sector: Sector
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Used for the outline, the idle arrow fill and the pressed wedge fill.
     */
    @ColorInt
    private val activeColor = ContextCompat.getColor(context, R.color.yellow)
    /**
     * Fills an arrow only while its wedge is pressed.
     */
    @ColorInt
    private val highlightColor = ContextCompat.getColor(context, R.color.white)
    /**
     * Fill of a wedge that is not pressed.
     */
    @ColorInt
    private val idleColor = ContextCompat.getColor(context, R.color.control_button_background)
    /**
     * 2dp outline for the circle and the four diagonal dividers. It is drawn last so it sits over
     * the wedges.
     */
    private val strokePaint = Paint().apply {
        color = activeColor
        strokeWidth = context.dpToPx(2f)
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    /**
     * Template fill paint. The copies below keep its style and anti-aliasing and add a color.
     */
    private val sectorPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val inactiveSector = Paint(sectorPaint).apply { color = idleColor }

    private val activeSector = Paint(sectorPaint).apply { color = activeColor }

    /**
     * Horizontal and vertical distance from the center to where a 45-degree diagonal meets the
     * circle. With a radius of 100px, both parts are about 70.7px.
     */
    private val diagonalOffset = PointF()

    /**
     * Recomputed on every draw. The bottom, right and left arrow positions depend on it.
     */
    private var radius = 0f
    /**
     * A single path is reused for all eight shapes and reset before each one.
     */
    private val sectorPath = Path()

    /**
     * Hit areas for the four wedges, filled in by onDraw and read by findSectorAt.
     */
    private val topRegion = Region()
    private val bottomRegion = Region()
    private val rightRegion = Region()
    private val leftRegion = Region()
    /**
     * View bounds set in onLayout. Region.setPath clips each wedge to it, so an empty clip before
     * layout leaves the hit areas empty.
     */
    private val clipRegion = Region()

    /**
     * Each entry gets its own copies of the template paints, so recoloring one wedge in
     * onTouchEvent leaves the other three unchanged.
     */
    private val sectors = listOf(
        SectorOfCircle(Paint(inactiveSector), Paint(activeSector), Sector.TOP),
        SectorOfCircle(Paint(inactiveSector), Paint(activeSector), Sector.BOTTOM),
        SectorOfCircle(Paint(inactiveSector), Paint(activeSector), Sector.RIGHT),
        SectorOfCircle(Paint(inactiveSector), Paint(activeSector), Sector.LEFT)
    )

    /**
     * Turns the events that onTouchEvent forwards into tap and long-press callbacks.
     */
    private val gestureDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            // Claiming the down event lets the detector keep tracking the gesture, so it can later
            // report a tap or a long press.
            override fun onDown(e: MotionEvent) = true

            // Looks the wedge up again from the lift position. Lifting outside every wedge reports
            // nothing, and the event counts as not handled.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val sector = findSectorAt(e) ?: return false
                clickListener?.onSectorClicked(sector.sector)
                return true
            }

            // Reports the wedge under the event's position. If no wedge is there, no callback
            // runs.
            override fun onLongPress(e: MotionEvent) {
                val sector = findSectorAt(e) ?: return
                longPressListener?.onSectorLongPressed(sector.sector)
                super.onLongPress(e)
            }
        })

    /**
     * Returns the sectors entry whose Region contains the touch point, or null outside all four.
     * Coordinates are truncated to whole pixels because Region works on ints, so 120.9 becomes
     * 120. Regions are tested in the order top, bottom, right, left, so a point on a shared edge
     * counts for the first one that contains it.
     */
    private fun findSectorAt(event: MotionEvent): SectorOfCircle? {

        val eventX = event.x.toInt()
        val eventY = event.y.toInt()

        val selectedSector = when {
            topRegion.contains(eventX, eventY) -> Sector.TOP
            bottomRegion.contains(eventX, eventY) -> Sector.BOTTOM
            rightRegion.contains(eventX, eventY) -> Sector.RIGHT
            leftRegion.contains(eventX, eventY) -> Sector.LEFT
            else -> null
        } ?: return null

        // Maps the matched enum value back to its entry that holds the paints.
        return sectors.find { it.sector == selectedSector }
    }

    var clickListener: OnArcSectorClickedListener? = null
    var longPressListener: OnArcSectorLongPressedListener? = null

    /**
     * Draws in a fixed chain. Each apply block fills the path the previous step built, using its
     * own sector's paint, and then rebuilds sectorPath for the next shape. The path filled in a
     * block therefore belongs to that block's sector. Reordering the blocks would paint a shape
     * with another sector's colors.
     */
    override fun onDraw(canvas: Canvas) {
        // Caches the view's context for the many dpToPx calls below.
        val context = context
        // Takes the smaller of the two center coordinates, each reduced by both paddings on its
        // axis. With centerX() 150, centerY() 100 and 10px padding on every side, the result is
        // min(130, 80) = 80.
        radius = min(centerX() - paddingLeft - paddingRight, centerY() - paddingTop - paddingBottom)

        // Both components are equal at 45 degrees, so the dividers run along the diagonals.
        diagonalOffset.set(
            (sin(Math.toRadians(45.0)) * radius).toFloat(), (cos(Math.toRadians(45.0)) * radius).toFloat()
        )

        // Top wedge: a line to the upper-right diagonal point, then the arc from 225 degrees
        // (upper left) sweeping 90 degrees to 315 degrees, then back to the center. Angles count
        // clockwise from the positive x axis, as Android draws them.
        sectorPath.apply {
            reset()
            moveTo(centerX(), centerY())
            lineTo(
                centerX() + diagonalOffset.x, centerY() - diagonalOffset.y
            )
            // With forceMoveTo true, the arc starts a new contour at its own start point. Filling
            // closes that contour from the center back to the arc start.
            arcTo(
                centerX() - radius,
                centerY() - radius,
                centerX() + radius,
                centerY() + radius,
                225f,
                90f,
                true
            )
            lineTo(centerX(), centerY())
        }.also {
            // Stores the top hit area before the path is reused.
            topRegion.setPath(it, clipRegion)
        }

        // Fills the top wedge, then builds the bottom wedge, sweeping from 45 degrees (lower
        // right) to 135 degrees (lower left).
        sectors.first { it.sector == Sector.TOP }.apply {
            canvas.drawPath(sectorPath, this.sectorPaint)
            sectorPath.reset()
            sectorPath.moveTo(centerX(), centerY())
            sectorPath.lineTo(
                centerX() + diagonalOffset.x, centerY() + diagonalOffset.y
            )
            sectorPath.arcTo(
                centerX() - radius,
                centerY() - radius,
                centerX() + radius,
                centerY() + radius,
                45f,
                90f,
                true
            )
            sectorPath.lineTo(centerX(), centerY())
            postInvalidate()
            bottomRegion.setPath(sectorPath, clipRegion)
        }

        // Fills the bottom wedge, then builds the right wedge from 315 degrees to 45 degrees,
        // crossing 0 degrees at the right edge.
        sectors.first { it.sector == Sector.BOTTOM }.apply {
            canvas.drawPath(sectorPath, this.sectorPaint)
            sectorPath.reset()
            sectorPath.moveTo(centerX(), centerY())
            sectorPath.lineTo(
                centerX() + diagonalOffset.x, centerY() - diagonalOffset.y
            )
            sectorPath.arcTo(
                centerX() - radius,
                centerY() - radius,
                centerX() + radius,
                centerY() + radius,
                315f,
                90f,
                true
            )
            sectorPath.lineTo(centerX(), centerY())
            rightRegion.setPath(sectorPath, clipRegion)
        }

        // Fills the right wedge, then builds the left wedge from 135 degrees to 225 degrees.
        sectors.first { it.sector == Sector.RIGHT }.apply {
            canvas.drawPath(sectorPath, this.sectorPaint)
            sectorPath.reset()
            sectorPath.moveTo(centerX(), centerY())
            sectorPath.lineTo(
                centerX() - diagonalOffset.x, centerY() + diagonalOffset.y
            )
            sectorPath.arcTo(
                centerX() - radius,
                centerY() - radius,
                centerX() + radius,
                centerY() + radius,
                135f,
                90f,
                true
            )
            sectorPath.lineTo(centerX(), centerY())
            leftRegion.setPath(sectorPath, clipRegion)
        }

        // Fills the left wedge, then builds the top arrow: apex 15dp below the view's top edge,
        // with a 70dp base 35dp lower. Unlike the other arrows, its y values are fixed offsets
        // from the view edge and do not follow the radius.
        sectors.first { it.sector == Sector.LEFT }.apply {
            canvas.drawPath(sectorPath, this.sectorPaint)
            sectorPath.reset()

            sectorPath.moveTo(centerX(), context.dpToPx(15f))
            sectorPath.lineTo(
                centerX() + context.dpToPx(35f), context.dpToPx(15f) + context.dpToPx(35f)
            )
            sectorPath.lineTo(
                centerX() - context.dpToPx(35f), context.dpToPx(15f) + context.dpToPx(35f)
            )
            sectorPath.lineTo(centerX(), context.dpToPx(15f))

            // Fills the top arrow, then builds the bottom arrow: apex 15dp inside the circle's
            // lowest point, with its base 35dp above that.
            sectors.first { it.sector == Sector.TOP }.apply {
                canvas.drawPath(sectorPath, this.trianglePaint)
                sectorPath.reset()

                sectorPath.moveTo(centerX(), centerY() + radius - context.dpToPx(15f))
                sectorPath.lineTo(
                    centerX() + context.dpToPx(35f),
                    centerY() + radius - context.dpToPx(15f) - context.dpToPx(35f)
                )
                sectorPath.lineTo(
                    centerX() - context.dpToPx(35f),
                    centerY() + radius - context.dpToPx(15f) - context.dpToPx(35f)
                )
                sectorPath.lineTo(centerX(), centerY() + radius - context.dpToPx(15f))

            }

            // Fills the bottom arrow, then builds the right arrow: apex 15dp inside the rightmost
            // point, with its base 35dp to the left.
            sectors.first { it.sector == Sector.BOTTOM }.apply {
                canvas.drawPath(sectorPath, this.trianglePaint)
                sectorPath.reset()

                sectorPath.moveTo(centerX() + radius - context.dpToPx(15f), centerY())
                sectorPath.lineTo(
                    centerX() + radius - context.dpToPx(15f) - context.dpToPx(35f),
                    centerY() - context.dpToPx(35f)
                )
                sectorPath.lineTo(
                    centerX() + radius - context.dpToPx(15f) - context.dpToPx(35f),
                    centerY() + context.dpToPx(35f)
                )
                sectorPath.lineTo(centerX() + radius - context.dpToPx(15f), centerY())
            }

            // Fills the right arrow, then builds the left arrow, mirrored around the center.
            sectors.first { it.sector == Sector.RIGHT }.apply {
                canvas.drawPath(sectorPath, this.trianglePaint)
                sectorPath.reset()

                sectorPath.moveTo(centerX() - radius + context.dpToPx(15f), centerY())
                sectorPath.lineTo(
                    centerX() - radius + context.dpToPx(15f) + context.dpToPx(35f),
                    centerY() - context.dpToPx(35f)
                )
                sectorPath.lineTo(
                    centerX() - radius + context.dpToPx(15f) + context.dpToPx(35f),
                    centerY() + context.dpToPx(35f)
                )
                sectorPath.lineTo(centerX() - radius + context.dpToPx(15f), centerY())
            }

            // Fills the left arrow. The outline and dividers come after every fill so they stay
            // visible.
            sectors.first { it.sector == Sector.LEFT }.apply {
                canvas.drawPath(sectorPath, this.trianglePaint)

                canvas.drawCircle(centerX(), centerY(), radius, strokePaint)

                // These lines run from the center to the four diagonal points and mark the wedge
                // borders.
                canvas.drawLine(
                    centerX(),
                    centerY(),
                    centerX() + diagonalOffset.x,
                    centerY() - diagonalOffset.y,
                    strokePaint
                )
                canvas.drawLine(
                    centerX(),
                    centerY(),
                    centerX() - diagonalOffset.x,
                    centerY() - diagonalOffset.y,
                    strokePaint
                )
                canvas.drawLine(
                    centerX(),
                    centerY(),
                    centerX() - diagonalOffset.x,
                    centerY() + diagonalOffset.y,
                    strokePaint
                )
                canvas.drawLine(
                    centerX(),
                    centerY(),
                    centerX() + diagonalOffset.x,
                    centerY() + diagonalOffset.y,
                    strokePaint
                )
            }
        }
    }

    /**
     * Recolors wedges for the pressed state, then forwards the event to the detector. With the
     * pointer outside every wedge, all pairs return to idle colors and false is returned. On
     * ACTION_DOWN, that false means Android delivers no further events of that gesture to this
     * view.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        val selectedSector = findSectorAt(event)
        if (selectedSector == null) {
            sectors.forEach { (sectorPaint, trianglePaint, _) ->
                sectorPaint.color = idleColor
                trianglePaint.color = activeColor
                invalidate()
            }
            // Later events still reach the detector, whose tap callback finds no wedge here and
            // reports no click.
            if (event.actionMasked != MotionEvent.ACTION_DOWN) gestureDetector.onTouchEvent(event)
            return false
        }

        val selectedSectorPaint = selectedSector.sectorPaint
        val selectedTrianglePaint = selectedSector.trianglePaint
        // Down and move highlight the wedge under the pointer. Up, cancel, outside and a second
        // pointer lifting restore the idle colors.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selectedSectorPaint.color = activeColor
                selectedTrianglePaint.color = highlightColor
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                selectedSectorPaint.color = idleColor
                selectedTrianglePaint.color = activeColor
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Clears every other wedge first, so dragging into a new wedge leaves only that
                // one shown as pressed.
                sectors.filter { it !== selectedSector }.forEach {
                    it.sectorPaint.color = idleColor
                    it.trianglePaint.color = activeColor
                }
                selectedSectorPaint.color = activeColor
                selectedTrianglePaint.color = highlightColor
                invalidate()
            }
            MotionEvent.ACTION_OUTSIDE,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_UP -> {
                selectedSectorPaint.color = idleColor
                selectedTrianglePaint.color = activeColor
                invalidate()
            }
        }

        // The detector's onDown returns true, so a press that starts inside a wedge keeps
        // receiving the gesture.
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Drops both listeners when the view detaches. They must be set again if the view is attached
     * once more.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clickListener = null
        longPressListener = null
    }

    /**
     * Records the bounds that onDraw clips each hit region to.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        clipRegion.set(0, 0, width, height)
    }

    /**
     * Without EXACTLY or AT_MOST, each side stays at 100dp. AT_MOST 60dp gives 60dp, AT_MOST 300dp
     * gives 100dp, and EXACTLY 300dp gives 300dp. The two sides are chosen separately, so the view
     * can be non-square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val context = context
        // Set a default size in case the wrap_content flag is set.
        val defaultStartSize = context.dpToPx(100f).toInt()
        var wantedWidth = defaultStartSize
        var wantedHeight = defaultStartSize

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        when (widthMode) {
            MeasureSpec.EXACTLY -> wantedWidth = widthSize
            MeasureSpec.AT_MOST -> wantedWidth = min(widthSize, defaultStartSize)
        }
        when (heightMode) {
            MeasureSpec.EXACTLY -> wantedHeight = heightSize
            MeasureSpec.AT_MOST -> wantedHeight = min(heightSize, defaultStartSize)
        }

        setMeasuredDimension(wantedWidth, wantedHeight)
    }

    /**
     * Same as assigning clickListener. Passing null removes it.
     */
    fun setOnButtonsClickListener(listener: OnArcSectorClickedListener?) {
        this.clickListener = listener
    }

    fun setOnButtonsLongPressListener(listener: OnArcSectorLongPressedListener?) {
        this.longPressListener = listener
    }

    /**
     * Called from the tap callback with the wedge under the lifting finger.
     */
    interface OnArcSectorClickedListener {

        fun onSectorClicked(sector: Sector)
    }

    /**
     * Called from the long-press callback with the wedge under the event position.
     */
    interface OnArcSectorLongPressedListener {

        fun onSectorLongPressed(sector: Sector)
    }
}
