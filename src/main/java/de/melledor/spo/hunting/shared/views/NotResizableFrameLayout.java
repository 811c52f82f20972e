/*
 * Frame layout that keeps the measure specs from its first measure pass and reuses them for every
 * later pass, so its size stays fixed whatever the parent later offers.
 */
package de.melledor.spo.hunting.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Custom frame layout, that can not be re-measured after initial measure.
 */
public class NotResizableFrameLayout extends FrameLayout {

    /**
     * Never reset, so the first specs hold for the view's lifetime.
     */
    public boolean measured = false;
    public int lastWidthSpec;
    public int lastHeightSpec;

    public NotResizableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!measured) {
            measured = true;
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
        } else {
            // For example, if the first pass gives exactly 600 px in height and a later pass
            // offers 400 px, the layout still measures against 600.
            widthMeasureSpec = lastWidthSpec;
            heightMeasureSpec = lastHeightSpec;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
