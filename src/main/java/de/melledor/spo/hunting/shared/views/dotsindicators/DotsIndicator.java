/*
 * Shows a horizontal row of dot images, with one dot tinted as selected, to mark a position.
 * setCount rebuilds all dots and tints the one at the stored selected index. setSelected retints
 * only the old and new dots in place, so both methods rely on the selected field and on the order
 * of the children. Spacing and both colors are read once, when the view is created.
 */
package de.melledor.spo.hunting.shared.views.dotsindicators;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import de.melledor.spo.hunting.R;

/**
 * A view component for showing dots.
 * Used for indicating the progression.
 */
public class DotsIndicator extends LinearLayout {

    /**
     * Gap in pixels after every dot but the last, taken from the dotSpacing attribute; 10 px when
     * the attribute is unset.
     */
    public final int dotSpacing;
    public final int unselectedColor;
    public final int selectedColor;
    public int selected;
    public int count;

    {
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Creates an instance of DotsIndicator.
     *
     * @param context The context of the app to which the indicator belongs.
     * @param attrs   The attributes describing the indicator.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.unselectedColor = ContextCompat.getColor(context, R.color.dots_unselected);
        this.selectedColor = ContextCompat.getColor(context, R.color.dots_selected);

        TypedArray styleable = context.obtainStyledAttributes(attrs, R.styleable.attrsPrimary);
        dotSpacing = styleable.getDimensionPixelSize(R.styleable.attrsPrimary_dotSpacing, 10);
        styleable.recycle();

        // Layout preview only: four unselected dots give the editor something to draw.
        if (this.isInEditMode()) {
            for (int i = 0; i < 4; i++) {
                addDot((i == 3), false);
            }
        }
    }

    public final void addDot(boolean isLast, boolean isSelected) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setImageResource(R.drawable.dot_indicator);

        // Skipping the margin on the last dot gives n dots exactly n − 1 gaps and no trailing
        // space.
        if (!isLast) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginEnd(this.dotSpacing);
            imageView.setLayoutParams(layoutParams);
        }

        imageView.setColorFilter(isSelected ? this.selectedColor : this.unselectedColor);

        this.addView(imageView);
    }

    /**
     * Sets the count of the dots to indicate
     *
     * @param count The count of the dots to indicate
     */
    public void setCount(int count) {
        this.count = count;
        this.removeAllViews();
        for (int i = 0; i < this.count; i++) {
            // Uses the earlier selected index: with count 3 and selected 1, dot 1 is tinted; a
            // selected index of 3 or more tints no dot.
            addDot((i == (this.count - 1)), i == this.selected);
        }
    }

    public void setSelected(int selected) {
        // Reads the old index before it is overwritten below. getChildAt gives null for an index
        // outside the children, so an out-of-range index is skipped but still stored.
        ImageView currentImage = (ImageView) this.getChildAt(this.selected);
        if (currentImage != null) {
            currentImage.setColorFilter(this.unselectedColor);
        }
        ImageView newImage = (ImageView) this.getChildAt(selected);
        if (newImage != null) {
            newImage.setColorFilter(this.selectedColor);
        }

        this.selected = selected;
    }

    public int getCount() {
        return this.count;
    }

    public int getSelected() {
        return this.selected;
    }
}
