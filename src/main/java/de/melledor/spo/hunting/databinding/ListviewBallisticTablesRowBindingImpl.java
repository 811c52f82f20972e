/*
 * Binds one row of a ballistic table to a BallisticCurveStepMeasurement, a units holder and a
 * MeasurementSystem. Each setter stores its input, sets a bit in mDirtyFlags under the object
 * lock, notifies listeners and requests a rebind. executeBindings takes a snapshot of the flags,
 * clears them, and redoes only the view updates whose inputs changed. The units holder is also
 * observed in slot 0, so a change inside it reaches onFieldChange and refreshes which unit columns
 * show. Number formatting and visibility are left to the shared binding adapters.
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

import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement;
import de.melledor.spo.hunting.ballistic.models.constants.CalculationTablesUnit;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject;
import de.melledor.spo.hunting.shared.common.units.Measurement;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;
import de.melledor.spo.hunting.shared.common.units.UnitEnergy;
import de.melledor.spo.hunting.shared.common.units.UnitSpeed;

import java.util.EnumSet;

public class ListviewBallisticTablesRowBindingImpl extends ListviewBallisticTablesRowBinding {

    // views
    @NonNull
    public final ImageView mboundView10;
    /**
     * Each mboundViewN holds the view at index N of the mapped bindings array. Even indices 2 to
     * 20 are ImageViews and odd indices 5 to 19 are TextViews. Index 0 is the root LinearLayout,
     * and indices 1 and 3 go to the superclass as secondTextView and firstTextView.
     */
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final ImageView mboundView12;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final ImageView mboundView14;
    @NonNull
    public final TextView mboundView15;
    @NonNull
    public final ImageView mboundView16;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final ImageView mboundView18;
    @NonNull
    public final TextView mboundView19;
    @NonNull
    public final ImageView mboundView2;
    @NonNull
    public final ImageView mboundView20;
    @NonNull
    public final ImageView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final ImageView mboundView8;
    @NonNull
    public final TextView mboundView9;

    /**
     * Collects the 21 tagged views of the row layout (indices 0 to 20) into an array, with no
     * include table and no id table, then hands it to the private constructor.
     */
    public ListviewBallisticTablesRowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, null));
    }

    /**
     * Casts each array slot to its widget type and clears the tag that mapBindings used to find
     * the view. The first bind is requested only after every view field has been assigned.
     */
    private ListviewBallisticTablesRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        // the root view keeps a reference to this binding
        root.setTag(2131427809, this);
        // Leaves only the init bit 0x8 set. Every mask in executeBindings contains that bit, so
        // the first pass binds every view.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of OR-ing them. The lone bit 0x8 passes each check (0xe, 0xa, 0x9
     * and 0x8), so every view rebinds, including the software-layer step that no other flag
     * triggers.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setStepMeasurement((BallisticCurveStepMeasurement) variable);
        }
        else if (148 == variableId) {
            setUnits((BindableObject<EnumSet<CalculationTablesUnit>>) variable);
        }
        else if (97 == variableId) {
            setMeasurementSystem((MeasurementSystem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which both the numeric group (0xa) and the measurement group (0xe) check.
     * Listeners are notified with id 101 before the rebind is scheduled.
     */
    @Override
    public final void setStepMeasurement(@Nullable BallisticCurveStepMeasurement measurement) {
        this.mStepMeasurement = measurement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    /**
     * Registers the holder in observer slot 0 before storing it, so later changes inside the
     * holder reach onFieldChange. The other setters only store a value and are not observed.
     */
    @Override
    public final void setUnits(@Nullable BindableObject<EnumSet<CalculationTablesUnit>> units) {
        updateRegistration(0, units);
        this.unitsSetting = units;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }
    /**
     * Sets bit 0x4, which only the 0xe group checks. A system change re-formats velocity, energy,
     * windage, drop and distance, but leaves the MOA, MIL and click texts untouched.
     */
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem) {
        this.mMeasurementSystem = measurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    /**
     * Only slot 0, the units holder, is observed. A change with field id 0 sets the units bit 0x1
     * and returns true. Any other slot or field id returns false and leaves the flags alone.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // units changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    /**
     * Copies and clears the flags under the lock, then reads the inputs into locals. A setter that
     * runs during this pass sets fresh bits for the next pass. Example: after only
     * setMeasurementSystem, dirtyFlags is 0x4. Since 0x4 & 0xe is nonzero, the five Measurement
     * values are formatted. The 0xa, 0x9 and 0x8 checks give zero, so those views keep their
     * content.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticCurveStepMeasurement measurement = mStepMeasurement;
        BindableObject<EnumSet<CalculationTablesUnit>> units = unitsSetting;
        MeasurementSystem measurementSystem = mMeasurementSystem;
        Double measurementWindageMOA = null;
        Double measurementWindageClick = null;
        Double measurementDropMIL = null;
        Double measurementDropClick = null;
        Double measurementDropMOA = null;
        Measurement measurementDrop = null;
        Measurement measurementWindage = null;
        Measurement measurementEnergy = null;
        Measurement measurementDistance = null;
        Measurement measurementVelocity = null;
        boolean unitsBoolUnitCm = false;
        boolean unitsBoolUnitMoa = false;
        boolean unitsBoolUnitMil = false;

        if ((dirtyFlags & 0xeL) != 0) {
                // A null measurement leaves these locals null, and the adapters below then receive
                // null values.
                if (measurement != null) {
                    measurementDrop = measurement.Drop;
                    measurementWindage = measurement.Windage;
                    measurementEnergy = measurement.Energy;
                    measurementDistance = measurement.Distance;
                    measurementVelocity = measurement.Velocity;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (measurement != null) {
                    measurementWindageMOA = measurement.WindageMOA;
                    measurementWindageClick = measurement.windageClick;
                    measurementDropMIL = measurement.DropMIL;
                    measurementDropClick = measurement.dropClick;
                    measurementDropMOA = measurement.DropMOA;
                }
        }
        // A null holder or a null set leaves all three booleans false, so every unit-dependent
        // view is passed false below.
        if ((dirtyFlags & 0x9L) != 0) {
                EnumSet<CalculationTablesUnit> unitsValue = null;
                if (units != null) {
                    // read units.value
                    unitsValue = (EnumSet<CalculationTablesUnit>) units.value;
                }
                if (unitsValue != null) {
                    unitsBoolUnitCm = unitsValue.contains(CalculationTablesUnit.Cm);
                    unitsBoolUnitMoa = unitsValue.contains(CalculationTablesUnit.Moa);
                    unitsBoolUnitMil = unitsValue.contains(CalculationTablesUnit.Mil);
                }
        }
        // Only invalidateAll sets 0x8, so the ten image views go through setSoftwareLayer only on
        // a full bind.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView10);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView12);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView14);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView16);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView18);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView2);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView20);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView4);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView6);
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView8);
        }
        // Cm membership drives views 4, 9 and firstTextView. Moa drives views 5, 6, 11 and 12. Mil
        // drives views 7 and 8. Example: units {Moa} passes true only for views 5, 6, 11 and 12.
        if ((dirtyFlags & 0x9L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView11, unitsBoolUnitMoa);
            BindableAdapter.bindGoneUnless(this.mboundView12, unitsBoolUnitMoa);
            BindableAdapter.bindGoneUnless(this.mboundView4, unitsBoolUnitCm);
            BindableAdapter.bindGoneUnless(this.mboundView5, unitsBoolUnitMoa);
            BindableAdapter.bindGoneUnless(this.mboundView6, unitsBoolUnitMoa);
            BindableAdapter.bindGoneUnless(this.mboundView7, unitsBoolUnitMil);
            BindableAdapter.bindGoneUnless(this.mboundView8, unitsBoolUnitMil);
            BindableAdapter.bindGoneUnless(this.mboundView9, unitsBoolUnitCm);
            BindableAdapter.bindGoneUnless(this.firstTextView, unitsBoolUnitCm);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Windage MOA gets 1, 1 as its numeric arguments. Drop MOA and drop MIL get 2, 2, and
            // the two click counts get 0 with null. All five share one string resource as the last
            // argument.
            BindableNumericAdapter.bindFormattedDoubleText(this.mboundView11, measurementWindageMOA, 1, 1, this.mboundView11.getResources().getString(2132020477));
            BindableNumericAdapter.bindFormattedDoubleText(this.mboundView17, measurementDropClick, 0, null, this.mboundView17.getResources().getString(2132020477));
            BindableNumericAdapter.bindFormattedDoubleText(this.mboundView19, measurementWindageClick, 0, null, this.mboundView19.getResources().getString(2132020477));
            BindableNumericAdapter.bindFormattedDoubleText(this.mboundView5, measurementDropMOA, 2, 2, this.mboundView5.getResources().getString(2132020477));
            BindableNumericAdapter.bindFormattedDoubleText(this.mboundView7, measurementDropMIL, 2, 2, this.mboundView7.getResources().getString(2132020477));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Velocity, energy and distance go through setMeasurementNumber with a metric unit, an
            // imperial unit, the measurement system and a trailing 0. Windage and drop use
            // setMeasurementValue in centimetres or inches, with 1, 1 and the shared string
            // resource.
            MeasurementAdapter.setMeasurementNumber(this.mboundView13, measurementVelocity, UnitSpeed.MetersPerSecond, UnitSpeed.FeetPerSecond, measurementSystem, 0);
            MeasurementAdapter.setMeasurementNumber(this.mboundView15, measurementEnergy, UnitEnergy.Joule, UnitEnergy.FootPound, measurementSystem, 0);
            MeasurementAdapter.setMeasurementValue(this.mboundView9, measurementWindage, UnitDistance.Centimeter, UnitDistance.Inch, measurementSystem, 1, 1, this.mboundView9.getResources().getString(2132020477));
            MeasurementAdapter.setMeasurementValue(this.firstTextView, measurementDrop, UnitDistance.Centimeter, UnitDistance.Inch, measurementSystem, 1, 1, this.firstTextView.getResources().getString(2132020477));
            MeasurementAdapter.setMeasurementNumber(this.secondTextView, measurementDistance, UnitDistance.Meter, UnitDistance.Yard, measurementSystem, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): units
        flag 1 (0x2L): measurement
        flag 2 (0x4L): measurementSystem
        flag 3 (0x8L): null
    flag mapping end*/
}
