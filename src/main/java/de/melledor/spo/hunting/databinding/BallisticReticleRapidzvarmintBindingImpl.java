/*
 * Binds a reticle layout's unit label, two titles and eight row views to a result model, a reticle
 * view mode and a measurement system. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings takes a snapshot of the flags, clears them and refreshes
 * only the affected views. Rows 1 to 4 each pair a Primary view, given the first distance-drop
 * list, with a Secondary view, given the second list. The constructor ends with invalidateAll so
 * that the first pass writes everything.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.melledor.ballistik_czso.common.DistanceDrop;
import at.melledor.ballistik_czso.models.result.IResultModel;

import de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

import java.util.List;

public class BallisticReticleRapidzvarmintBindingImpl extends BallisticReticleRapidzvarmintBinding {

    /**
     * Maps one view id to slot 12, where the constructor reads the ImageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427480, 12);
    }

    // Bits: 1 result model, 2 view mode, 4 measurement system, 8 static texts
    public long mDirtyFlags = -1L;
    /**
     * The unit label is rewritten for bits 2, 4 or 8, never for a result-model change alone.
     */
    @NonNull
    public final TextView mainReticleText;
    /**
     * Row views pair up by number n: Primary receives getDistanceDrops and Secondary
     * getSecondDistanceDrops, both with index n.
     */
    @NonNull
    public final TextView row1Primary;
    @NonNull
    public final TextView row1Secondary;
    @NonNull
    public final TextView row2Primary;
    @NonNull
    public final TextView row2Secondary;
    @NonNull
    public final TextView row3Primary;
    @NonNull
    public final TextView row3Secondary;
    @NonNull
    public final TextView row4Primary;
    @NonNull
    public final TextView row4Secondary;
    @NonNull
    public final AutoResizeTextView titleLower;
    @NonNull
    public final AutoResizeTextView titleUpper;

    /**
     * Uses 13 slots: 0 is the root, 1 the unit label, 2 and 3 the titles, 4 to 11 the rows in
     * pairs, and 12 the ImageView. These indices must match the layout, or the casts fail.
     */
    public BallisticReticleRapidzvarmintBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds);
        ImageView imageView = (ImageView) bindings[12];
        ((RelativeLayout) bindings[0]).setTag(null);
        mainReticleText = (TextView) bindings[1];
        mainReticleText.setTag(null);
        row4Primary = (TextView) bindings[10];
        row4Primary.setTag(null);
        row4Secondary = (TextView) bindings[11];
        row4Secondary.setTag(null);
        titleUpper = (AutoResizeTextView) bindings[2];
        titleUpper.setTag(null);
        titleLower = (AutoResizeTextView) bindings[3];
        titleLower.setTag(null);
        row1Primary = (TextView) bindings[4];
        row1Primary.setTag(null);
        row1Secondary = (TextView) bindings[5];
        row1Secondary.setTag(null);
        row2Primary = (TextView) bindings[6];
        row2Primary.setTag(null);
        row2Secondary = (TextView) bindings[7];
        row2Secondary.setTag(null);
        row3Primary = (TextView) bindings[8];
        row3Primary.setTag(null);
        row3Secondary = (TextView) bindings[9];
        row3Secondary.setTag(null);
        // Stores this binding on the root view under a keyed tag, for lookup from the view.
        view.setTag(2131427809, this);
        // Sets the flags to bit 8 alone, which still passes every mask in executeBindings.
        invalidateAll();
    }

    /**
     * Routes a variable id to its typed setter. An unknown id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (101 == variableId) {
            setResultModel((IResultModel) value);
        } else if (152 == variableId) {
            setReticleViewMode((BallisticReticleCalculationViewModel.ReticleViewMode) value);
        } else {
            if (97 != variableId) return false;
            setMeasurementSystem((MeasurementSystem) value);
        }
        return true;
    }

    /**
     * Every setter writes the field first, ORs in its bit under the lock, then notifies observers
     * and asks for a later executeBindings pass.
     */
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem value) {
        mMeasurementSystem = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void setResultModel(@Nullable IResultModel value) {
        mResultModel = value;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setReticleViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode value) {
        mReticleViewMode = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Reading and zeroing the flags under the lock keeps any bit set during this pass for the next
     * pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IResultModel resultModel = this.mResultModel;
        BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode = this.mReticleViewMode;
        MeasurementSystem measurementSystem = this.mMeasurementSystem;
        List<DistanceDrop> ruleParams = null;
        List<DistanceDrop> ruleParams1 = null;
        // Example: setMeasurementSystem alone gives flags 4, so 4 & 15 refreshes the rows, 4 & 14
        // rewrites the label and 4 & 8 = 0 skips the titles.
        long dirtyMask = dirtyFlags & 15L;
        // With no result model, both lists stay null and are passed as null to every row.
        if (dirtyMask != 0L && resultModel != null) {
            ruleParams = resultModel.getDistanceDrops();
            ruleParams1 = resultModel.getSecondDistanceDrops();
        }
        if ((dirtyFlags & 14L) != 0L)
            ReticleBindingAdapter.setReticleUnitLabel(mainReticleText, reticleViewMode, measurementSystem);
        // Rows refresh on any bit, because setReticleValue also takes the mode and system.
        if (dirtyMask != 0L) {
            ReticleBindingAdapter.setReticleValue(row4Primary, ruleParams, 4, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row4Secondary, ruleParams1, 4, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row1Primary, ruleParams, 1, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row1Secondary, ruleParams1, 1, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row2Primary, ruleParams, 2, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row2Secondary, ruleParams1, 2, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row3Primary, ruleParams, 3, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row3Secondary, ruleParams1, 3, reticleViewMode, measurementSystem);
        }
        // No setter sets bit 8, so the titles change only on construction or invalidateAll.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setText(titleUpper, titleUpper.getResources()
                    .getString(2132020618) + "\n" + titleUpper.getResources()
                    .getString(2132020200));
            TextViewBindingAdapter.setText(titleLower, titleLower.getResources()
                    .getString(2132020204) + "\n" + titleLower.getResources()
                    .getString(2132020200));
        }
    }

    /**
     * Returns true while any dirty bit remains set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    /**
     * Assigning drops bits 1, 2 and 4, but bit 8 alone already refreshes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        super.requestRebind();
    }

    // No observable fields are tracked by this layout
    @Override
    public final boolean onFieldChange(int localFieldId, Object event, int out) {
        // Reports every field change as needing no rebind.
        return false;
    }
}
