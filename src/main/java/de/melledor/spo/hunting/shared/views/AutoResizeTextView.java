/*
 * Shrinks a TextView's font until its wrapped text fits the view's inner area. When even the
 * minimum size overflows, it can cut the text and add "..." instead. Setters, size changes and
 * text changes only record state: defaultTextSize, line spacing and layoutPending. The fitting
 * itself runs in onLayout, which measures with throwaway StaticLayouts, then applies the chosen
 * size and notifies the resize listener. onTextChanged restores defaultTextSize and marks a layout
 * pending, so new text is fitted again.
 */
package de.melledor.spo.hunting.shared.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView class, that automatically shrinks text size to fit given area.
 */
public class AutoResizeTextView extends TextView {

    /**
     * Set by size or text changes and cleared after a fit; lets onLayout refit even when the
     * layout bounds did not change.
     */
    public boolean layoutPending = false;
    /**
     * Upper cap in pixels for the starting size; 0 or less means no cap, so fitting starts from
     * defaultTextSize.
     */
    public float maxTextSize = 0;
    /**
     * Lower bound in pixels where the shrink loop stops; the ellipsis is only applied once this
     * size is reached.
     */
    public float minTextSize = 20;
    public float lineSpacingMultiplier = 1.0f;
    public float lineSpacingExtra = 0.0f;
    public OnTextResizeListener resizeListener;
    public boolean addEllipsis = true;
    /**
     * Starting size in pixels for fitting; every setTextSize override copies the paint's current
     * size here, including the call onLayout makes with the fitted size.
     */
    public float defaultTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        defaultTextSize = getTextSize();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        defaultTextSize = getTextSize();
    }

    @Override
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        defaultTextSize = getTextSize();
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        // Keeps copies of the spacing so the measuring StaticLayouts use the same values as the
        // view.
        super.setLineSpacing(add, mult);
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only marks a refit; the work waits for onLayout.
        if (w != oldw || h != oldh) {
            layoutPending = true;
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || layoutPending) {
            // Usable area inside the compound padding (padding plus any drawables), which is all
            // the text may occupy.
            int targetWidth = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int targetHeight = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
            CharSequence text = getText();

            // Nothing to fit, so it goes straight to the normal layout and leaves layoutPending
            // set.
            if (text == null
                    || text.length() == 0 ||
                    targetHeight <= 0 ||
                    targetWidth <= 0 ||
                    defaultTextSize == 0) {
                super.onLayout(changed, left, top, right, bottom);
                return;
            }

            // Measures the displayed form of the text, for example a password mask, not the raw
            // text.
            if (getTransformationMethod() != null) {
                text = getTransformationMethod().getTransformation(text, this);
            }

            StaticLayout layout;
            float lastBestTextSize = getPaint().getTextSize();
            // With defaultTextSize 40 and maxTextSize 30 the first attempt uses 30; with
            // maxTextSize 0 it uses 40.
            float textSize = maxTextSize > 0 ? Math.min(defaultTextSize, maxTextSize) : defaultTextSize;

            // A copy of the paint is measured, so the view's own paint keeps its size until the
            // final setTextSize.
            TextPaint paintCopy = new TextPaint(getPaint());
            paintCopy.setTextSize(textSize);

            layout = new StaticLayout(text, paintCopy, targetWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);

            int textHeight = layout.getHeight();

            // Shrinks in 2 px steps clamped to the minimum: from 40 with a minimum of 21 it tries
            // 38, 36, ..., 22, 21, then stops at 21 whether or not the text fits.
            while (textHeight > targetHeight && textSize > minTextSize) {
                textSize = Math.max(textSize - 2, minTextSize);

                paintCopy = new TextPaint(getPaint());
                paintCopy.setTextSize(textSize);

                layout = new StaticLayout(text, paintCopy, targetWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
                textHeight = layout.getHeight();
            }

            // Still too tall at the minimum size, so it lays out once more without extra padding
            // to find where to cut.
            if (addEllipsis && textSize == minTextSize && textHeight > targetHeight) {
                paintCopy = new TextPaint(getPaint());
                paintCopy.setTextSize(textSize);
                layout = new StaticLayout(text, paintCopy, targetWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);

                if (layout.getLineCount() > 0) {
                    // The line containing the bottom edge is only partly visible, so the one above
                    // it is the last kept; if the first line already crosses the edge this is -1
                    // and the text becomes empty.
                    int lastLine = layout.getLineForVertical(targetHeight) - 1;
                    String ellipsizedText = "";
                    if (lastLine >= 0) {
                        int start = layout.getLineStart(lastLine);
                        int end = layout.getLineEnd(lastLine);
                        float lineWidth = layout.getLineWidth(lastLine);
                        float ellipsisWidth = paintCopy.measureText("...");
                        // Drops characters from the end of that line until the line plus "..."
                        // fits the width.
                        while (targetWidth < lineWidth + ellipsisWidth) {
                            lineWidth = paintCopy.measureText(text.subSequence(start, --end + 1).toString());
                        }
                        ellipsizedText = text.subSequence(0, end) + "...";
                    }
                    // setText fires onTextChanged, which resets the size to defaultTextSize and
                    // sets layoutPending; the lines below then apply the fitted size and clear the
                    // flag.
                    setText(ellipsizedText);
                }
            }

            // Applied in pixels because textSize comes from the paint, which works in pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

            if (resizeListener != null) {
                resizeListener.onTextResize();
            }

            layoutPending = false;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    public void setMinTextSize(float minTextSize) {
        // requestLayout runs onLayout again, but a refit there still needs changed bounds or a
        // pending flag.
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    public boolean getAddEllipsis() {
        return addEllipsis;
    }

    public void setAddEllipsis(boolean addEllipsis) {
        // Unlike the size setters this requests no layout, so it takes effect at the next fit.
        this.addEllipsis = addEllipsis;
    }

    public interface OnTextResizeListener {
        void onTextResize();
    }

    public void setOnResizeListener(OnTextResizeListener listener) {
        resizeListener = listener;
    }

    @Override
    public final void onTextChanged(final CharSequence text, final int start,
                                    final int before, final int after) {
        // Each text change restores the recorded size and also makes it the cap, so a fit never
        // starts above it; nothing is reset while defaultTextSize is 0.
        layoutPending = true;
        if (defaultTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            maxTextSize = defaultTextSize;
        }
    }

}
