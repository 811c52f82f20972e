/*
 * Image view that keeps a color state list as its tint and reapplies the matching color as a color
 * filter whenever its drawable state changes.
 */
package de.melledor.spo.hunting.shared.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import de.melledor.spo.hunting.R;

/**
 * Image view with configurable tint color
 */
public class TintableImageView extends AppCompatImageView {

    /**
     * Read from the tint attribute; null when the attribute is absent, which turns off the state
     * updates.
     */
    public ColorStateList tint;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // read attributes
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.attrsExtra, 0, 0);
        tint = attributes.getColorStateList(R.styleable.attrsExtra_tint);
        attributes.recycle();
    }

    public void setColorFilter(ColorStateList color) {
        this.tint = color;
        // color must be non-null; states not listed in it resolve to 0.
        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (tint != null && tint.isStateful()) {
            // Calls the int overload of setColorFilter, so tint itself is kept; a list with no
            // state-dependent colors is skipped, since its color cannot change.
            setColorFilter(tint.getColorForState(getDrawableState(), 0));
        }
    }
}
