/*
 * Drives the 31 text labels of a reticle layout from a result model, a view mode and a measurement
 * system. The setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and reads one distance-drop list
 * from the model. It writes label 1 as a unit text and labels 2 to 31 as values through
 * ReticleBindingAdapter, with every value label using the placeholder variant on the same list.
 * invalidateAll at the end of construction makes the first pass fill everything.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melledor.ballistik_czso.common.DistanceDrop;
import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

import java.util.List;

/**
 * Binds the reticle labels of the ZMRI layout using information
 * from IResultModel, MeasurementSystem, and BallisticReticleCalculationViewModel.ReticleViewMode objects.
 * Whenever one of these values changes, the listed label views are updated accordingly.
 */
public class BallisticReticleZmriBindingImpl extends BallisticReticleZmriBinding {

    /**
     * Assigns the view with id reticle_image to slot 32, after the root at 0 and the labels at 1
     * to 31.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static
    {
        viewIdMap.put(R.id.reticle_image, 32);
    }
    // views
    @NonNull
    public final TextView reticleLabel1;
    @NonNull
    public final TextView reticleLabel10;
    @NonNull
    public final TextView reticleLabel11;
    @NonNull
    public final TextView reticleLabel12;
    @NonNull
    public final TextView reticleLabel13;
    @NonNull
    public final TextView reticleLabel14;
    @NonNull
    public final TextView reticleLabel15;
    @NonNull
    public final TextView reticleLabel16;
    @NonNull
    public final TextView reticleLabel17;
    @NonNull
    public final TextView reticleLabel18;
    @NonNull
    public final TextView reticleLabel19;
    @NonNull
    public final TextView reticleLabel2;
    @NonNull
    public final TextView reticleLabel20;
    @NonNull
    public final TextView reticleLabel21;
    @NonNull
    public final TextView reticleLabel22;
    @NonNull
    public final TextView reticleLabel23;
    @NonNull
    public final TextView reticleLabel24;
    @NonNull
    public final TextView reticleLabel25;
    @NonNull
    public final TextView reticleLabel26;
    @NonNull
    public final TextView reticleLabel27;
    @NonNull
    public final TextView reticleLabel28;
    @NonNull
    public final TextView reticleLabel29;
    @NonNull
    public final TextView reticleLabel3;
    @NonNull
    public final TextView reticleLabel30;
    @NonNull
    public final TextView reticleLabel31;
    @NonNull
    public final TextView reticleLabel4;
    @NonNull
    public final TextView reticleLabel5;
    @NonNull
    public final TextView reticleLabel6;
    @NonNull
    public final TextView reticleLabel7;
    @NonNull
    public final TextView reticleLabel8;
    @NonNull
    public final TextView reticleLabel9;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The 33 slots requested from mapBindings are the root, 31 labels and the image. The root is
     * cast to ConstraintLayout here, so a layout with a different root type makes construction
     * throw a ClassCastException.
     */
    public BallisticReticleZmriBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 33, null, viewIdMap);
        // the reticle image is only type-checked, it is not bound
        ImageView reticleImage = (ImageView) bindings[32];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clearing each label's tag after lookup removes the marker that mapBindings matched to
        // find it.
        this.reticleLabel1 = (TextView) bindings[1];
        this.reticleLabel1.setTag(null);
        this.reticleLabel10 = (TextView) bindings[10];
        this.reticleLabel10.setTag(null);
        this.reticleLabel11 = (TextView) bindings[11];
        this.reticleLabel11.setTag(null);
        this.reticleLabel12 = (TextView) bindings[12];
        this.reticleLabel12.setTag(null);
        this.reticleLabel13 = (TextView) bindings[13];
        this.reticleLabel13.setTag(null);
        this.reticleLabel14 = (TextView) bindings[14];
        this.reticleLabel14.setTag(null);
        this.reticleLabel15 = (TextView) bindings[15];
        this.reticleLabel15.setTag(null);
        this.reticleLabel16 = (TextView) bindings[16];
        this.reticleLabel16.setTag(null);
        this.reticleLabel17 = (TextView) bindings[17];
        this.reticleLabel17.setTag(null);
        this.reticleLabel18 = (TextView) bindings[18];
        this.reticleLabel18.setTag(null);
        this.reticleLabel19 = (TextView) bindings[19];
        this.reticleLabel19.setTag(null);
        this.reticleLabel2 = (TextView) bindings[2];
        this.reticleLabel2.setTag(null);
        this.reticleLabel20 = (TextView) bindings[20];
        this.reticleLabel20.setTag(null);
        this.reticleLabel21 = (TextView) bindings[21];
        this.reticleLabel21.setTag(null);
        this.reticleLabel22 = (TextView) bindings[22];
        this.reticleLabel22.setTag(null);
        this.reticleLabel23 = (TextView) bindings[23];
        this.reticleLabel23.setTag(null);
        this.reticleLabel24 = (TextView) bindings[24];
        this.reticleLabel24.setTag(null);
        this.reticleLabel25 = (TextView) bindings[25];
        this.reticleLabel25.setTag(null);
        this.reticleLabel26 = (TextView) bindings[26];
        this.reticleLabel26.setTag(null);
        this.reticleLabel27 = (TextView) bindings[27];
        this.reticleLabel27.setTag(null);
        this.reticleLabel28 = (TextView) bindings[28];
        this.reticleLabel28.setTag(null);
        this.reticleLabel29 = (TextView) bindings[29];
        this.reticleLabel29.setTag(null);
        this.reticleLabel3 = (TextView) bindings[3];
        this.reticleLabel3.setTag(null);
        this.reticleLabel30 = (TextView) bindings[30];
        this.reticleLabel30.setTag(null);
        this.reticleLabel31 = (TextView) bindings[31];
        this.reticleLabel31.setTag(null);
        this.reticleLabel4 = (TextView) bindings[4];
        this.reticleLabel4.setTag(null);
        this.reticleLabel5 = (TextView) bindings[5];
        this.reticleLabel5.setTag(null);
        this.reticleLabel6 = (TextView) bindings[6];
        this.reticleLabel6.setTag(null);
        this.reticleLabel7 = (TextView) bindings[7];
        this.reticleLabel7.setTag(null);
        this.reticleLabel8 = (TextView) bindings[8];
        this.reticleLabel8.setTag(null);
        this.reticleLabel9 = (TextView) bindings[9];
        this.reticleLabel9.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so that it can be recovered
        // from the view alone.
        root.setTag(R.id.dataBinding, this);
        // Overwrites the initial -1 with 8. Bit 8 passes both masks in executeBindings, so the
        // first pass fills the unit label and all 30 value labels.
        invalidateAll();
    }

    /**
     * Nothing observable is registered, so there is never a field change to handle and false is
     * returned every time.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are 1 result model, 2 view mode, 4 measurement system and 8 invalidateAll. They are
        // copied and zeroed inside one lock, so a setter that runs during the pass leaves its bit
        // for the next pass instead of having it wiped after the labels were written.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals pin the inputs for this pass, so every label sees one consistent set even if a
        // setter swaps a field part way through.
        final IResultModel model = mResultModel;
        final BallisticReticleCalculationViewModel.ReticleViewMode mode = mReticleViewMode;
        final MeasurementSystem measurementSystem = this.mMeasurementSystem;

        // object models
        List<DistanceDrop> supportedDistanceDrops = null;
        // With no model set the list stays null and is still handed to every value label, so the
        // adapter decides how the null case is shown.
        if ((dirtyFlags & 15L) != 0) {
            if (model != null) {
                supportedDistanceDrops = model.getDistanceDrops();
            }
        }

        // Mask 14 leaves out the result bit. After setResultModel alone the flags are 1 and 1 & 14
        // = 0, so label 1 keeps its text; after setMeasurementSystem the flags are 4 and 4 & 14 =
        // 4, so it is rewritten.
        if ((dirtyFlags & 14L) != 0) {
            ReticleBindingAdapter.setReticleUnitLabel(this.reticleLabel1, mode, measurementSystem);
        }

        // Any change rewrites all value labels, because each call also takes mode and system. The
        // trailing true is passed for every label.
        if ((dirtyFlags & 15L) != 0) {
            // Most labels read the index equal to their number minus one, so label 10 reads index
            // 9 and label 31 reads index 30. Label 7 reads index 5 and label 8 reads index 7.
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel10, supportedDistanceDrops, 9, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel11, supportedDistanceDrops, 10, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel12, supportedDistanceDrops, 11, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel13, supportedDistanceDrops, 12, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel14, supportedDistanceDrops, 13, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel15, supportedDistanceDrops, 14, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel16, supportedDistanceDrops, 15, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel17, supportedDistanceDrops, 16, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel18, supportedDistanceDrops, 17, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel19, supportedDistanceDrops, 18, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel2, supportedDistanceDrops, 0, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel20, supportedDistanceDrops, 19, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel21, supportedDistanceDrops, 20, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel22, supportedDistanceDrops, 21, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel23, supportedDistanceDrops, 22, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel24, supportedDistanceDrops, 23, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel25, supportedDistanceDrops, 24, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel26, supportedDistanceDrops, 25, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel27, supportedDistanceDrops, 26, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel28, supportedDistanceDrops, 27, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel29, supportedDistanceDrops, 28, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel3, supportedDistanceDrops, 1, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel30, supportedDistanceDrops, 29, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel31, supportedDistanceDrops, 30, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel4, supportedDistanceDrops, 2, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel5, supportedDistanceDrops, 3, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel6, supportedDistanceDrops, 4, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel7, supportedDistanceDrops, 5, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel8, supportedDistanceDrops, 7, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel9, supportedDistanceDrops, 8, mode, measurementSystem, true);
        }
    }

    /**
     * Sets only bit 1, so the next pass refreshes the 30 value labels but leaves the unit label
     * alone. The property id 101 is the one setVariable routes to this setter.
     */
    @Override
    public final void setResultModel(@Nullable IResultModel resultModel)
    {
        this.mResultModel = resultModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Sets bit 2, which both masks contain, so the unit label and all value labels are redrawn.
     */
    @Override
    public final void setReticleViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode)
    {
        this.mReticleViewMode = reticleViewMode;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /**
     * Sets bit 4, which, like the view mode bit, reaches every label on the next pass.
     */
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem measurementSystem)
    {
        this.mMeasurementSystem = measurementSystem;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Lets callers set an input by numeric id: 101, 152 and 97 reach the three setters. Any other
     * id returns false without changing state, and a value of the wrong type makes the cast throw.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        switch(variableId)
        {
            case 101 :
                setResultModel((IResultModel) value);
                break;
            case 152 :
                setReticleViewMode((BallisticReticleCalculationViewModel.ReticleViewMode) value);
                break;
            case 97 :
                setMeasurementSystem((MeasurementSystem) value);
                break;
            default :
                return false;
        }
        return true;
    }

    /**
     * Reports pending work while any bit is set, which includes the 8 left by the constructor
     * until the first pass runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigning instead of OR-ing discards pending bits. Nothing is lost, because bit 8 alone
     * makes executeBindings re-read all inputs and rewrite every label.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
