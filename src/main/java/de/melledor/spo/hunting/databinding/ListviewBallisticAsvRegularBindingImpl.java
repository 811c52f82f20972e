/*
 * Binds one regular ASV step row: it reads the curve distance, curve drop, ASV drop, drop
 * difference and click count from an AsvRegularStep and writes them into five text views,
 * formatting lengths through MeasurementAdapter in the chosen MeasurementSystem. setVariable and
 * setMeasurementSystem store a value, set a dirty bit and request a rebind. executeBindings later
 * takes and clears the bits under the lock and refreshes only the views those bits cover. Bit 0x1
 * stands for the step, 0x2 for the measurement system and 0x4 for a full invalidation.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.calculations.AsvRegularStep;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

public class ListviewBallisticAsvRegularBindingImpl extends ListviewBallisticAsvRegularBinding  {

    /**
     * Pending-change bits, read and written only under synchronized(this). The constructor's
     * invalidateAll replaces the initial -1 with 0x4, and 0x4 lies inside every mask
     * executeBindings tests, so the first pass fills every view.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView curveDistanceText;
    @NonNull
    public final ImageView curveDistanceIcon;
    @NonNull
    public final ImageView curveDropIcon;
    @NonNull
    public final TextView curveDropText;
    @NonNull
    public final ImageView asvDropIcon;
    @NonNull
    public final TextView asvDropText;
    @NonNull
    public final ImageView asvDropDiffIcon;
    @NonNull
    public final TextView asvDropDiffText;
    @NonNull
    public final ImageView clicksIcon;
    @NonNull
    public final TextView clicksText;

    /**
     * Asks mapBindings for 11 slots, and the private constructor reads slots 0 to 10. A view of
     * another type at any of those indices throws ClassCastException at its cast.
     */
    public ListviewBallisticAsvRegularBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ListviewBallisticAsvRegularBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.curveDistanceText = (TextView) bindings[1];
        this.curveDistanceText.setTag(null);
        this.curveDistanceIcon = (ImageView) bindings[10];
        this.curveDistanceIcon.setTag(null);
        this.curveDropIcon = (ImageView) bindings[2];
        this.curveDropIcon.setTag(null);
        this.curveDropText = (TextView) bindings[3];
        this.curveDropText.setTag(null);
        this.asvDropIcon = (ImageView) bindings[4];
        this.asvDropIcon.setTag(null);
        this.asvDropText = (TextView) bindings[5];
        this.asvDropText.setTag(null);
        this.asvDropDiffIcon = (ImageView) bindings[6];
        this.asvDropDiffIcon.setTag(null);
        this.asvDropDiffText = (TextView) bindings[7];
        this.asvDropDiffText.setTag(null);
        this.clicksIcon = (ImageView) bindings[8];
        this.clicksIcon.setTag(null);
        this.clicksText = (TextView) bindings[9];
        this.clicksText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped. Nothing is lost,
            // because 0x4 alone makes executeBindings refresh every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id stores nothing and returns false; a value of the wrong class throws
        // ClassCastException at the cast.
        if (101 == variableId) {
            this.mStep = (AsvRegularStep) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else if (97 == variableId) {
            setMeasurementSystem((MeasurementSystem) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public final void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem) {
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter that runs while the views are
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AsvRegularStep Step = this.mStep;
        MeasurementSystem measurementSystem = this.mMeasurementSystem;
        Measurement asvCurveDistance = null;
        Measurement<UnitDistance> asvCurveDrop = null;
        double asvClicks = 0;
        Measurement<UnitDistance> asvDrop = null;
        Measurement<UnitDistance> asvDiff = null;

        // Example: after only setMeasurementSystem the bits are 0x2. Since 0x2 & 0x7 is nonzero,
        // the four measurements are read and reformatted. Since 0x2 & 0x5 and 0x2 & 0x4 are zero,
        // the click text and the icons stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null step all four measurements stay null and are still handed to the
            // adapters.
            if (Step != null) {
                // read step.ASV_Drop
                asvDrop = Step.ASV_Drop;
                // read step.CurveDistance
                asvCurveDistance = Step.CurveDistance;
                // read step.CurveDrop
                asvCurveDrop = Step.CurveDrop;
                // read step.ASV_Drop_Diff
                asvDiff = Step.ASV_Drop_Diff;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Clicks don't depend on the measurement system, so this mask leaves out 0x2; a
                // null step leaves the value at 0.
                if (Step != null) {
                    // read step.Clicks
                    asvClicks = Step.Clicks;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            MeasurementAdapter.setMeasurementNumber(this.curveDistanceText, asvCurveDistance, UnitDistance.Meter, UnitDistance.Yard, measurementSystem, 0);
            MeasurementAdapter.setDistanceValue(this.curveDropText, asvCurveDrop, UnitDistance.Centimeter, UnitDistance.Inch, measurementSystem, 1, 1);
            MeasurementAdapter.setDistanceValue(this.asvDropText, asvDrop, UnitDistance.Centimeter, UnitDistance.Inch, measurementSystem, 1, 1);
            MeasurementAdapter.setDistanceValue(this.asvDropDiffText, asvDiff, UnitDistance.Centimeter, UnitDistance.Inch, measurementSystem, 1, 1);
        }
        // Only a full invalidation reaches this block, so the icons get their software layer once,
        // not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.curveDistanceIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.curveDropIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.asvDropIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.asvDropDiffIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.clicksIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindableNumericAdapter.bindDoubleText(this.clicksText, asvClicks);
        }
    }
}
