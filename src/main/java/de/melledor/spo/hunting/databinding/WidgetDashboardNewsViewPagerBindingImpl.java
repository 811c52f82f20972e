/*
 * Wires a container holding two news widget bindings and forwards every binding pass to them. With
 * no variables of its own, executeBindings only clears its dirty bits and runs the top and bottom
 * children. Invalidation and pending-work checks fan out to both children in the same way.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WidgetDashboardNewsViewPagerBindingImpl extends WidgetDashboardNewsViewPagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: the container at slot 0 includes the same news layout twice, into slots 1
        // and 2, which the constructor casts to top and bottom.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"widget_dashboard_news", "widget_dashboard_news"}, new int[] {1, 2}, new int[] {2131624651, 2131624651});
    }

    public WidgetDashboardNewsViewPagerBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 3, sIncludes, null));
    }
    private WidgetDashboardNewsViewPagerBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (WidgetDashboardNewsBinding) bindings[1]
            , (RelativeLayout) bindings[0]
            , (WidgetDashboardNewsBinding) bindings[2]
            );
        setContainedBinding(this.topNews);
        this.container.setTag(null);
        setContainedBinding(this.bottomNews);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set here, and executeBindings clears it without reading it,
                // so the visible effect comes from the two child invalidateAll calls.
                mDirtyFlags = 0x4L;
        }
        topNews.invalidateAll();
        bottomNews.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topNews.hasPendingBindings()) {
            return true;
        }
        if (bottomNews.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 maps to 0x1 and field 1 to 0x2; executeBindings reads neither bit and runs both
        // children on every pass.
        switch (localFieldId) {
            case 0 :
                // field id 0 means that all properties changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeBottomNews(fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomNews(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are discarded rather than copied, because no view of this layout reads them.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        executeBindingsOn(topNews);
        executeBindingsOn(bottomNews);
    }
    /* dirty flag bits:
        0x1L: topNews
        0x2L: bottomNews
        0x4L: bindings without variables
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
