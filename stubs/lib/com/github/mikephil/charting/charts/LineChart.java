// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, JitPack only, no registry serves it): a View
// that keeps its LineData and draws it plainly - grid, axis lines and labels, the lines (straight segments, with fill,
// circles and values when the data set asks), an optional zero line and the legend. No touch gestures, zoom,
// highlighting or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends View {
    private static final int GRID_LINES = 5;

    private LineData mData;
    private XAxis mXAxis;
    private YAxis mAxisLeft;
    private YAxis mAxisRight;
    private Description mDescription;
    private Legend mLegend;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Utils.init(getContext());
        mXAxis = new XAxis();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mDescription = new Description();
        mLegend = new Legend();
        setWillNotDraw(false);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    // The stand-in has no touch gestures, highlighting or markers: these switches have nothing to turn off.
    public void setTouchEnabled(boolean enabled) { }

    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }

    public void setHighlightPerTapEnabled(boolean enabled) { }

    public void setHighlightPerDragEnabled(boolean enabled) { }

    public void setDrawMarkers(boolean enabled) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = Utils.convertDpToPixel(1f);
        if (mData == null || mData.getDataSets().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * dp);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        // Each axis spans exactly the data's smallest to largest value, so the extreme points
        // touch the content edges; the library's y axis leaves 10% of the range as space above and
        // below.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) { xMin = 0; xMax = 1; yMin = 0; yMax = 1; }
        if (xMin == xMax) { xMin -= 1; xMax += 1; }
        if (yMin == yMax) { yMin -= 1; yMax += 1; }

        // The content rectangle leaves room for the labels and the legend.
        YAxis yAxis = mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight;
        // Only one y axis is drawn: the left one when it is enabled, else the right; the library
        // draws both, and both start enabled.
        boolean yLabels = yAxis.isEnabled() && yAxis.isDrawLabelsEnabled();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        // Any position but TOP is treated as BOTTOM, so BOTH_SIDED labels only below and the
        // inside positions sit outside the content, unlike the library.
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float pad = 8 * dp;
        RectF c = new RectF(pad, pad, getWidth() - pad, getHeight() - pad);
        mPaint.setTextSize(yAxis.getTextSize());
        if (yLabels && yAxis == mAxisLeft) c.left += mPaint.measureText(label(yMin)) + mPaint.measureText(label(yMax)) / 2 + pad;
        if (yLabels && yAxis == mAxisRight) c.right -= mPaint.measureText(label(yMax)) + pad;
        if (xLabels && xBottom) c.bottom -= mXAxis.getTextSize() + pad;
        if (xLabels && !xBottom) c.top += mXAxis.getTextSize() + pad;
        if (mLegend.isEnabled()) {
            float h = mLegend.getTextSize() + pad;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) c.bottom -= h;
            else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) c.top += h;
        }
        if (c.width() <= 0 || c.height() <= 0) return;

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }

        // Grid and labels at evenly spaced values.
        mPaint.setStrokeWidth(dp);
        // Six values run evenly from the exact minimum to the maximum; the library also aims at
        // six labels but rounds the step to a tidy value.
        for (int i = 0; i <= GRID_LINES; i++) {
            float fx = c.left + c.width() * i / GRID_LINES;
            float fy = c.bottom - c.height() * i / GRID_LINES;
            if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(fx, c.top, fx, c.bottom, mPaint);
            }
            if (yAxis.isEnabled() && yAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(c.left, fy, c.right, fy, mPaint);
            }
            if (xLabels) {
                text(canvas, mXAxis.getTextSize(), mXAxis.getTextColor(), Paint.Align.CENTER, label(xMin + (xMax - xMin) * i / GRID_LINES),
                    fx, xBottom ? c.bottom + pad + mXAxis.getTextSize() : c.top - pad);
            }
            if (yLabels) {
                boolean left = yAxis == mAxisLeft;
                text(canvas, yAxis.getTextSize(), yAxis.getTextColor(), left ? Paint.Align.RIGHT : Paint.Align.LEFT,
                    label(yMin + (yMax - yMin) * i / GRID_LINES), left ? c.left - pad : c.right + pad, fy + yAxis.getTextSize() / 3);
            }
        }
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = xBottom ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
        if (yAxis.isEnabled() && yAxis.isDrawAxisLineEnabled()) {
            float x = yAxis == mAxisLeft ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, mPaint);
        }
        if (yAxis.isEnabled() && yAxis.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            float y0 = c.bottom - c.height() * (0 - yMin) / (yMax - yMin);
            canvas.drawLine(c.left, y0, c.right, y0, mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(c, mPaint);
        }

        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) continue;
            // Only the first colour is used; the library draws each segment in its own colour when
            // a set has several.
            int color = set.getColors().isEmpty() ? Color.BLACK : set.getColors().get(0);
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float px = c.left + c.width() * (entries.get(i).getX() - xMin) / (xMax - xMin);
                float py = c.bottom - c.height() * (entries.get(i).getY() - yMin) / (yMax - yMin);
                if (i == 0) line.moveTo(px, py); else line.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(c.left + c.width() * (entries.get(entries.size() - 1).getX() - xMin) / (xMax - xMin), c.bottom);
                fill.lineTo(c.left + c.width() * (entries.get(0).getX() - xMin) / (xMax - xMin), c.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(color);
            mPaint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float px = c.left + c.width() * (e.getX() - xMin) / (xMax - xMin);
                float py = c.bottom - c.height() * (e.getY() - yMin) / (yMax - yMin);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(color);
                    // A plain 4 dp dot in the line colour; the library's default circle is 8 dp
                    // with a 4 dp hole and uses the set's own circle colours.
                    canvas.drawCircle(px, py, 4 * dp, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    text(canvas, 9 * dp, Color.BLACK, Paint.Align.CENTER, label(e.getY()), px, py - 6 * dp);
                }
            }
        }
        mPaint.setStrokeWidth(dp);
        if (mLegend.isEnabled()) drawLegend(canvas, pad);
    }

    private void drawLegend(Canvas canvas, float pad) {
        float size = mLegend.getTextSize();
        mPaint.setTextSize(size);
        mPaint.setTypeface(mLegend.getTypeface());
        float width = 0;
        // The legend form takes the text size; the library sizes it separately, 8 dp by default.
        for (LineDataSet set : mData.getDataSets()) width += size + pad / 2 + mPaint.measureText(label(set)) + pad;
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT: x = getWidth() - pad - width; break;
            case CENTER: x = (getWidth() - width) / 2; break;
            default: x = pad;
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP: y = pad + size; break;
            case CENTER: y = getHeight() / 2f; break;
            default: y = getHeight() - pad;
        }
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColors().isEmpty() ? Color.BLACK : set.getColors().get(0));
            switch (mLegend.getForm()) {
                case NONE: case EMPTY: break;
                case CIRCLE: canvas.drawCircle(x + size / 2, y - size / 3, size / 2, mPaint); break;
                case LINE: canvas.drawRect(x, y - size / 3 - size / 10, x + size, y - size / 3 + size / 10, mPaint); break;
                default: canvas.drawRect(x, y - size, x + size, y, mPaint);
            }
            x += size + pad / 2;
            text(canvas, size, mLegend.getTextColor(), Paint.Align.LEFT, label(set), x, y);
            x += mPaint.measureText(label(set)) + pad;
        }
        mPaint.setTypeface(null);
    }

    private void text(Canvas canvas, float size, int color, Paint.Align align, String text, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size);
        mPaint.setColor(color);
        mPaint.setTextAlign(align);
        canvas.drawText(text, x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private static String label(LineDataSet set) {
        return set.getLabel() != null ? set.getLabel() : "";
    }

    private static String label(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.ROOT, "%.1f", value);
    }
}
