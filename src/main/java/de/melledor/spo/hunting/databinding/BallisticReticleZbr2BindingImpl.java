/*
 * Binds a result model, a reticle view mode and a measurement system onto 17 text views inside a
 * RelativeLayout. Each setter records one dirty bit and requests a rebind, and executeBindings
 * clears the bits and decides whether to refresh the unit label, the value views, or both. Two
 * views take their value from the model's second distance-drop list, and the rest take it from the
 * first list at fixed indexes.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.melledor.spo.hunting.R;

public class BallisticReticleZbr2BindingImpl extends BallisticReticleZbr2Binding  {

    /**
     * Maps the image view's resource id to slot 18. That slot is never copied into a field, so the
     * image is not bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 18);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Field numbers follow bindings slots. For example, mboundView10 shows index 9 of the second
     * list.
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
     * Requests 19 slots from mapBindings: the root, text views 1 to 17, and the image view at 18.
     */
    public BallisticReticleZbr2BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * Every view is assigned before invalidateAll, because the first pass reads all of them.
     */
    private BallisticReticleZbr2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // A type mismatch in the layout surfaces here as ClassCastException.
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
        // Sets flag 0x8 and schedules the first complete pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 suffices because both masks, 0xe and 0xf, include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the flags, and true again after any setter.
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
     * Returns false and changes nothing for an unknown id. A mistyped value fails at the cast, and
     * null is accepted.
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
     * Bit 0x4 is tested by both masks, so the label and every value are redrawn.
     */
    @Override
    public final void setMeasurementSystem(@Nullable de.melledor.spo.hunting.shared.common.units.MeasurementSystem MeasurementSystem) {
        // The value is stored before the flag is raised, so the pass that the flag triggers sees
        // the new value.
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Bit 0x1: 0x1 & 0xe = 0, so only the value views update and the label stays.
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
     * Bit 0x2 lies in both masks, so the label and all values refresh.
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
     * Applies only the updates selected by the dirty snapshot.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps bits set by concurrent setters for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.melledor.ballistik_czso.models.result.IResultModel resultModel = mResultModel;
        de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode = mReticleViewMode;
        // Both lists remain null when no model is set, and every value view is then bound with a
        // null list.
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultModelDistanceDrops = null;
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultModelSecondDistanceDrops = null;
        de.melledor.spo.hunting.shared.common.units.MeasurementSystem measurementSystem = mMeasurementSystem;

        if ((dirtyFlags & 0xfL) != 0) {



                // The two lists are read together, so they are either both present or both null.
                if (resultModel != null) {
                    // read resultModel.distanceDrops
                    resultModelDistanceDrops = resultModel.getDistanceDrops();
                    // read resultModel.secondDistanceDrops
                    resultModelSecondDistanceDrops = resultModel.getSecondDistanceDrops();
                }
        }
        // Without a view-mode, measurement-system or invalidate bit, the label is left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(this.mboundView1, reticleViewMode, measurementSystem);
        }
        // Any dirty bit redraws all 16 value views, because each depends on all three variables.
        if ((dirtyFlags & 0xfL) != 0) {

            // This view and mboundView14 (index 13) read the second list. All others read the
            // first.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView10, resultModelSecondDistanceDrops, (int)9, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView11, resultModelDistanceDrops, (int)10, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView12, resultModelDistanceDrops, (int)11, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView13, resultModelDistanceDrops, (int)12, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView14, resultModelSecondDistanceDrops, (int)13, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView15, resultModelDistanceDrops, (int)14, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView16, resultModelDistanceDrops, (int)15, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView17, resultModelDistanceDrops, (int)16, reticleViewMode, measurementSystem);
            // Indexes 0 to 4 use the placeholder variant. The views after them resume at index 6,
            // so no view here reads index 5.
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView2, resultModelDistanceDrops, (int)0, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView3, resultModelDistanceDrops, (int)1, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView4, resultModelDistanceDrops, (int)2, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView5, resultModelDistanceDrops, (int)3, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView6, resultModelDistanceDrops, (int)4, reticleViewMode, measurementSystem, java.lang.Boolean.valueOf(true));
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView7, resultModelDistanceDrops, (int)6, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView8, resultModelDistanceDrops, (int)7, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView9, resultModelDistanceDrops, (int)8, reticleViewMode, measurementSystem);
        }
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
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
