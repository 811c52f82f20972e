/*
 * Paints a shadow band across the RecyclerView's padded width at item boundaries. A band is drawn
 * at the top edge of every attached child except the first, and one more is drawn under the last
 * child's bottom margin. One drawable is moved with setBounds before each draw.
 */
package de.melledor.spo.hunting.shared.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;

public class ShadowItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable shadowDrawable;

    public ShadowItemDecoration(final Context context){
        this.shadowDrawable = ContextCompat.getDrawable(context, R.drawable.item_shadow);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Index 0 is the first attached view, not adapter position 0, so once the list is
            // scrolled the top visible row also gets no band.
            if (i != 0){
                // Example: child top 100 with topMargin 8 and an intrinsic height of 4 gives a
                // band from y 108 to 112.
                final int top = child.getTop() + params.topMargin;
                final int bottom = top + shadowDrawable.getIntrinsicHeight();

                shadowDrawable.setBounds(left, top, right, bottom);
                shadowDrawable.draw(c);
            }

            // With a single child only this bottom band is drawn; with no children the loop draws
            // nothing.
            if(i == (childCount - 1)){
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + shadowDrawable.getIntrinsicHeight();

                shadowDrawable.setBounds(left, top, right, bottom);
                shadowDrawable.draw(c);
            }
        }


    }




}
