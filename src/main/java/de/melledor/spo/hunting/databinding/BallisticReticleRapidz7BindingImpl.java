/*
 * Drives a larger reticle layout from a result model, a reticle view mode and a measurement
 * system. The layout has one unit label, two two-line headers and fourteen value cells, laid out
 * as seven pairs that read positions 0 to 6 of the first and second distance-drop lists. Each
 * setter ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * mask under the lock, then redraws only the view groups whose mask test passes. The constructor
 * unpacks the views and calls invalidateAll, so the first pass writes every view.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melledor.ballistik_czso.common.DistanceDrop;

import java.util.List;

public class BallisticReticleRapidz7BindingImpl extends BallisticReticleRapidz7Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-mapped view goes to slot 18, the last of the 19 slots, after the seventeen
        // tag-bound text views. The constructor casts that slot to ImageView.
        sViewsWithIds.put(2131427480, 18);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    /**
     * mboundView10 through mboundView17 extend the value grid with positions 3 to 6. Like the
     * cells below them, these fields are written only by the value block of executeBindings.
     */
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
    /**
     * Header cell, written only when bit 0x8 is set, with two resource strings joined by a
     * newline. mboundView3 below is filled the same way.
     */
    @NonNull
    public final de.melledor.spo.hunting.shared.views.AutoResizeTextView mboundView2;
    @NonNull
    public final de.melledor.spo.hunting.shared.views.AutoResizeTextView mboundView3;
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
     * mapBindings builds a 19-slot array: slot 0 is the root RelativeLayout, slots 1 to 17 are the
     * bound text views and slot 18 is the id-mapped view. The private constructor relies on
     * exactly that layout of slots.
     */
    public BallisticReticleRapidz7BindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds));
    }
    private BallisticReticleRapidz7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // only type-checked, the image view is not kept
        ImageView imageView = (ImageView) bindings[18];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Each slot is cast to its field's type and the view's tag is then cleared. A mismatched
        // view type stops construction with ClassCastException.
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
        this.mboundView2 = (de.melledor.spo.hunting.shared.views.AutoResizeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.melledor.spo.hunting.shared.views.AutoResizeTextView) bindings[3];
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
        // Keeps this binding on the root view under a keyed tag, so a caller with only the root
        // can recover it through getTag with the same key.
        root.setTag(2131427809, this);
        // Placed after every final view field is set, because the scheduled pass writes to all
        // seventeen text views. It also replaces the all-ones initial mask with 0x8.
        invalidateAll();
    }

    /**
     * Overwriting with 0x8 instead of OR-ing is sufficient, because 0x8 alone satisfies the 0xf,
     * 0xe and 0x8 tests in executeBindings and so already implies the work any other pending bit
     * would request.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while a dirty bit remains, so it is true from construction until the first
     * executeBindings clears the 0x8 left by invalidateAll.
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
     * Dispatches on the numeric id: 101 calls setResultModel, 152 setViewMode and 97
     * setMeasurementSystem, the same ids those setters hand to notifyPropertyChanged. Any other id
     * returns false, null is accepted, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setResultModel((at.melledor.ballistik_czso.models.result.IResultModel) variable);
        }
        else if (152 == variableId) {
            setViewMode((de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode) variable);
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
     * The model is stored before the lock is taken, and executeBindings reads it after entering
     * the same lock to grab the mask, so a pass that sees bit 0x1 sees this model. Passing the
     * same model again still marks the binding dirty.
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
     * Bit 0x2 passes both the 0xe and 0xf tests, so a new view mode redraws the unit label and all
     * fourteen value cells but leaves the headers alone.
     */
    @Override
    public final void setViewMode(@Nullable de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode ReticleViewMode) {
        this.mViewMode = ReticleViewMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /**
     * Bit 0x4 has the same reach as the view-mode bit: unit label and all value cells, but not the
     * headers.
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
     * Reads and zeroes the mask inside one synchronized block, so a setter running during this
     * pass sets a new bit and queues its own pass instead of being lost. The three inputs are
     * copied into locals once, so all seventeen views see the same values.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.melledor.ballistik_czso.models.result.IResultModel resultModel = mResultModel;
        de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel.ReticleViewMode viewMode = mViewMode;
        List<DistanceDrop> resultModelDistanceDropsDistanceDrops = null;
        de.melledor.spo.hunting.shared.common.units.MeasurementSystem measurementSystem = mMeasurementSystem;
        List<DistanceDrop> resultModelSecondDistanceDropsDistanceDrops = null;

        // This block uses the same 0xf test as the value block, so the lists are read exactly when
        // the cells will be redrawn. A null result model leaves both lists null, and null is then
        // passed to setReticleValue.
        if ((dirtyFlags & 0xfL) != 0 && resultModel != null) {
                // read resultModel.getDistanceDrops()
                resultModelDistanceDropsDistanceDrops = resultModel.getDistanceDrops();
                // read resultModel.getSecondDistanceDrops()
                resultModelSecondDistanceDropsDistanceDrops = resultModel.getSecondDistanceDrops();
        }
        // The 0xe mask omits the result-model bit. For example, dirtyFlags 0x1 & 0xe = 0, so a new
        // model alone does not touch the unit label, while 0x4 & 0xe = 4, so a new measurement
        // system does.
        if ((dirtyFlags & 0xeL) != 0) {

                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(mboundView1, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(this.mboundView1, viewMode, measurementSystem);
        }
        // Each even view reads the first drop list and the following odd view the second, with a
        // shared position of (view number − 4) / 2. For example, view 12 gets the first list with
        // position 4, and view 13 the second list with position 4. The calls are independent, so
        // their order here does not matter.
        if ((dirtyFlags & 0xfL) != 0) {

                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView10, resultModelDistanceDropsDistanceDrops, 3, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView10, resultModelDistanceDropsDistanceDrops, 3, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView11, resultModelSecondDistanceDropsDistanceDrops, 3, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView11, resultModelSecondDistanceDropsDistanceDrops, 3, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView12, resultModelDistanceDropsDistanceDrops, 4, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView12, resultModelDistanceDropsDistanceDrops, 4, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView13, resultModelSecondDistanceDropsDistanceDrops, 4, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView13, resultModelSecondDistanceDropsDistanceDrops, 4, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView14, resultModelDistanceDropsDistanceDrops, 5, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView14, resultModelDistanceDropsDistanceDrops, 5, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView15, resultModelSecondDistanceDropsDistanceDrops, 5, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView15, resultModelSecondDistanceDropsDistanceDrops, 5, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView16, resultModelDistanceDropsDistanceDrops, 6, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView16, resultModelDistanceDropsDistanceDrops, 6, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView17, resultModelSecondDistanceDropsDistanceDrops, 6, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView17, resultModelSecondDistanceDropsDistanceDrops, 6, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView4, resultModelDistanceDropsDistanceDrops, 0, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView4, resultModelDistanceDropsDistanceDrops, 0, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView5, resultModelSecondDistanceDropsDistanceDrops, 0, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView5, resultModelSecondDistanceDropsDistanceDrops, 0, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView6, resultModelDistanceDropsDistanceDrops, 1, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView6, resultModelDistanceDropsDistanceDrops, 1, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView7, resultModelSecondDistanceDropsDistanceDrops, 1, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView7, resultModelSecondDistanceDropsDistanceDrops, 1, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView8, resultModelDistanceDropsDistanceDrops, 2, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView8, resultModelDistanceDropsDistanceDrops, 2, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView9, resultModelSecondDistanceDropsDistanceDrops, 2, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView9, resultModelSecondDistanceDropsDistanceDrops, 2, viewMode, measurementSystem);
        }
        // No setter raises 0x8, so the headers are written only on the first pass and after a
        // later invalidateAll. Both headers share the same second resource string after the
        // newline.
        if ((dirtyFlags & 0x8L) != 0) {
            // static header texts, only set on a full rebind
            TextViewBindingAdapter.setText(mboundView2,
                    mboundView2.getResources().getString(2132020618) + "\n" + mboundView2.getResources().getString(2132020200));
            TextViewBindingAdapter.setText(mboundView3,
                    mboundView3.getResources().getString(2132020204) + "\n" + mboundView3.getResources().getString(2132020200));
        }
    }

    /**
     * The base class was given zero observed fields, so no field change ever arrives and false is
     * always returned.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultModel
        flag 1 (0x2L): viewMode
        flag 2 (0x4L): measurementSystem
        flag 3 (0x8L): null
    flag mapping end*/
}
