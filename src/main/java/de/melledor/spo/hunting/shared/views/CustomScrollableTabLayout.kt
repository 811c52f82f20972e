/*
 * Tab layout that, once it has been laid out with a nonzero width, gives every tab the width of
 * the widest one. It then chooses fixed mode if all tabs fit and scrollable mode otherwise. The
 * work runs in a global layout listener that removes itself after a successful pass.
 */
package de.melledor.spo.hunting.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.google.android.material.tabs.TabLayout

public class CustomScrollableTabLayout(context: Context, attrs: AttributeSet) :
    TabLayout(context, attrs, 0) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Passes made before a width is measured are skipped, and the listener stays
                // registered until a pass has a width.
                if (measuredWidth != 0) {
                    // Expects the first child to be the tab strip whose children are the tab
                    // views.
                    val tabStrip = getChildAt(0) as ViewGroup
                    val childCount = tabStrip.childCount

                    var maxWidth = 0
                    for (i in 0 until childCount) {
                        val tabView = tabStrip.getChildAt(i)

                        if (tabView.measuredWidth > maxWidth) {
                            maxWidth = tabView.measuredWidth
                        }
                    }

                    for (i in 0 until childCount) {
                        val tabView = tabStrip.getChildAt(i)
                        tabView.minimumWidth = maxWidth
                    }

                    // For example, 4 tabs with a widest tab of 90px need 360px and are fixed in a
                    // 400px layout, while 5 tabs need 450px and become scrollable.
                    val tabsWidth = maxWidth * childCount
                    tabMode = if (tabsWidth <= this@CustomScrollableTabLayout.measuredWidth) {
                        MODE_FIXED
                    } else {
                        MODE_SCROLLABLE
                    }

                    // Once removed, later changes to the tabs do not recompute the widths or the
                    // mode.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}
