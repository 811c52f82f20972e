/*
 * Binds a reticle layout's unit label, two titles and twelve row views to three inputs: a result
 * model, a reticle view mode and a measurement system. Each setter stores its value, sets one bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of the flags, clears
 * them and refreshes only the views whose inputs changed. Each row n from 1 to 6 has a Primary
 * view, which gets the result model's first distance-drop list, and a Secondary view, which gets
 * the second list, both with index n. The constructor ends with invalidateAll, so the first pass
 * writes every view.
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

public class BallisticReticleRapidz800BindingImpl extends BallisticReticleRapidz800Binding {

    /**
     * Maps one view id to slot 16 of the bindings array; this is how mapBindings places the
     * ImageView that the constructor reads from that slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427480, 16);
    }

    // Bits: 1 result model, 2 view mode, 4 measurement system, 8 static texts
    public long mDirtyFlags = -1L;
    /**
     * Holds the unit label. It is rewritten when the view-mode bit, the measurement-system bit or
     * the full-refresh bit 8 is set, but never for a result-model change alone.
     */
    @NonNull
    public final TextView mainReticleText;
    /**
     * Row views pair up by number n: Primary is passed getDistanceDrops and Secondary
     * getSecondDistanceDrops, both with index n and the current mode and system.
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
    public final TextView row5Primary;
    @NonNull
    public final TextView row5Secondary;
    @NonNull
    public final TextView row6Primary;
    @NonNull
    public final TextView row6Secondary;
    /**
     * Both titles are written only when bit 8 is set, each from two string resources joined by a
     * newline.
     */
    @NonNull
    public final AutoResizeTextView titleLower;
    @NonNull
    public final AutoResizeTextView titleUpper;

    /**
     * Slots must match the layout: 0 is the root, 1 the unit label, 2 and 3 the titles, 4 to 15
     * the rows in Primary/Secondary pairs, and 16 the ImageView. If a layout change shifts these
     * slots, the casts below fail.
     */
    public BallisticReticleRapidz800BindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        super(component, view);
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds);
        ImageView imageView = (ImageView) bindings[16];
        ((RelativeLayout) bindings[0]).setTag(null);
        mainReticleText = (TextView) bindings[1];
        mainReticleText.setTag(null);
        row4Primary = (TextView) bindings[10];
        row4Primary.setTag(null);
        row4Secondary = (TextView) bindings[11];
        row4Secondary.setTag(null);
        row5Primary = (TextView) bindings[12];
        row5Primary.setTag(null);
        row5Secondary = (TextView) bindings[13];
        row5Secondary.setTag(null);
        row6Primary = (TextView) bindings[14];
        row6Primary.setTag(null);
        row6Secondary = (TextView) bindings[15];
        row6Secondary.setTag(null);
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
        // Stores this binding on the root view under a keyed tag, which is where the data binding
        // library finds the binding for an existing view.
        view.setTag(2131427809, this);
        // Replaces the initial all-ones flags with bit 8 alone. Bit 8 passes the masks 15, 14 and
        // 8 in executeBindings, so the first pass still sets every view.
        invalidateAll();
    }

    /**
     * Routes a generic variable id to its typed setter, which passes the same id to
     * notifyPropertyChanged. An unknown id returns false and changes nothing; a value of the wrong
     * type for a known id fails in the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        if (101 == variableId) {
            setResultModel((IResultModel) value);
        } else if (152 == variableId) {
            setViewMode((BallisticReticleCalculationViewModel.ReticleViewMode) value);
        } else {
            if (97 != variableId) return false;
            setMeasurementSystem((MeasurementSystem) value);
        }
        return true;
    }

    /**
     * Every setter writes its field first, then ORs its own bit in under the lock so bits set
     * concurrently are not lost, then notifies observers and asks for a later executeBindings
     * pass.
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
    public final void setViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode value) {
        mViewMode = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Reading and zeroing the flags in one locked step means a setter that runs during this pass
     * marks its work for the next pass instead of having it wiped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IResultModel resultModel = this.mResultModel;
        BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode = this.mViewMode;
        MeasurementSystem measurementSystem = this.mMeasurementSystem;
        // Mask 15 covers all four bits. Example: setResultModel alone leaves flags 1, so 1 & 15 =
        // 1 refreshes the rows, 1 & 14 = 0 skips the unit label and 1 & 8 = 0 skips the titles.
        long dirtyMask = dirtyFlags & 15L;
        List<DistanceDrop> ruleParams = null;
        List<DistanceDrop> ruleParams1 = null;
        // With no result model, both lists stay null and null is still passed to every row, so a
        // cleared model reaches the adapter as null.
        if (dirtyMask != 0L && resultModel != null) {
            ruleParams = resultModel.getDistanceDrops();
            ruleParams1 = resultModel.getSecondDistanceDrops();
        }
        // Mask 14 is bits 2, 4 and 8, the only inputs the unit label takes besides its view.
        if ((dirtyFlags & 14L) != 0L)
            ReticleBindingAdapter.setReticleUnitLabel(mainReticleText, reticleViewMode, measurementSystem);
        // Rows refresh on any bit, including a mode or units change alone, because setReticleValue
        // takes the mode and system as arguments.
        if (dirtyMask != 0L) {
            ReticleBindingAdapter.setReticleValue(row4Primary, ruleParams, 4, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row4Secondary, ruleParams1, 4, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row5Primary, ruleParams, 5, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row5Secondary, ruleParams1, 5, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row6Primary, ruleParams, 6, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row6Secondary, ruleParams1, 6, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row1Primary, ruleParams, 1, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row1Secondary, ruleParams1, 1, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row2Primary, ruleParams, 2, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row2Secondary, ruleParams1, 2, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row3Primary, ruleParams, 3, reticleViewMode, measurementSystem);
            ReticleBindingAdapter.setReticleValue(row3Secondary, ruleParams1, 3, reticleViewMode, measurementSystem);
        }
        // No setter sets bit 8, so the titles change only on construction or after invalidateAll.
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
     * Returns true whenever any bit is still set, that is, between a setter or invalidateAll and
     * the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    /**
     * Assigns rather than ORs, which drops bits 1, 2 and 4. Bit 8 alone already triggers every
     * update in executeBindings.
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
