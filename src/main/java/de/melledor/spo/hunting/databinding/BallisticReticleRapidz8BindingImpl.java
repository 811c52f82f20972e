/*
 * Binds a reticle layout's unit label, two titles and twelve row views to a result model, a
 * reticle view mode and a measurement system. Setters store the value in the base-class field, set
 * one bit in mDirtyFlags and ask for a rebind. executeBindings takes a snapshot of the flags,
 * clears them and refreshes only the views whose inputs changed. Each row n from 1 to 6 has a
 * Primary view given the first distance-drop list and a Secondary view given the second list.
 * Because the unit label is a base-class field, the views are mapped before the superclass
 * constructor runs.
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

public class BallisticReticleRapidz8BindingImpl extends BallisticReticleRapidz8Binding {

    /**
     * Maps one view id to slot 16, where the constructor reads the ImageView.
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
     * Row views pair up by number n: Primary is passed getDistanceDrops and Secondary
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
    public final TextView row5Primary;
    @NonNull
    public final TextView row5Secondary;
    @NonNull
    public final TextView row6Primary;
    @NonNull
    public final TextView row6Secondary;
    /**
     * The titles are written only on a full refresh (bit 8), each from two string resources joined
     * by a newline.
     */
    @NonNull
    public final AutoResizeTextView titleLower;
    @NonNull
    public final AutoResizeTextView titleUpper;

    /**
     * Builds the bindings array inside the this(...) call, because the base constructor needs slot
     * 1 as the unit label and Java allows no statement before a super call.
     */
    public BallisticReticleRapidz8BindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds));
    }

    /**
     * Slots: 0 is the root, 1 the unit label, 2 and 3 the titles, 4 to 15 the rows in
     * Primary/Secondary pairs, and 16 the ImageView. These casts break if the layout shifts any
     * slot.
     */
    private BallisticReticleRapidz8BindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (TextView) bindings[1], component);
        ImageView imageView = (ImageView) bindings[16];
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // The unit label's tag is cleared here, after super stored the view as reticleText, just
        // like every other mapped view.
        reticleText.setTag(null);
        // Stores this binding on the root view under a keyed tag, where the data binding library
        // looks it up for an existing view.
        view.setTag(2131427809, this);
        // Sets the flags to bit 8 only. Bit 8 passes every mask in executeBindings, so the first
        // pass writes all views.
        invalidateAll();
    }

    /**
     * Routes a variable id to its typed setter. An unknown id returns false and changes nothing; a
     * value of the wrong type fails in the cast.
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
     * Every setter writes the field first, then ORs its own bit in under the lock so concurrent
     * bits are not lost, then notifies observers and asks for a later executeBindings pass.
     */
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem value) {
        this.mMeasurementSystem = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public final void setResultModel(@Nullable IResultModel value) {
        this.mResultModel = value;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final void setReticleViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode value) {
        this.mReticleViewMode = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * Reading and zeroing the flags in one locked step keeps any bit set during this pass for the
     * next one.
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
        // Mask 15 covers all four bits. Example: after setReticleViewMode alone the flags are 2,
        // so 2 & 15 refreshes the rows and 2 & 14 rewrites the label, while 2 & 8 = 0 leaves the
        // titles.
        long dirtyMask = dirtyFlags & 15L;
        List<DistanceDrop> ruleParams = null;
        List<DistanceDrop> ruleParams1 = null;
        // Without a result model both lists stay null and null is still passed to every row.
        if (dirtyMask != 0L && resultModel != null) {
            ruleParams = resultModel.getDistanceDrops();
            ruleParams1 = resultModel.getSecondDistanceDrops();
        }
        // Rows refresh on any bit, because setReticleValue also takes the mode and system.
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
        // No setter sets bit 8, so the titles change only on construction or invalidateAll.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setText(titleUpper, titleUpper.getResources()
                    .getString(2132020618) + "\n" + titleUpper.getResources()
                    .getString(2132020200));
            TextViewBindingAdapter.setText(titleLower, titleLower.getResources()
                    .getString(2132020204) + "\n" + titleLower.getResources()
                    .getString(2132020200));
        }
        // Mask 14 is bits 2, 4 and 8. Example: flags 1 from setResultModel give 1 & 14 = 0, so the
        // label stays as it was, while flags 4 from setMeasurementSystem rewrite it.
        if ((dirtyFlags & 14L) != 0L)
            ReticleBindingAdapter.setReticleUnitLabel(reticleText, reticleViewMode, measurementSystem);
    }

    /**
     * Returns true while any bit remains set, that is, until the next executeBindings clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
            return false;
        }
    }

    /**
     * Assigns rather than ORs, which drops bits 1, 2 and 4. Bit 8 alone already refreshes every
     * view.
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
        // Reports every field change as needing no rebind, which fits the zero local fields
        // declared in the base constructor.
        return false;
    }
}
