/*
 * Binds a result model, a reticle view mode and a measurement system onto 25 text views inside a
 * ConstraintLayout. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them and uses them to
 * decide whether to refresh the unit label, the per-position values, or both. The values come from
 * the model's distance-drop list, one fixed list index per text view, and are passed to
 * ReticleBindingAdapter together with the view mode and the measurement system. The constructor
 * wires every view before invalidateAll starts the first full pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;

public class BallisticReticleZbiBindingImpl extends BallisticReticleZbiBinding  {

    /**
     * Holds views that are looked up by resource id rather than by binding tag, keyed by id, with
     * the value giving the slot in the bindings array that mapBindings fills.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view goes into slot 26, the last of the 27 slots. Slots 0 to 25 hold the root
        // and the tagged text views. Slot 26 is never copied into a field or updated, so the image
        // stays as the layout defines it.
        sViewsWithIds.put(R.id.imageView, 26);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Each mboundViewN is slot N of the bindings array. The distance-drop index it shows is chosen
     * in executeBindings and is not N: for example, mboundView10 shows index 9.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.TextView mboundView22;
    @NonNull
    public final android.widget.TextView mboundView23;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.TextView mboundView25;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and returns an array of 27 entries, which the
     * private constructor then casts into typed fields. The count must cover the highest slot
     * used, 26 for the image view.
     */
    public BallisticReticleZbiBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and clears its tag. The order matters: every field must be
     * assigned before invalidateAll runs, because the first executeBindings reads all of them.
     */
    private BallisticReticleZbiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The cast throws ClassCastException if the layout puts a different view type in slot 1.
        // The same holds for every cast below.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // link the root view to this binding
        root.setTag(2131427809, this);
        // Marks everything dirty and requests a pass. This runs last so that no binding runs while
        // some fields are still null.
        invalidateAll();
    }

    /**
     * Forces the next executeBindings to refresh every view, whatever has changed.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x8 alone is enough because every mask tested in
                // executeBindings (0xe and 0xf) contains 0x8. Any bits set earlier are therefore
                // covered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * After construction the flags hold 0x8, so this reports true until the first executeBindings
     * resets them to 0. Any setter call makes it true again.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id to its typed setter, using the same ids the setters pass to
     * notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast,
     * while null passes through and is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setResultModel((at.melledor.ballistik_czso.models.result.IResultModel) variable);
        }
        else if (152 == variableId) {
            setReticleViewMode((de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode) variable);
        }
        else if (97 == variableId) {
            setMeasurementSystem((de.melledor.spo.hunting.shared.common.units.MeasurementSystem) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, so the caller can tell
            // that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the system and sets bit 0x4. Because 0x4 is in both masks, the next pass refreshes
     * the unit label and every value view.
     */
    @Override
    public final void setMeasurementSystem(@Nullable de.melledor.spo.hunting.shared.common.units.MeasurementSystem MeasurementSystem) {
        // The field is written outside the lock and the flag inside it. A pass that already took
        // its snapshot will see the flag set again and will run once more.
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that the measurement system changed, then schedules
        // the pass.
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1. The model feeds only the value views, so the unit label is skipped when this
     * is the only change.
     */
    @Override
    public final void setResultModel(@Nullable at.melledor.ballistik_czso.models.result.IResultModel ResultModel) {
        this.mResultModel = ResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. The view mode feeds both the unit label and the values, so both are refreshed.
     */
    @Override
    public final void setReticleViewMode(@Nullable de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode ReticleViewMode) {
        this.mReticleViewMode = ReticleViewMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Applies pending changes to the views. Only the work selected by the dirty bits in the
     * snapshot is done.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Setters that run during the rest of this
        // method set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.melledor.ballistik_czso.models.result.IResultModel resultModel = mResultModel;
        de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode = mReticleViewMode;
        // Stays null when the model is null, and the adapter calls below then receive a null list.
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultModelDistanceDrops = null;
        de.melledor.spo.hunting.shared.common.units.MeasurementSystem measurementSystem = mMeasurementSystem;

        // The mask 0xf covers all four bits, so any change to any variable leads to a new read of
        // the drop list.
        if ((dirtyFlags & 0xfL) != 0) {



                // With no model there is nothing to read, and every value view is bound with a
                // null list.
                if (resultModel != null) {
                    // read resultModel.distanceDrops
                    resultModelDistanceDrops = resultModel.getDistanceDrops();
                }
        }
        // The mask 0xe leaves out the model bit. For example, flags 0x1 from setResultModel alone
        // give 0x1 & 0xe = 0, so the label is kept. Flags 0x2 give 0x2 and the label is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {

            // The label depends only on the view mode and the measurement system, which is why it
            // sits under its own mask.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(this.mboundView1, reticleViewMode, measurementSystem);
        }
        // Every value view depends on all three variables, so any dirty bit refreshes all 24 of
        // them.
        if ((dirtyFlags & 0xfL) != 0) {

            // Views bound to indexes 0 to 3 and 9 use the placeholder variant with true as its
            // last argument. The remaining views use setReticleValue.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView10, resultModelDistanceDrops, (int)9, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView11, resultModelDistanceDrops, (int)10, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView12, resultModelDistanceDrops, (int)11, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView13, resultModelDistanceDrops, (int)12, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView14, resultModelDistanceDrops, (int)13, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView15, resultModelDistanceDrops, (int)14, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView16, resultModelDistanceDrops, (int)15, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView17, resultModelDistanceDrops, (int)16, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView18, resultModelDistanceDrops, (int)17, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView19, resultModelDistanceDrops, (int)18, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView2, resultModelDistanceDrops, (int)0, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView20, resultModelDistanceDrops, (int)19, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView21, resultModelDistanceDrops, (int)20, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView22, resultModelDistanceDrops, (int)21, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView23, resultModelDistanceDrops, (int)22, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView24, resultModelDistanceDrops, (int)23, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView25, resultModelDistanceDrops, (int)24, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView3, resultModelDistanceDrops, (int)1, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView4, resultModelDistanceDrops, (int)2, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView5, resultModelDistanceDrops, (int)3, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            // From mboundView6 onward the index is one higher than the view number minus one: 5,
            // 6, 7 and 8. None of the views in this layout reads index 4.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView6, resultModelDistanceDrops, (int)5, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView7, resultModelDistanceDrops, (int)6, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView8, resultModelDistanceDrops, (int)7, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView9, resultModelDistanceDrops, (int)8, reticleViewMode, measurementSystem);
        }
    }

    /**
     * No observable fields are tracked, so no field change ever requires a rebind here. Changes
     * arrive only through the setters.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultModel
        flag 1 (0x2L): reticleViewMode
        flag 2 (0x4L): measurementSystem
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
