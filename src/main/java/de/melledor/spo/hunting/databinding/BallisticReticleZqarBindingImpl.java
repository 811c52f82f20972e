/*
 * Writes six reticle labels from one distance-drop list of a result model, using a view mode and a
 * measurement system for formatting. The setters mark a dirty bit and request a rebind, and
 * executeBindings takes a snapshot of the bits and clears them before writing. There is no
 * separate unit label: all six labels sit behind the same mask, so a change to any input rewrites
 * all of them.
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
 * Binds the reticle labels of the ZQAR layout using information
 * from IResultModel, MeasurementSystem, and BallisticReticleCalculationViewModel.ReticleViewMode objects.
 * Whenever one of these values changes, the listed label views are updated accordingly.
 */
public class BallisticReticleZqarBindingImpl extends BallisticReticleZqarBinding {

    /**
     * Places the view with id reticle_image at slot 7, after the root at 0 and the labels at 1 to
     * 6.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static
    {
        viewIdMap.put(R.id.reticle_image, 7);
    }
    @NonNull
    public final TextView reticleLabel1;
    @NonNull
    public final TextView reticleLabel2;
    @NonNull
    public final TextView reticleLabel3;
    @NonNull
    public final TextView reticleLabel4;
    @NonNull
    public final TextView reticleLabel5;
    @NonNull
    public final TextView reticleLabel6;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The eight slots from mapBindings cover the root, six labels and the image. The root must be
     * a RelativeLayout, or the cast below throws.
     */
    public BallisticReticleZqarBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap);
        // the reticle image is only type-checked, it is not bound
        ImageView reticleImage = (ImageView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.reticleLabel1 = (TextView) bindings[1];
        this.reticleLabel1.setTag(null);
        this.reticleLabel2 = (TextView) bindings[2];
        this.reticleLabel2.setTag(null);
        this.reticleLabel3 = (TextView) bindings[3];
        this.reticleLabel3.setTag(null);
        this.reticleLabel4 = (TextView) bindings[4];
        this.reticleLabel4.setTag(null);
        this.reticleLabel5 = (TextView) bindings[5];
        this.reticleLabel5.setTag(null);
        this.reticleLabel6 = (TextView) bindings[6];
        this.reticleLabel6.setTag(null);
        // Lets code holding the root view find this binding through R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 8, which passes the single mask, so the first pass fills
        // all six labels.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits are 1 result model, 2 view mode, 4 measurement system and 8 invalidateAll. Copying
        // and zeroing them under one lock keeps the bit of a setter that runs concurrently for the
        // next pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final IResultModel model = mResultModel;
        final BallisticReticleCalculationViewModel.ReticleViewMode mode = mReticleViewMode;
        final MeasurementSystem measurementSystem = this.mMeasurementSystem;

        // object models
        List<DistanceDrop> supportedDistanceDrops = null;
        // The list is re-read on any change, not only when a new model arrives, because the same
        // mask guards the writes below. Without a model the adapter receives null.
        if ((dirtyFlags & 15L) != 0) {
            if (model != null) {
                supportedDistanceDrops = model.getDistanceDrops();
            }
        }

        if ((dirtyFlags & 15L) != 0) {
            // Labels 1 to 3 read indices 0 to 2, and labels 4 to 6 read indices 4, 6 and 8, all
            // through setReticleValue.
            ReticleBindingAdapter.setReticleValue(this.reticleLabel1, supportedDistanceDrops, 0, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel2, supportedDistanceDrops, 1, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel3, supportedDistanceDrops, 2, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel4, supportedDistanceDrops, 4, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel5, supportedDistanceDrops, 6, mode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(this.reticleLabel6, supportedDistanceDrops, 8, mode, measurementSystem);
        }
    }

    /**
     * Sets bit 1, which is enough to rewrite all six labels here.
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
     * Ids 101, 152 and 97 reach the three setters. Any other id returns false and changes nothing.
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigning drops any pending bits, but bit 8 alone makes the next pass re-read every input.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
