/*
 * Fills a reticle layout of one label and fifteen value text views from a result model, a view
 * mode and a measurement system. setResult, setViewMode and setSystem each store the inherited
 * field, set one bit in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits and redraws the views those bits cover. Each value view gets a fixed drop index and one
 * of the result's two drop lists through ReticleBindingAdapter. The shown methods touch
 * mDirtyFlags only under the object's lock.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.melledor.ballistik_czso.models.result.IResultModel;

public class BallisticReticleZmoa2BindingImpl extends BallisticReticleZmoa2Binding {

    /**
     * Sends the view with this id to slot 17 of the bindings array, which the private constructor
     * casts to an ImageView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131427480, 17);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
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
    @NonNull
    public final android.widget.TextView reticleLabel;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Asks for 18 slots, 0 to 17, one more than the highest slot the private constructor reads.
     */
    public BallisticReticleZmoa2BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private BallisticReticleZmoa2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the image view is mapped but not bound to any variable
        android.widget.ImageView imageView = (android.widget.ImageView) bindings[17];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Field suffixes do not match slots here. mboundView1 takes slot 10 and mboundView10 to
        // mboundView15 take slots 11 to 16, while mboundView2 to mboundView9 take their own
        // numbers. When adding or moving a view, check its slot, not its name.
        this.mboundView1 = (android.widget.TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[12];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[13];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[14];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[15];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[16];
        this.mboundView15.setTag(null);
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
        // reticleLabel sits in slot 1. It is the only view whose redraw is skipped when nothing
        // but the result changed.
        this.reticleLabel = (android.widget.TextView) bindings[1];
        this.reticleLabel.setTag(null);
        // Keys this binding onto the root view. invalidateAll then sets bit 0x8 and schedules the
        // first pass, so every view is written once.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Assigns 0x8 outright. Any per-variable bits it overwrites are still covered, because 0x8
     * passes both masks used in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or any setter call until executeBindings clears the bits.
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
     * Maps id 101 to setResult, 152 to setViewMode and 97 to setSystem. An object of the wrong
     * type for its id fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setResult((IResultModel) variable);
        }
        else if (152 == variableId) {
            setViewMode((de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode) variable);
        }
        else if (97 == variableId) {
            setSystem((de.melledor.spo.hunting.shared.common.units.MeasurementSystem) variable);
        }
        else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the system, sets bit 0x4 under the lock, notifies property 97 and then requests a
     * rebind. The bit has to be set before the rebind runs, or that pass could miss the change.
     */
    @Override
    public final void setSystem(@Nullable de.melledor.spo.hunting.shared.common.units.MeasurementSystem System) {
        this.mSystem = System;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, so a new result on its own updates the value views but not the label.
     */
    @Override
    public final void setResult(@Nullable IResultModel Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which both masks include, so the label and all value views are redrawn.
     */
    @Override
    public final void setViewMode(@Nullable de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode ViewMode) {
        this.mViewMode = ViewMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * The bits are 0x1 result, 0x2 view mode, 0x4 system and 0x8 full invalidation, as in the
     * mapping at the end of the class.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits together, so bits set by a later setter call survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read variables
        final at.melledor.ballistik_czso.models.result.IResultModel result = mResult;
        final de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode viewMode = mViewMode;
        final de.melledor.spo.hunting.shared.common.units.MeasurementSystem system = mSystem;
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultDistanceDrops = null;
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultSecondDistanceDrops = null;
        if ((dirtyFlags & 0xfL) != 0) {
            // Without a result, both lists are passed to the adapter as null.
            if (result != null) {
                resultDistanceDrops = result.getDistanceDrops();
                resultSecondDistanceDrops = result.getSecondDistanceDrops();
            }
        }

        // Example: with bits 0x1, 0x1 & 0xe is 0, so the label keeps its text. With bits 0x2 the
        // result is 0x2, so the label is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(this.reticleLabel, viewMode, system);
        }
        // Drop indices 0 to 4 (mboundView2 to mboundView6) use the placeholder variant with true,
        // and the rest use the plain variant. Indices 3, 8 and 12 read getSecondDistanceDrops, and
        // every other index reads getDistanceDrops. So mboundView5 shows index 3 and mboundView9
        // shows index 8 from the second list.
        if ((dirtyFlags & 0xfL) != 0) {
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView1, resultDistanceDrops, 9, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView10, resultDistanceDrops, 10, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView11, resultDistanceDrops, 11, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView12, resultSecondDistanceDrops, 12, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView13, resultDistanceDrops, 13, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView14, resultDistanceDrops, 14, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView15, resultDistanceDrops, 15, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView2, resultDistanceDrops, 0, viewMode, system, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView3, resultDistanceDrops, 1, viewMode, system, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView4, resultDistanceDrops, 2, viewMode, system, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView5, resultSecondDistanceDrops, 3, viewMode, system, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView6, resultDistanceDrops, 4, viewMode, system, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView7, resultDistanceDrops, 6, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView8, resultDistanceDrops, 7, viewMode, system);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView9, resultSecondDistanceDrops, 8, viewMode, system);
        }
    }

    /**
     * Returns false for every field change, so redraws come only from the setters and
     * invalidateAll.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): viewMode
        flag 2 (0x4L): system
        flag 3 (0x8L): null
    flag mapping end*/
}
