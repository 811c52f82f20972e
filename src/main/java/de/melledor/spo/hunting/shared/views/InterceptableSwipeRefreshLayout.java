package de.melledor.spo.hunting.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh layout that lets a child keep its touch stream: once a child asks its parents not
 * to intercept, the pull gesture is not taken from it until the request is lifted.
 */
public class InterceptableSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean disallowIntercept;

    public InterceptableSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // every new gesture starts interceptable again
            disallowIntercept = false;
        }
        return !disallowIntercept && super.onInterceptTouchEvent(ev);
    }
}
