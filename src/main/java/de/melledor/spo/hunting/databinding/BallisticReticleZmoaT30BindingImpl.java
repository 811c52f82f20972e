/*
 * Keeps 21 text labels of a reticle layout in step with a result model, a view mode and a
 * measurement system. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of the bits, clears them and rewrites only the
 * labels whose inputs changed. Label 1 gets a unit text from mode and system, and the other labels
 * get values from the model's two distance-drop lists through ReticleBindingAdapter. invalidateAll
 * at the end of the constructor forces a full first pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Binds the reticle labels of this layout using information
 * from IResultModel, MeasurementSystem, and BallisticReticleCalculationViewModel.ReticleViewMode objects.
 * Whenever one of these values changes, the listed label views are updated accordingly.
 */
public class BallisticReticleZmoaT30BindingImpl extends BallisticReticleZmoaT30Binding {

    /**
     * Puts the view with id reticle_image into slot 22 of the bindings array, after the root at 0
     * and the labels at 1 to 21.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static
    {
        viewIdMap.put(R.id.reticle_image, 22);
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
    public final TextView reticleLabel3;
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
     * mapBindings is asked for 23 slots: the root, 21 labels and the image. The root must be a
     * RelativeLayout and each label slot a TextView, or the casts below throw.
     */
    public BallisticReticleZmoaT30BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap);
        // the reticle image is only type-checked, it is not bound
        ImageView reticleImage = (ImageView) bindings[22];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Each label's tag is cleared once the view has been found, which removes the marker that
        // mapBindings matched.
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
        this.reticleLabel3 = (TextView) bindings[3];
        this.reticleLabel3.setTag(null);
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
        // Stores this binding on the root under R.id.dataBinding so that code holding only the
        // root view can get it back.
        root.setTag(R.id.dataBinding, this);
        // The field starts at -1 and is set to 8 here. Bit 8 passes both masks in executeBindings,
        // so the first pass writes every label.
        invalidateAll();
    }

    /**
     * No observable fields are tracked, so this always returns false and updates arrive only
     * through the setters.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are 1 result, 2 view mode, 4 system and 8 invalidateAll. They are read and zeroed
        // under one lock, so a setter that runs during the pass leaves its bit set for the next
        // pass instead of having it cleared unseen.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The inputs are copied to locals once so that every label in one pass uses the same
        // values, even if a setter replaces a field meanwhile.
        final IResultModel model = mResult;
        final BallisticReticleCalculationViewModel.ReticleViewMode mode = mViewMode;
        final MeasurementSystem measurementSystem = mSystem;

        // object models
        List<DistanceDrop> supportedDistanceDrops1 = null;
        List<DistanceDrop> supportedDistanceDrops2 = null;

        // With no result model both lists stay null and are still passed to the adapter, which
        // then decides what each label shows.
        if ((dirtyFlags & 15L) != 0) {
            if (model != null) {
                supportedDistanceDrops1 = model.getDistanceDrops();
                supportedDistanceDrops2 = model.getSecondDistanceDrops();
            }
        }

        // Mask 14 leaves out bit 1, so label 1 depends only on mode and system. After setResult
        // alone the flags are 1 and 1 & 14 = 0, so the label is skipped; setSystem gives 4 & 14 =
        // 4, so it is rewritten.
        if ((dirtyFlags & 14L) != 0) {
            ReticleBindingAdapter.setReticleUnitLabel(this.reticleLabel1, mode, measurementSystem);
        }

        if ((dirtyFlags & 15L) != 0) {
            // From label 7 to label 21 the index is the label number minus one. Even indices read
            // the second distance-drop list and odd indices read the first, so label 10 reads
            // index 9 of the first list and label 11 reads index 10 of the second.
            ReticleBindingAdapter.setReticleValue(this.reticleLabel10, supportedDistanceDrops1, 9, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel11, supportedDistanceDrops2, 10, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel12, supportedDistanceDrops1, 11, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel13, supportedDistanceDrops2, 12, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel14, supportedDistanceDrops1,  13, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel15, supportedDistanceDrops2,  14, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel16,supportedDistanceDrops1,  15, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel17, supportedDistanceDrops2, 16, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel18, supportedDistanceDrops1, 17, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel19, supportedDistanceDrops2, 18, mode, measurementSystem);
            // Labels 2 to 6 use the placeholder variant with the flag true and read indices 0 to
            // 4. Indices 0, 1 and 3 come from the second list and indices 2 and 4 from the first.
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel2, supportedDistanceDrops2, 0, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel20, supportedDistanceDrops1, 19, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel21, supportedDistanceDrops2, 20, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel3, supportedDistanceDrops2, 1,  mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel4, supportedDistanceDrops1, 2, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel5, supportedDistanceDrops2, 3, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValueWithPlaceholder(this.reticleLabel6, supportedDistanceDrops1, 4, mode, measurementSystem, true);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel7, supportedDistanceDrops2, 6, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel8, supportedDistanceDrops1, 7, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel9, supportedDistanceDrops2, 8, mode, measurementSystem);
        }
    }

    /**
     * Sets only bit 1, so the next pass rewrites the value labels but not the unit label. Id 101
     * is the same id that setVariable routes to this setter.
     */
    @Override
    public final void setResult(@Nullable IResultModel result)
    {
        this.mResult = result;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 2 is in both masks, so every label is rewritten on the next pass.
     */
    @Override
    public final void setViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode viewMode)
    {
        this.mViewMode = viewMode;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /**
     * Bit 4 also falls in both masks and so reaches every label.
     */
    @Override
    public final void setSystem(@Nullable MeasurementSystem system)
    {
        this.mSystem = system;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Routes ids 101, 152 and 97 to the three setters. Any other id returns false and changes
     * nothing, and a value of the wrong type makes the cast throw.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        switch(variableId)
        {
            case 101 :
                setResult((IResultModel) value);
                break;
            case 152 :
                setViewMode((BallisticReticleCalculationViewModel.ReticleViewMode) value);
                break;
            case 97 :
                setSystem((MeasurementSystem) value);
                break;
            default :
                return false;
        }
        return true;
    }

    /**
     * Returns true while any bit is set, including the 8 left by the constructor until the first
     * pass clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigning instead of OR-ing drops any pending bits. This loses nothing, because bit 8 alone
     * passes both masks and makes the next pass re-read all three inputs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
