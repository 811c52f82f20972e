/*
 * Fills a reticle layout from three inputs: a result model supplying two distance-drop lists, a
 * reticle view mode and a measurement system. Setters record a new value and OR one bit into
 * mDirtyFlags before requesting a rebind. executeBindings snapshots and clears those bits, then
 * redraws one unit label, eight value cells and two headers, each group guarded by its own mask.
 * Construction ends with invalidateAll, so the first pass writes every view.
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

public class BallisticReticleRapidz600BindingImpl extends BallisticReticleRapidz600Binding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the single view found by id rather than by a binding tag. Its slot, 12, is the
        // one the constructor casts to ImageView.
        sViewsWithIds.put(2131427480, 12);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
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
     * Unpacks the inflated tree into 13 slots for the private constructor: the root RelativeLayout
     * in slot 0, bound text views in slots 1 to 11, and the id-mapped view in slot 12.
     */
    public BallisticReticleRapidz600BindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
    }
    private BallisticReticleRapidz600BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // only type-checked, the image view is not kept
        ImageView imageView = (ImageView) bindings[12];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Every view is cast, stored in its final field and has its tag cleared. A layout whose
        // view types differ fails here with ClassCastException.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        // After this keyed setTag, the binding object can be retrieved from the root view alone
        // with getTag on the same key.
        root.setTag(2131427809, this);
        // Called last because the pass it schedules touches every final view field assigned above.
        // It also overwrites the all-ones field initializer with 0x8.
        invalidateAll();
    }

    /**
     * Plain assignment of 0x8 is enough, since 0x8 alone satisfies all four masks in
     * executeBindings. Any pending setter bit it drops would not have added work.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings, including right after construction.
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
     * Matches the id numerically: 101 calls setResultModel, 152 setViewMode and 97
     * setMeasurementSystem. An unknown id yields false with no side effect, and a wrongly typed
     * value throws ClassCastException at its cast.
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
     * Writes the field first, then sets bit 0x1 under the lock. Because executeBindings takes the
     * same lock before reading the field, the new model is visible to the pass that sees the bit.
     * Repeating the same model still triggers a rebind.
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
     * Bit 0x2 passes masks 0xe and 0xf, so the unit label and all eight value cells are redrawn
     * while the headers keep their text.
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
     * Bit 0x4 has the same reach as the view-mode bit: unit label and value cells, not headers.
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
     * Copies and zeroes the mask in a single synchronized block. A setter called mid-pass then
     * leaves a new bit and its own rebind request, so its change is not dropped.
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

        // This block shares the 0xf test of the value block, so the lists are fetched only when
        // the cells will be redrawn. If the result model is null, both lists remain null and are
        // passed on as null.
        if ((dirtyFlags & 0xfL) != 0 && resultModel != null) {
                // read resultModel.getDistanceDrops()
                resultModelDistanceDropsDistanceDrops = resultModel.getDistanceDrops();
                // read resultModel.getSecondDistanceDrops()
                resultModelSecondDistanceDropsDistanceDrops = resultModel.getSecondDistanceDrops();
        }
        // The 0xe mask skips the result-model bit. For example, dirtyFlags 0x1 & 0xe is 0, so a
        // new model does not touch the unit label, while 0x2 & 0xe is 2, so a new view mode does.
        if ((dirtyFlags & 0xeL) != 0) {

                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(mboundView1, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleUnitLabel(this.mboundView1, viewMode, measurementSystem);
        }
        // Views 4, 6, 8 and 10 read the first drop list and views 5, 7, 9 and 11 the second. Each
        // pair is called with the same position: 1, 2, 3 and 4 respectively.
        if ((dirtyFlags & 0xfL) != 0) {

                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView10, resultModelDistanceDropsDistanceDrops, 4, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView10, resultModelDistanceDropsDistanceDrops, 4, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView11, resultModelSecondDistanceDropsDistanceDrops, 4, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView11, resultModelSecondDistanceDropsDistanceDrops, 4, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView4, resultModelDistanceDropsDistanceDrops, 1, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView4, resultModelDistanceDropsDistanceDrops, 1, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView5, resultModelSecondDistanceDropsDistanceDrops, 1, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView5, resultModelSecondDistanceDropsDistanceDrops, 1, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView6, resultModelDistanceDropsDistanceDrops, 2, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView6, resultModelDistanceDropsDistanceDrops, 2, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView7, resultModelSecondDistanceDropsDistanceDrops, 2, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView7, resultModelSecondDistanceDropsDistanceDrops, 2, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView8, resultModelDistanceDropsDistanceDrops, 3, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView8, resultModelDistanceDropsDistanceDrops, 3, viewMode, measurementSystem);
                // read de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(mboundView9, resultModelSecondDistanceDropsDistanceDrops, 3, viewMode, measurementSystem)
                de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter.setReticleValue(this.mboundView9, resultModelSecondDistanceDropsDistanceDrops, 3, viewMode, measurementSystem);
        }
        // Only 0x8 reaches this block, and setters never raise it, so the headers are written on
        // the first pass and on later invalidateAll calls only. Each header joins two resource
        // strings with a newline, sharing the same second string.
        if ((dirtyFlags & 0x8L) != 0) {
            // static header texts, only set on a full rebind
            TextViewBindingAdapter.setText(mboundView2,
                    mboundView2.getResources().getString(2132020618) + "\n" + mboundView2.getResources().getString(2132020200));
            TextViewBindingAdapter.setText(mboundView3,
                    mboundView3.getResources().getString(2132020204) + "\n" + mboundView3.getResources().getString(2132020200));
        }
    }

    /**
     * No observable fields were registered with the base class, so there is no change to react to
     * and the result is always false.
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
