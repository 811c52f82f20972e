/*
 * Binds the hunting-ground card, which has no variables. The only bound value is a fixed header
 * title, applied on a full refresh, after which the included header binding is run. The map view
 * and a dimmer view are only located by id.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;

public class WidgetDashboardDiaryHuntingGroundBindingImpl extends WidgetDashboardDiaryHuntingGroundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: root 0, header include 1, map view 2 and dimmer 3; only the header
        // and the map are stored.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"widget_dashboard_item_header"},
            new int[] {1},
            new int[] {R.layout.widget_dashboard_item_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diaryHuntingGround, 2);
        sViewsWithIds.put(R.id.dimmer, 3);
    }

    public WidgetDashboardDiaryHuntingGroundBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetDashboardDiaryHuntingGroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetDashboardItemHeaderBinding) bindings[1]
            , (MapView) bindings[2]
            );
        setContainedBinding(this.headerBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to set, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a concurrent invalidateAll
            // schedules another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // The title is read from resources only when a full refresh is pending.
                this.headerBinding.setTitle(getRoot().getResources().getString(2132019881));
        }

        // The header's own bindings then run, applying the title just set.
        executeBindingsOn(headerBinding);
    }
    // pending change bits; every bit is set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
