// Stand-in for StickyNestedScrollView (me.didik.component, JitPack only, no registry serves it): the app uses it as a
// NestedScrollView in one layout; the stand-in does not pin "sticky"-tagged children.
package me.didik.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class StickyNestedScrollView extends NestedScrollView {
    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
