/*
 * Binds a news cell view model into a widget built from an included header and an included news
 * list. setViewModel raises bit 0x4 and requests a rebind, and executeBindings then hands the
 * model to the list binding. The header title comes from a fixed string resource and is written
 * only after invalidateAll. Both child bindings are invalidated, polled for pending work and
 * executed along with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.news.viewmodels.NewsCellViewModel;

public class WidgetDashboardNewsBindingImpl extends WidgetDashboardNewsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: the header included inside the container at slot 0 lands in slot 2, and the
        // news list included inside the frame at slot 1 lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"widget_dashboard_item_header"}, new int[] {2}, new int[] {2131624648});
        sIncludes.setIncludes(1, new String[] {"listview_dashboard_news"}, new int[] {3}, new int[] {2131624415});
    }

    public WidgetDashboardNewsBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 4, sIncludes, null));
    }
    /**
     * The frame in slot 1 has no field of its own; here it only has its tag cleared.
     */
    private WidgetDashboardNewsBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (ConstraintLayout) bindings[0]
            , (WidgetDashboardItemHeaderBinding) bindings[2]
            , (ListviewDashboardNewsBinding) bindings[3]
            );
        this.container.setTag(null);
        setContainedBinding(this.header);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        setContainedBinding(this.newsList);
        view.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        newsList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (newsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 101 is accepted; any value of another type passed with it fails the cast with
        // ClassCastException.
        if (101 == variableId) {
            setViewModel((NewsCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NewsCellViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 raises 0x1 and field 1, through onChangeNewsList, raises 0x2;
        // executeBindings tests neither bit, but it executes both children on every pass.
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
                return onChangeNewsList(fieldId);
        }
        return false;
    }
    public final boolean onChangeNewsList(int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsCellViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x8L) != 0) {
            this.header.setTitle(getRoot().getResources().getString(2132020235));
        }
        // 0xc is 0x4 or 0x8, so the list gets the model on the first pass after invalidateAll even
        // while the model is still null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.newsList.setViewModel(ViewModel);
        }
        // Children run after the values above are pushed into them, so the title and model apply
        // in this pass.
        executeBindingsOn(header);
        executeBindingsOn(newsList);
    }
    /* dirty flag bits:
        0x1L: header
        0x2L: newsList
        0x4L: viewModel
        0x8L: bindings without variables
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
