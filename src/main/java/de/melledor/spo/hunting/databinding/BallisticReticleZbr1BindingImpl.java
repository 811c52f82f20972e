/*
 * Binds a result model, a reticle view mode and a measurement system onto 14 text views inside a
 * RelativeLayout. The setters record a dirty bit and request a rebind, and executeBindings clears
 * the bits and refreshes the unit label, the value views, or both. Unlike the single-list layouts,
 * two views read from the model's second distance-drop list, while the others read the first list
 * at fixed indexes.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;

public class BallisticReticleZbr1BindingImpl extends BallisticReticleZbr1Binding  {

    /**
     * Maps the image view's resource id to slot 15 of the bindings array. No field holds that
     * slot, so bindings never update the image.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Field numbers match bindings slots, not list indexes. For example, mboundView10 shows index
     * 24.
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
    public final android.widget.TextView mboundView2;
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
     * Asks mapBindings for 16 slots: the root at 0, text views 1 to 14, and the image view at 15.
     */
    public BallisticReticleZbr1BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * All fields are assigned before invalidateAll, so the first executeBindings finds no null
     * views.
     */
    private BallisticReticleZbr1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Throws ClassCastException if slot 1 is not a TextView. The same applies to each cast
        // below.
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
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // Sets flag 0x8 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x8 falls inside both masks tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until a pass clears the flags, and again after any setter
     * call.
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
     * Ids that match none of the three variables return false and change nothing. A value of the
     * wrong type fails at the cast.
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 belongs to both masks, so both the unit label and all values are redrawn.
     */
    @Override
    public final void setMeasurementSystem(@Nullable de.melledor.spo.hunting.shared.common.units.MeasurementSystem MeasurementSystem) {
        // The field is updated before the flag, so a pass triggered by this flag reads the new
        // value.
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Bit 0x1 reaches only the value views. 0x1 & 0xe is 0, so the label is left as it is.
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
     * Bit 0x2 lies in both masks, so the view mode refreshes the label and all values.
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
     * Redraws only what the dirty snapshot selects.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step prevents losing a bit that a setter
        // sets concurrently.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.melledor.ballistik_czso.models.result.IResultModel resultModel = mResultModel;
        de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode = mReticleViewMode;
        // Both lists stay null when the model is null, and the adapter receives null for every
        // value view.
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultModelDistanceDrops = null;
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultModelSecondDistanceDrops = null;
        de.melledor.spo.hunting.shared.common.units.MeasurementSystem measurementSystem = mMeasurementSystem;

        if ((dirtyFlags & 0xfL) != 0) {



                // Both lists are read under the same null check, so they are either both fetched
                // or both null.
                if (resultModel != null) {
                    // read resultModel.distanceDrops
                    resultModelDistanceDrops = resultModel.getDistanceDrops();
                    // read resultModel.secondDistanceDrops
                    resultModelSecondDistanceDrops = resultModel.getSecondDistanceDrops();
                }
        }
        // The label does not depend on the model, so a change to the model alone (0x1) skips it.
        if ((dirtyFlags & 0xeL) != 0) {

            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(this.mboundView1, reticleViewMode, measurementSystem);
        }
        // Any dirty bit refreshes every value view, because each view depends on all three
        // variables.
        if ((dirtyFlags & 0xfL) != 0) {

            // Indexes rise in steps of two from 12 to 32, except at the two views that use the
            // second list.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView10, resultModelDistanceDrops, (int)24, reticleViewMode, measurementSystem);
            // This view and mboundView7 (index 18) read the second distance-drop list. The rest
            // read the first.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView11, resultModelSecondDistanceDrops, (int)26, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView12, resultModelDistanceDrops, (int)28, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView13, resultModelDistanceDrops, (int)30, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView14, resultModelDistanceDrops, (int)32, reticleViewMode, measurementSystem);
            // Only indexes 0 and 5 use the placeholder variant.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView2, resultModelDistanceDrops, (int)0, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView3, resultModelDistanceDrops, (int)5, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView4, resultModelDistanceDrops, (int)12, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView5, resultModelDistanceDrops, (int)14, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView6, resultModelDistanceDrops, (int)16, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView7, resultModelSecondDistanceDrops, (int)18, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView8, resultModelDistanceDrops, (int)20, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView9, resultModelDistanceDrops, (int)22, reticleViewMode, measurementSystem);
        }
    }

    /**
     * Always false: this binding observes no fields.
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
