/*
 * Fills a reticle layout of one label and thirty value text views from three inputs: a result
 * model, a reticle view mode and a measurement system. Each setter stores its input, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * redraws only the views whose inputs changed. Every value view is handed to ReticleBindingAdapter
 * with a fixed drop index and one of the result's two drop lists, so that index alone decides
 * which value each view shows. mDirtyFlags is the state the setters and executeBindings share, and
 * the shown methods touch it only inside synchronized(this).
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.melledor.ballistik_czso.models.result.IResultModel;

public class BallisticReticleZmoa1BindingImpl extends BallisticReticleZmoa1Binding {

    /**
     * Lists views that the binder looks up by id rather than by position. Its single entry sends
     * the view with that id to slot 32 of the bindings array, and the private constructor casts
     * slot 32 to an ImageView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131427480, 32);
    }
    // views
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
    public final android.widget.TextView mboundView26;
    @NonNull
    public final android.widget.TextView mboundView27;
    @NonNull
    public final android.widget.TextView mboundView28;
    @NonNull
    public final android.widget.TextView mboundView29;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView30;
    @NonNull
    public final android.widget.TextView mboundView31;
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
     * The unit label is the only view whose redraw is skipped when nothing but the result model
     * changed; see the 0xe mask in executeBindings.
     */
    @NonNull
    public final android.widget.TextView reticleLabel;
    // variables
    public long mDirtyFlags = -1L;

    /**
     * Builds the bindings array with 33 slots, 0 to 32, and the private constructor casts each
     * slot to its view type. The count must stay one above the highest slot read, which is 32
     * here, or the reads in the private constructor run past the end of the array.
     */
    public BallisticReticleZmoa1BindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    /**
     * A slot that holds another view type throws ClassCastException at its cast, so slot numbers
     * must match the layout that mapBindings walked.
     */
    private BallisticReticleZmoa1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the image view is mapped but not bound to any variable
        android.widget.ImageView imageView = (android.widget.ImageView) bindings[32];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // In this binding each mboundViewN field takes slot N, so slots 2 to 31 are the value
        // views and slot 1 is reticleLabel. Each view's tag is cleared right after it is taken
        // from the array.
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
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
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
        this.reticleLabel = (android.widget.TextView) bindings[1];
        this.reticleLabel.setTag(null);
        // Stores this binding on the root view under a keyed tag, after the tags on the child
        // views above have been cleared.
        root.setTag(2131427809, this);
        // Sets the dirty bits to 0x8 and schedules the first pass, so every view is written once
        // even if no setter is ever called. That pass uses whatever the three fields hold at that
        // moment.
        invalidateAll();
    }

    /**
     * Assigns 0x8 rather than OR-ing it in, which drops any pending per-variable bits. Nothing is
     * lost, because 0x8 passes both the 0xe and the 0xf masks in executeBindings and so redraws
     * every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after any setter
     * or invalidateAll call until the next pass clears the bits.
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
     * Routes a variable by numeric id to its typed setter: 101 to the result model, 152 to the
     * view mode and 97 to the measurement system. An object of the wrong type for its id throws
     * ClassCastException, while null passes the cast and is stored as it is.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setResultModel((IResultModel) variable);
        }
        else if (152 == variableId) {
            setReticleViewMode((de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode) variable);
        }
        else if (97 == variableId) {
            setMeasurementSystem((de.melledor.spo.hunting.shared.common.units.MeasurementSystem) variable);
        }
        else {
            // Any other id leaves the binding unchanged, and the false return tells the caller
            // that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All three setters keep the same order: store the field, set its dirty bit under the lock,
     * notify listeners of the property id that setVariable also uses, then request a rebind. The
     * bit is set before requestRebind, so the scheduled executeBindings sees the change. Several
     * calls made before that pass are handled together, because executeBindings clears all the
     * bits at once.
     */
    @Override
    public final void setMeasurementSystem(@Nullable de.melledor.spo.hunting.shared.common.units.MeasurementSystem MeasurementSystem) {
        this.mMeasurementSystem = MeasurementSystem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1. The 0xe label mask leaves this bit out, so a new result on its own refreshes
     * only the value views.
     */
    @Override
    public final void setResultModel(@Nullable IResultModel ResultModel) {
        this.mResultModel = ResultModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is in both masks, so a new view mode redraws the label and every value
     * view.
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
     * Redraws views from the current variables, using the bits collected since the last pass. The
     * bits follow the flag mapping at the end of the class: 0x1 result, 0x2 view mode, 0x4
     * measurement system and 0x8 full invalidation.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step. A setter that runs after this point
        // therefore sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read variables
        final at.melledor.ballistik_czso.models.result.IResultModel resultModel = mResultModel;
        // The three variables are copied to locals once, so every view in this pass uses the same
        // values even if a setter stores new ones meanwhile.
        final de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode = mReticleViewMode;
        final de.melledor.spo.hunting.shared.common.units.MeasurementSystem measurementSystem = mMeasurementSystem;
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultModelDistanceDrops = null;
        java.util.List<at.melledor.ballistik_czso.common.DistanceDrop> resultModelSecondDistanceDrops = null;
        // 0xf matches any of the four bits, so the lists are fetched whenever the value views
        // below are about to be redrawn.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no result model both lists stay null, and null is what every value view
            // receives.
            if (resultModel != null) {
                resultModelDistanceDrops = resultModel.getDistanceDrops();
                resultModelSecondDistanceDrops = resultModel.getSecondDistanceDrops();
            }
        }

        // Worked case: after only setResultModel the bits are 0x1, and 0x1 & 0xe is 0, so the
        // label is skipped. After only setMeasurementSystem the bits are 0x4, and 0x4 & 0xe is
        // 0x4, so the label is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(this.reticleLabel, reticleViewMode, measurementSystem);
        }
        // Any change redraws every value view. Even drop indices read getDistanceDrops and odd
        // ones read getSecondDistanceDrops. Indices 0 to 9 (mboundView2 to mboundView11) use the
        // placeholder variant with true, and indices 11 to 30 use the plain variant. For example,
        // mboundView13 shows index 12 from the first list and mboundView14 shows index 13 from the
        // second.
        if ((dirtyFlags & 0xfL) != 0) {
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView10, resultModelDistanceDrops, 8, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView11, resultModelSecondDistanceDrops, 9, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView12, resultModelSecondDistanceDrops, 11, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView13, resultModelDistanceDrops, 12, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView14, resultModelSecondDistanceDrops, 13, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView15, resultModelDistanceDrops, 14, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView16, resultModelSecondDistanceDrops, 15, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView17, resultModelDistanceDrops, 16, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView18, resultModelSecondDistanceDrops, 17, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView19, resultModelDistanceDrops, 18, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView2, resultModelDistanceDrops, 0, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView20, resultModelSecondDistanceDrops, 19, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView21, resultModelDistanceDrops, 20, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView22, resultModelSecondDistanceDrops, 21, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView23, resultModelDistanceDrops, 22, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView24, resultModelSecondDistanceDrops, 23, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView25, resultModelDistanceDrops, 24, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView26, resultModelSecondDistanceDrops, 25, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView27, resultModelDistanceDrops, 26, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView28, resultModelSecondDistanceDrops, 27, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView29, resultModelDistanceDrops, 28, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView3, resultModelSecondDistanceDrops, 1, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView30, resultModelSecondDistanceDrops, 29, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView31, resultModelDistanceDrops, 30, reticleViewMode, measurementSystem);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView4, resultModelDistanceDrops, 2, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView5, resultModelSecondDistanceDrops, 3, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView6, resultModelDistanceDrops, 4, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView7, resultModelSecondDistanceDrops, 5, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView8, resultModelDistanceDrops, 6, reticleViewMode, measurementSystem, true);
            de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValueWithPlaceholder(this.mboundView9, resultModelSecondDistanceDrops, 7, reticleViewMode, measurementSystem, true);
        }
    }

    /**
     * Reports no change for any field, so only the three setters and invalidateAll ever set dirty
     * bits.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): resultModel
        flag 1 (0x2L): reticleViewMode
        flag 2 (0x4L): measurementSystem
        flag 3 (0x8L): null
    flag mapping end*/
}
