/*
 * Binds a ballistic-coefficient edit form to a BallisticCoefficientEditViewModel: eleven input
 * fields, their unit labels, range hints shown per measurement system, and error rows driven by
 * the model's set of validation errors. Change events from thirteen observed model fields arrive
 * through onFieldChange, which only sets bits in mDirtyFlags. executeBindings later takes a
 * snapshot of those bits and clears them, re-reads only the dirty model fields, moves listeners
 * onto them and writes the affected views. Replacing the view model or calling invalidateAll sets
 * bits that every block's mask includes, so all values are re-read on the next pass. Combined
 * distance and speed errors come from the same validation set and appear only beside a field
 * without its own error.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.databinding.ObservableField;

import at.melledor.ballistik_czso.consts.BallisticBC;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticCoefficientEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableNumericAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitPressure;

import java.util.EnumSet;

/**
 * Holds the views that mapBindings found and keeps them in step with the view model. Every read or
 * write of mDirtyFlags in this class sits inside synchronized(this), so the bit set is shared
 * between the change callbacks and the binding pass under one lock.
 */
public class FragmentBallisticCoefficiencyEditBindingImpl extends FragmentBallisticCoefficiencyEditBinding  {

    /**
     * Shared and filled once in the static block; tells mapBindings where the included layout
     * lives.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 46, the same slot count passed to mapBindings, so every slot index used in the
        // constructors fits the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // Slot 1 is the LinearLayout hosting the include; the separator_dotted layout's binding
        // object is stored at slot 44, which is why mboundView44 is a binding rather than a View.
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted"},
            new int[] {44},
            new int[] {de.melledor.spo.hunting.R.layout.separator_dotted});
        // Only button_compute is located by id. It gets slot 45, the last of the 46, but no field
        // here keeps it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.button_compute, 45);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView10;
    /**
     * Binding of the included separator. invalidateAll, hasPendingBindings and executeBindings
     * forward to it, so its state is refreshed together with this layout's.
     */
    @androidx.annotation.Nullable
    public final de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding mboundView44;
    /**
     * Unit labels: 12/14 for distance 1, 4/6 for speed V1, 20/22 for speed V2, 28/30 for distance
     * 2 (metric first, then imperial), 36 for air pressure and 39 for temperature. Each is set
     * from a symbol id read off its measurement.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView12;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView14;
    /**
     * Rows for a single field's own error: 7 speed V1, 15 distance 1, 23 speed V2, 31 distance 2,
     * 37 air pressure, 40 temperature and 43 humidity.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView15;
    /**
     * Range hints come in metric/imperial pairs: 16/17 distance 1, 8/9 speed V1, 24/25 speed V2,
     * 32/33 distance 2. 41 is the temperature hint and has no pair.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView16;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView17;
    /**
     * Rows 10 and 26 carry the combined speed error, and rows 18 and 34 the combined distance
     * error. Each row sits beside a different field of its pair.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView18;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView20;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView22;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView23;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView24;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView25;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView26;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView28;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView30;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView31;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView32;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView33;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView34;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView36;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView37;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView39;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView40;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView41;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView43;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView7;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView8;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView9;

    // bits 0-12: observed view model fields, 13: view model, 14: full rebind, 15-22: derived validation states
    public long mDirtyFlags = -1L;

    /**
     * Looks up all 46 slots in one pass and hands the array to the private constructor. The
     * binding component may be null.
     */
    public FragmentBallisticCoefficiencyEditBindingImpl(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. Slot indexes must agree with sIncludes and sViewsWithIds;
     * a view of another type at an index makes the cast throw ClassCastException here.
     */
    private FragmentBallisticCoefficiencyEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[38]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is cleared after lookup, including the root ScrollView at slot 0
        // and the include host at slot 1.
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputThird.setTag(null);
        this.inputFourth.setTag(null);
        this.inputFifth.setTag(null);
        this.inputSixth.setTag(null);
        this.inputSeventh.setTag(null);
        this.inputEighth.setTag(null);
        this.inputNinth.setTag(null);
        this.inputTenth.setTag(null);
        this.inputEleventh.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView44 = (de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding) bindings[44];
        // Registers the included separator binding as a child of this one.
        setContainedBinding(this.mboundView44);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // unitLabel is the TextView at slot 2, later filled from the ballistic coefficient value.
        this.unitLabel.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with only the full-rebind bit and schedules the first pass.
        // Views show no model data until executeBindings has run once.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 14 (0x4000) instead of merging them. Every block mask in
     * executeBindings includes that bit (for example 0x6002 & 0x4000 is nonzero), so the next pass
     * re-reads and rebinds everything. The separator is invalidated too, and the rebind is
     * requested outside the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mboundView44.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or the included separator has pending work of
     * its own. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView44.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 101 and returns false for any other id, leaving state unchanged.
     * The cast throws ClassCastException if an object of another type is passed under id 101.
     */
    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 101: id of the viewModel variable
        if (101 == variableId) {
            setViewModel((BallisticCoefficientEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 13 (0x2000), which every field mask also contains, so the next pass re-reads all
     * thirteen observables from the new model and moves the listeners to them. With a null model
     * every read yields null, and every flag passed to bindGoneUnless comes out false.
     */
    @Override
    public final void setViewModel(@androidx.annotation.Nullable BallisticCoefficientEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    /**
     * Routes a change event by the local id that updateRegistration gave it: ids 0 to 12 map to
     * bits 0x1 through 0x1000. Only fieldId 0 marks a field dirty and returns true. Any other
     * fieldId, or an unknown local id, returns false and sets no bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is humidity and is handled inline rather than through its own method.
            case 0 : {
                boolean changed = false;
                // field id 0 means all properties changed
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelSpeedV1Metric(fieldId);
            case 2 :
                return onChangeViewModelDistance2Metric(fieldId);
            case 3 :
                return onChangeViewModelTemperature(fieldId);
            case 4 :
                return onChangeViewModelValidationErrors(fieldId);
            case 5 :
                return onChangeViewModelSpeedV2Imperial(fieldId);
            case 6 :
                return onChangeViewModelDistance1Metric(fieldId);
            case 7 :
                return onChangeViewModelSpeedV2Metric(fieldId);
            case 8 :
                return onChangeViewModelSpeedV1Imperial(fieldId);
            case 9 :
                return onChangeViewModelDistance2Imperial(fieldId);
            case 10 :
                return onChangeViewModelAirPressure(fieldId);
            case 11 :
                return onChangeViewModelDistance1Imperial(fieldId);
            case 12 :
                return onChangeViewModelBallisticBc(fieldId);
        }
        return false;
    }
    /**
     * Each onChange method below follows one pattern: fieldId 0 sets that field's single bit under
     * the lock, and other ids are ignored. The bit must stay equal to the one in its
     * executeBindings mask; here 0x2 pairs with 0x6002.
     */
    public final boolean onChangeViewModelSpeedV1Metric(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Distance 2 metric uses bit 0x4, which executeBindings tests through mask 0x6004.
     */
    public final boolean onChangeViewModelDistance2Metric(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTemperature(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the widest block. It recomputes every error row and the derived bits for the
     * combined distance and speed errors.
     */
    public final boolean onChangeViewModelValidationErrors(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSpeedV2Imperial(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDistance1Metric(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSpeedV2Metric(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSpeedV1Imperial(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDistance2Imperial(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Air pressure uses bit 0x400 and its typed BindableMeasurement<UnitPressure> field.
     */
    public final boolean onChangeViewModelAirPressure(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDistance1Imperial(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 belongs to the ballistic coefficient. Its mask 0x7000 is this bit plus the
     * view-model and full-rebind bits.
     */
    public final boolean onChangeViewModelBallisticBc(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the pending bits and clears them under the lock. A change reported while
     * views are being written then sets fresh bits for the next pass instead of being lost.
     * mViewModel is read once into a local, so one pass works against a single model.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BallisticCoefficientEditViewModel viewModel = mViewModel;
        // Locals keep their defaults when a block is skipped. That works only because each view
        // write below uses the same mask as the block that computed its value.
        BindableNumeric viewModelHumidity = null;
        BindableMeasurement viewModelSpeedV1Metric = null;
        int viewModelSpeedV1MetricLabel = 0;
        BindableMeasurement viewModelSpeedV1Imperial = null;
        int viewModelSpeedV1ImperialLabel = 0;
        BindableMeasurement viewModelSpeedV2Metric = null;
        int viewModelSpeedV2MetricLabel = 0;
        BindableMeasurement viewModelSpeedV2Imperial = null;
        int viewModelSpeedV2ImperialLabel = 0;
        BindableMeasurement viewModelDistance1Metric = null;
        int viewModelDistance1MetricLabel = 0;
        BindableMeasurement viewModelDistance1Imperial = null;
        int viewModelDistance1ImperialLabel = 0;
        BindableMeasurement viewModelDistance2Metric = null;
        int viewModelDistance2MetricLabel = 0;
        BindableMeasurement viewModelDistance2Imperial = null;
        int viewModelDistance2ImperialLabel = 0;
        BindableMeasurement<UnitPressure> viewModelAirPressure = null;
        int viewModelAirPressureLabel = 0;
        BindableMeasurement viewModelTemperature = null;
        int viewModelTemperatureLabel = 0;
        BallisticBC viewModelBallisticBcGet = null;
        EnumSet<BallisticCoefficientEditViewModel.ValidationFields> validationErrors = null;
        boolean hasAirPressureError = false;
        boolean hasDistance1Error = false;
        boolean hasDistance2Error = false;
        boolean hasTemperatureError = false;
        boolean hasSpeedV1Error = false;
        boolean hasSpeedV2Error = false;
        boolean hasHumidityError = false;
        boolean noDistance1Error = false;
        boolean noDistance2Error = false;
        boolean noSpeedV1Error = false;
        boolean noSpeedV2Error = false;
        boolean isMetric = false;
        boolean isImperial = false;

        // Mask 0x7fff covers bits 0 to 14: fields, view model and full rebind. The derived bits 15
        // to 22 never appear in mDirtyFlags; they are added only to the local copy further down.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block's mask is its own bit plus 0x6000 (view model or full rebind). For
            // example, humidity uses 0x6001.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.humidity
                        viewModelHumidity = viewModel.humidity;
                    }
                    // Moves the listener for local id 0 onto the humidity object just read. The
                    // same id is matched by case 0 in onFieldChange.
                    updateRegistration(0, viewModelHumidity);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedV1Metric
                        viewModelSpeedV1Metric = viewModel.speedV1Metric;
                    }
                    updateRegistration(1, viewModelSpeedV1Metric);

                // A null measurement leaves the label id at 0.
                if (viewModelSpeedV1Metric != null) {
                    viewModelSpeedV1MetricLabel = viewModelSpeedV1Metric.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance2Metric
                        viewModelDistance2Metric = viewModel.distance2Metric;
                    }
                    updateRegistration(2, viewModelDistance2Metric);

                if (viewModelDistance2Metric != null) {
                    viewModelDistance2MetricLabel = viewModelDistance2Metric.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.temperature;
                    }
                    updateRegistration(3, viewModelTemperature);

                if (viewModelTemperature != null) {
                    // Temperature alone takes getFullSymbolId; every other measurement label uses
                    // getSymbolId.
                    viewModelTemperatureLabel = viewModelTemperature.getFullSymbolId();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                        ObservableField<EnumSet<BallisticCoefficientEditViewModel.ValidationFields>> viewModelValidationErrors = null;

                        if (viewModel != null) {
                            // read viewModel.validationErrors
                            viewModelValidationErrors = viewModel.validationErrors;
                        }
                        // Registers the ObservableField itself, so replacing the set through set()
                        // triggers bit 0x10.
                        updateRegistration(4, viewModelValidationErrors);


                        if (viewModelValidationErrors != null) {
                            // read viewModel.validationErrors.get()
                            validationErrors = viewModelValidationErrors.get();
                        }


                        // With a null set every has flag stays false, so every field counts as
                        // free of its own error.
                        if (validationErrors != null) {
                            hasAirPressureError = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.AirPressure);
                            hasDistance2Error = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.Distance2);
                            hasTemperatureError = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.Temperature);
                            hasSpeedV1Error = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.SpeedV1);
                            hasHumidityError = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.Humidity);
                            hasDistance1Error = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.Distance1);
                            hasSpeedV2Error = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.SpeedV2);
                        }

                noDistance2Error = !hasDistance2Error;
                noSpeedV1Error = !hasSpeedV1Error;
                noDistance1Error = !hasDistance1Error;
                noSpeedV2Error = !hasSpeedV2Error;
                // Records which side of each pair has no error of its own as derived bits. For
                // example, a clean Distance2 sets 0x40000 and a failing one sets 0x20000. These
                // bits exist only in this local copy.
                dirtyFlags |= noDistance2Error ? 0x40000L : 0x20000L;
                dirtyFlags |= noSpeedV1Error ? 0x100000L : 0x80000L;
                dirtyFlags |= noDistance1Error ? 0x10000L : 0x8000L;
                dirtyFlags |= noSpeedV2Error ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedV2Imperial
                        viewModelSpeedV2Imperial = viewModel.speedV2Imperial;
                    }
                    updateRegistration(5, viewModelSpeedV2Imperial);

                if (viewModelSpeedV2Imperial != null) {
                    viewModelSpeedV2ImperialLabel = viewModelSpeedV2Imperial.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance1Metric
                        viewModelDistance1Metric = viewModel.distance1Metric;
                    }
                    updateRegistration(6, viewModelDistance1Metric);

                if (viewModelDistance1Metric != null) {
                    viewModelDistance1MetricLabel = viewModelDistance1Metric.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedV2Metric
                        viewModelSpeedV2Metric = viewModel.speedV2Metric;
                    }
                    updateRegistration(7, viewModelSpeedV2Metric);

                if (viewModelSpeedV2Metric != null) {
                    viewModelSpeedV2MetricLabel = viewModelSpeedV2Metric.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speedV1Imperial
                        viewModelSpeedV1Imperial = viewModel.speedV1Imperial;
                    }
                    updateRegistration(8, viewModelSpeedV1Imperial);

                if (viewModelSpeedV1Imperial != null) {
                    viewModelSpeedV1ImperialLabel = viewModelSpeedV1Imperial.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance2Imperial
                        viewModelDistance2Imperial = viewModel.distance2Imperial;
                    }
                    updateRegistration(9, viewModelDistance2Imperial);

                if (viewModelDistance2Imperial != null) {
                    viewModelDistance2ImperialLabel = viewModelDistance2Imperial.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.airPressure
                        viewModelAirPressure = viewModel.airPressure;
                    }
                    updateRegistration(10, viewModelAirPressure);

                if (viewModelAirPressure != null) {
                    viewModelAirPressureLabel = viewModelAirPressure.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distance1Imperial
                        viewModelDistance1Imperial = viewModel.distance1Imperial;
                    }
                    updateRegistration(11, viewModelDistance1Imperial);

                if (viewModelDistance1Imperial != null) {
                    viewModelDistance1ImperialLabel = viewModelDistance1Imperial.getSymbolId();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                    ObservableField<BallisticBC> viewModelBallisticBc = null;

                    if (viewModel != null) {
                        // read viewModel.ballisticBc
                        viewModelBallisticBc = viewModel.ballisticBc;
                    }
                    updateRegistration(12, viewModelBallisticBc);

                // Reads the current value out of the ObservableField. A null field or an empty
                // field both leave the value null for unitLabel.
                if (viewModelBallisticBc != null) {
                    // read viewModel.ballisticBc.get()
                    viewModelBallisticBcGet = viewModelBallisticBc.get();
                }
            }
            // The measurement system is not registered for change events here. It is re-read only
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x6000L) != 0) {
                MeasurementSystem measurementSystem = null;

                if (viewModel != null) {
                    measurementSystem = viewModel.globalSettings.getMeasurementSystem();
                }

                // A null system, as with no view model, makes both flags false.
                isMetric = measurementSystem == MeasurementSystem.Metric;
                isImperial = measurementSystem == MeasurementSystem.Imperial;
            }
        }

        // the combined errors are only shown where the single field has no error of its own
        boolean hasDistance1Distance2Error = false;
        // 0x50000 holds the clean bits for Distance1 (0x10000) and Distance2 (0x40000), so the
        // combined entry is read only when at least one side could show it. Example: Distance1
        // fails and Distance2 does not, so 0x8000 and 0x40000 are set. The test passes, and the
        // combined error appears only at Distance2.
        if ((dirtyFlags & 0x50000L) != 0 && validationErrors != null) {
            hasDistance1Distance2Error = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.Distance1Distance2);
        }
        boolean hasSpeedV1SpeedV2Error = false;
        // 0x500000 is the clean bits for SpeedV1 (0x100000) and SpeedV2 (0x400000), tested the
        // same way as the distance pair.
        if ((dirtyFlags & 0x500000L) != 0 && validationErrors != null) {
            hasSpeedV1SpeedV2Error = validationErrors.contains(BallisticCoefficientEditViewModel.ValidationFields.SpeedV1SpeedV2);
        }
        boolean showDistance1Distance2ErrorAtDistance1 = false;
        boolean showDistance1Distance2ErrorAtDistance2 = false;
        boolean showSpeedV1SpeedV2ErrorAtSpeedV1 = false;
        boolean showSpeedV1SpeedV2ErrorAtSpeedV2 = false;
        // Uses the same mask as the validation block, so the no flags it reads were computed in
        // this pass. When that block is skipped, these stay false and the visibility writes below
        // are skipped as well.
        if ((dirtyFlags & 0x6010L) != 0) {
            showDistance1Distance2ErrorAtDistance1 = noDistance1Error ? hasDistance1Distance2Error : false;
            showDistance1Distance2ErrorAtDistance2 = noDistance2Error ? hasDistance1Distance2Error : false;
            showSpeedV1SpeedV2ErrorAtSpeedV1 = noSpeedV1Error ? hasSpeedV1SpeedV2Error : false;
            showSpeedV1SpeedV2ErrorAtSpeedV2 = noSpeedV2Error ? hasSpeedV1SpeedV2Error : false;
        }

        // inputFirst edits air pressure. Input names follow slot order, not meaning: Second/Third
        // are distance 1 imperial/metric, Fourth/Fifth distance 2, Sixth humidity, Seventh/Eighth
        // speed V1, Ninth/Tenth speed V2 and Eleventh temperature.
        if ((dirtyFlags & 0x6400L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputFirst, viewModelAirPressure);
            // Air pressure gets a unit label but no range hint.
            this.mboundView36.setText(viewModelAirPressureLabel);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputSecond, viewModelDistance1Imperial);
            this.mboundView14.setText(viewModelDistance1ImperialLabel);
            // All four distance hints share one string resource. Speed V1, speed V2 and
            // temperature each use a different one.
            MeasurementAdapter.bindMeasurementRange(this.mboundView17, viewModelDistance1Imperial, this.mboundView17.getResources().getString(2132019167));
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputThird, viewModelDistance1Metric);
            this.mboundView12.setText(viewModelDistance1MetricLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView16, viewModelDistance1Metric, this.mboundView16.getResources().getString(2132019167));
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputFourth, viewModelDistance2Imperial);
            this.mboundView30.setText(viewModelDistance2ImperialLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView33, viewModelDistance2Imperial, this.mboundView33.getResources().getString(2132019167));
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputFifth, viewModelDistance2Metric);
            this.mboundView28.setText(viewModelDistance2MetricLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView32, viewModelDistance2Metric, this.mboundView32.getResources().getString(2132019167));
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Humidity is a plain numeric value, so it gets no unit label and no range hint.
            BindableNumericAdapter.bindNumericText(this.inputSixth, viewModelHumidity);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputSeventh, viewModelSpeedV1Imperial);
            this.mboundView6.setText(viewModelSpeedV1ImperialLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView9, viewModelSpeedV1Imperial, this.mboundView9.getResources().getString(2132019172));
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputEighth, viewModelSpeedV1Metric);
            this.mboundView4.setText(viewModelSpeedV1MetricLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView8, viewModelSpeedV1Metric, this.mboundView8.getResources().getString(2132019172));
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputNinth, viewModelSpeedV2Imperial);
            this.mboundView22.setText(viewModelSpeedV2ImperialLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView25, viewModelSpeedV2Imperial, this.mboundView25.getResources().getString(2132019173));
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputTenth, viewModelSpeedV2Metric);
            this.mboundView20.setText(viewModelSpeedV2MetricLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView24, viewModelSpeedV2Metric, this.mboundView24.getResources().getString(2132019173));
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            BindableMeasurementAdapter.bindMeasurementText(this.inputEleventh, viewModelTemperature);
            this.mboundView39.setText(viewModelTemperatureLabel);
            MeasurementAdapter.bindMeasurementRange(this.mboundView41, viewModelTemperature, this.mboundView41.getResources().getString(2132019171));
        }
        // Rows for a field's own error follow the has flags directly. The combined rows 10 and 26
        // (speed) and 18 and 34 (distance) use the show values computed above.
        if ((dirtyFlags & 0x6010L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView10, showSpeedV1SpeedV2ErrorAtSpeedV1);
            BindableAdapter.bindGoneUnless(this.mboundView15, hasDistance1Error);
            BindableAdapter.bindGoneUnless(this.mboundView18, showDistance1Distance2ErrorAtDistance1);
            BindableAdapter.bindGoneUnless(this.mboundView23, hasSpeedV2Error);
            BindableAdapter.bindGoneUnless(this.mboundView26, showSpeedV1SpeedV2ErrorAtSpeedV2);
            BindableAdapter.bindGoneUnless(this.mboundView31, hasDistance2Error);
            BindableAdapter.bindGoneUnless(this.mboundView34, showDistance1Distance2ErrorAtDistance2);
            BindableAdapter.bindGoneUnless(this.mboundView37, hasAirPressureError);
            BindableAdapter.bindGoneUnless(this.mboundView40, hasTemperatureError);
            BindableAdapter.bindGoneUnless(this.mboundView43, hasHumidityError);
            BindableAdapter.bindGoneUnless(this.mboundView7, hasSpeedV1Error);
        }
        // Metric hints 16, 24, 32 and 8 and imperial hints 17, 25, 33 and 9 are switched together
        // from the measurement system. The temperature hint 41 is not switched here.
        if ((dirtyFlags & 0x6000L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView16, isMetric);
            BindableAdapter.bindGoneUnless(this.mboundView17, isImperial);
            BindableAdapter.bindGoneUnless(this.mboundView24, isMetric);
            BindableAdapter.bindGoneUnless(this.mboundView25, isImperial);
            BindableAdapter.bindGoneUnless(this.mboundView32, isMetric);
            BindableAdapter.bindGoneUnless(this.mboundView33, isImperial);
            BindableAdapter.bindGoneUnless(this.mboundView8, isMetric);
            BindableAdapter.bindGoneUnless(this.mboundView9, isImperial);
        }
        // Runs when the coefficient value changes or the model is replaced. A null value is still
        // passed through to bindStringResText.
        if ((dirtyFlags & 0x7000L) != 0) {
            BindableAdapter.bindStringResText(this.unitLabel, viewModelBallisticBcGet);
        }
        // The included separator runs its own pending bindings last, after this layout's views
        // have been written.
        executeBindingsOn(mboundView44);
    }
}
