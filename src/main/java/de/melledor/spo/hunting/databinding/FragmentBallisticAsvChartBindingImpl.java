/*
 * Binds the ballistic ASV chart layout, whose root LinearLayout holds a RelativeLayout container
 * with a LineChart, and exposes those views through the FragmentBallisticAsvChartBinding fields.
 * The constructor maps the views into a three-slot array, hands them to the base class and then
 * forces one rebind. Nothing here reads a variable or an observable, so every rebind only clears
 * the dirty flag.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.LineChart;

import de.melledor.spo.hunting.R;

public class FragmentBallisticAsvChartBindingImpl extends FragmentBallisticAsvChartBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids for slots 1 and 2 of the bindings array; slot 0 is taken by the root view, which the
        // constructor casts to the LinearLayout footer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chartContainer, 1);
        sViewsWithIds.put(R.id.chart, 2);
    }

    public FragmentBallisticAsvChartBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentBallisticAsvChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LineChart) bindings[2]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tag the root carried while its views were mapped into their slots.
        this.chartFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, because this binding holds no
        // variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
