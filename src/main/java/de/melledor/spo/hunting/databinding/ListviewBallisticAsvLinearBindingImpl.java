/*
 * Renders one linear step beside five icons: a title with the curve distance, the drop, the click
 * count and two more distances, each formatted through MeasurementAdapter for the chosen
 * MeasurementSystem. Variable id 101 sets the step and bit 0x1, id 97 sets the system and 0x2, and
 * invalidateAll sets 0x4. executeBindings reads the step's fields once, writes the distance texts
 * when any bit is set, writes the click text only for a step change or full invalidation, and sets
 * software layers on the icons only on full invalidation.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.models.calculations.AsvLinearStep;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

public class ListviewBallisticAsvLinearBindingImpl extends ListviewBallisticAsvLinearBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final TextView fifthText;

    public ListviewBallisticAsvLinearBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 slots: 0 root, 1 title, 2 to 9 alternating icons and texts, and 10 the first icon.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ListviewBallisticAsvLinearBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.firstIcon = (ImageView) bindings[10];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdIcon = (ImageView) bindings[4];
        this.thirdIcon.setTag(null);
        this.thirdText = (TextView) bindings[5];
        this.thirdText.setTag(null);
        this.fourthIcon = (ImageView) bindings[6];
        this.fourthIcon.setTag(null);
        this.fourthText = (TextView) bindings[7];
        this.fourthText.setTag(null);
        this.fifthIcon = (ImageView) bindings[8];
        this.fifthIcon.setTag(null);
        this.fifthText = (TextView) bindings[9];
        this.fifthText.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            this.mStep = (AsvLinearStep) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        } else if (97 == variableId) {
            setMeasurementSystem((MeasurementSystem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setMeasurementSystem(@Nullable MeasurementSystem MeasurementSystem) {
        this.mMeasurementSystem = MeasurementSystem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AsvLinearStep step = mStep;
        MeasurementSystem measurementSystem = mMeasurementSystem;
        String noText = null;
        // 0x7 covers the step, the system and full invalidation; a change of system alone still
        // redraws every distance, because the units depend on it.
        long stepOrSystemDirty = 0x7L & dirtyFlags;
        Measurement<UnitDistance> stepAsvClicksVerstellweg;
        Measurement<UnitDistance> stepCurveDrop;
        Measurement<UnitDistance> stepAsvClicksDiff;
        Measurement stepCurveDistance;
        String stepAsvClicksText;
        if (stepOrSystemDirty != 0L) {
            // A null step yields null measurements, which are passed on to the adapters as they
            // are.
            if (step != null) {
                stepCurveDistance = step.CurveDistance;
                stepAsvClicksVerstellweg = step.ASV_Clicks_Verstellweg;
                stepCurveDrop = step.CurveDrop;
                stepAsvClicksDiff = step.ASV_Clicks_Diff;
            } else {
                stepCurveDistance = null;
                stepAsvClicksVerstellweg = null;
                stepCurveDrop = null;
                stepAsvClicksDiff = null;
            }
            // The click count depends only on the step, so it uses the 0x5 mask; a null step shows
            // "0".
            stepAsvClicksText = (dirtyFlags & 0x5L) != 0L
                    ? String.valueOf(step != null ? step.ASV_Clicks : 0)
                    : noText;
        } else {
            stepCurveDrop = null;
            stepCurveDistance = null;
            stepAsvClicksText = null;
            stepAsvClicksVerstellweg = null;
            stepAsvClicksDiff = null;
        }
        if (stepOrSystemDirty != 0L) {
            // The title gets Meter and Yard as its two units, while the other distances share
            // Centimeter and Inch; the system decides between them inside the adapter.
            MeasurementAdapter.setMeasurementNumber(this.titleText, stepCurveDistance, UnitDistance.Meter, UnitDistance.Yard, measurementSystem, 0);
            TextView dropView = this.secondText;
            UnitDistance metricUnit = UnitDistance.Centimeter;
            UnitDistance imperialUnit = UnitDistance.Inch;
            MeasurementAdapter.setDistanceValue(dropView, stepCurveDrop, metricUnit, imperialUnit, measurementSystem, 1, 1);
            MeasurementAdapter.setDistanceValue(this.fourthText, stepAsvClicksVerstellweg, metricUnit, imperialUnit, measurementSystem, 1, 1);
            MeasurementAdapter.setDistanceValue(this.fifthText, stepAsvClicksDiff, metricUnit, imperialUnit, measurementSystem, 1, 1);
        }
        // Only full invalidation sets 0x4, so software layers are applied once per fresh binding
        // and not on every data change.
        if ((0x4L & dirtyFlags) != 0L) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.firstIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.secondIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.thirdIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.fourthIcon);
            ViewBindingAdaptersKt.setSoftwareLayer(this.fifthIcon);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            // Uses the narrower 0x5 mask, so a change of system alone leaves the click text
            // unchanged.
            TextViewBindingAdapter.setText(this.thirdText, stepAsvClicksText);
        }
    }
}
