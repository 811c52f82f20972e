/*
 * Binds the RapidZ6 reticle layout, which shows two sets of drop values, to a result model, a view
 * mode and a measurement system. Each setter stores a value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the bits, reads the first and second
 * distance-drop lists from the result, and writes drop indices 1 to 4 of each list into paired
 * TextViews. The unit label follows only the view mode and measurement system, and the two column
 * labels are built from string resources only when a full refresh (bit 8) is pending.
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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.adapters.binding.ReticleBindingAdapter;
import de.melledor.spo.hunting.ballistic.viewmodels.calculations.BallisticReticleCalculationViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.views.AutoResizeTextView;

import java.util.List;

public class BallisticReticleRapidZ6BindingImpl extends BallisticReticleRapidZ6Binding {

    /**
     * Maps the reticle image, which has an id but no binding, to slot 12 of the thirteen-slot
     * bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reticle_image, 12);
    }

    /**
     * Dirty bits: 1 for the result model, 2 for the view mode, 4 for the measurement system and 8
     * for a full refresh. Only invalidateAll sets bit 8, and only bit 8 makes executeBindings
     * write the column-label text.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView dropText4;
    @NonNull
    public final TextView secondDropText4;
    @NonNull
    public final AutoResizeTextView firstLabelText;
    @NonNull
    public final AutoResizeTextView secondLabelText;
    @NonNull
    public final TextView dropText1;
    @NonNull
    public final TextView secondDropText1;
    @NonNull
    public final TextView dropText2;
    @NonNull
    public final TextView secondDropText2;
    @NonNull
    public final TextView dropText3;
    @NonNull
    public final TextView secondDropText3;

    public BallisticReticleRapidZ6BindingImpl(
        @NonNull View view,
        @Nullable DataBindingComponent bindingComponent
    ) {
        // The base constructor receives no views here, so mapping happens after the super call.
        super( bindingComponent, view );

        // Thirteen slots: 0 is the root container, 1 to 11 are the bound text views and 12 is the
        // reticle image.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds);

        final ImageView reticleImage = (ImageView) bindings[12];

        final RelativeLayout container = (RelativeLayout) bindings[0];
        // Clears the tag used to find each bound view during mapping.
        container.setTag(null);

        final TextView value1 = (TextView) bindings[1];
        value1.setTag(null);
        final TextView value10 = (TextView) bindings[10];
        value10.setTag(null);
        final TextView value11 = (TextView) bindings[11];
        value11.setTag(null);
        final AutoResizeTextView value2 = (AutoResizeTextView) bindings[2];
        value2.setTag(null);
        final AutoResizeTextView value3 = (AutoResizeTextView) bindings[3];
        value3.setTag(null);
        final TextView value4 = (TextView) bindings[4];
        value4.setTag(null);
        final TextView value5 = (TextView) bindings[5];
        value5.setTag(null);
        final TextView value6 = (TextView) bindings[6];
        value6.setTag(null);
        final TextView value7 = (TextView) bindings[7];
        value7.setTag(null);
        final TextView value8 = (TextView) bindings[8];
        value8.setTag(null);
        final TextView value9 = (TextView) bindings[9];
        value9.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);

        // Slots map to fields as follows: 1 is the unit label and 2 and 3 are the two column
        // labels. Slots 4 to 9 hold drop indices 1 to 3, alternating between the first and second
        // list, and slots 10 and 11 hold drop index 4 for each list.
        unitText = value1;
        dropText4 = value10;
        secondDropText4 = value11;
        firstLabelText = value2;
        secondLabelText = value3;
        dropText1 = value4;
        secondDropText1 = value5;
        dropText2 = value6;
        secondDropText2 = value7;
        dropText3 = value8;
        secondDropText3 = value9;

        // Schedules a first pass with bit 8 so the labels and values are filled before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8 alone. Bit 8 is in all three masks of
            // executeBindings, so no pending work is lost.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit waits for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same ids as the other reticle bindings: 101 for the result model, 152 for the view
     * mode and 97 for the measurement system. Unknown ids return false, and a wrongly typed value
     * throws ClassCastException.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setResultModel( (IResultModel) variable );
        }
        else if (152 == variableId) {
            setViewMode( (BallisticReticleCalculationViewModel.ReticleViewMode) variable );
        }
        else if (97 == variableId) {
            setMeasurementSystem( (MeasurementSystem) variable );
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1, which refreshes only the drop values, then notifies property 101 and requests a
     * rebind.
     */
    @Override
    public final void setResultModel(@Nullable IResultModel variable) {
        this.mResultModel = variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Sets bit 2, which refreshes both the unit label and the drop values.
     */
    @Override
    public final void setViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode variable) {
        this.mViewMode = variable;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    /**
     * Sets bit 4, which refreshes both the unit label and the drop values.
     */
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem variable) {
        this.mMeasurementSystem = variable;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    /**
     * No observable fields are tracked, so this never marks anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked step, so a concurrent setter either lands in this
     * snapshot or stays pending for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized ( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        IResultModel resultModel = this.mResultModel;
        BallisticReticleCalculationViewModel.ReticleViewMode viewMode = this.mViewMode;
        MeasurementSystem measurementSystem = this.mMeasurementSystem;

        List<DistanceDrop> distanceDrops = null;
        List<DistanceDrop> secondDistanceDrops = null;
        // Both lists are fetched together, and both stay null when no result model is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if (resultModel != null) {
                distanceDrops = resultModel.getDistanceDrops();
                secondDistanceDrops = resultModel.getSecondDistanceDrops();
            }
        }
        // The mask 0xe leaves out bit 1. Example: after setResultModel alone, dirtyFlags is 1 and
        // 1 & 0xe is 0, so the unit label is left as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            ReticleBindingAdapter.setReticleUnitLabel( unitText, viewMode, measurementSystem );
        }
        // Each drop index is written twice, from the first list into the plain field and from the
        // second list into its second counterpart.
        if ((dirtyFlags & 0xfL) != 0) {
            ReticleBindingAdapter.setReticleValue( dropText4, distanceDrops, 4, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText4, secondDistanceDrops, 4, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText1, distanceDrops, 1, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText1, secondDistanceDrops, 1, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText2, distanceDrops, 2, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText2, secondDistanceDrops, 2, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText3, distanceDrops, 3, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText3, secondDistanceDrops, 3, viewMode, measurementSystem );
        }

        // Bit 8 comes only from invalidateAll, so a setter alone never redraws the column labels.
        // Example: after setViewMode, dirtyFlags is 2 and 2 & 0x8 is 0.
        if ((dirtyFlags & 0x8L) != 0) {
            // Each column label is two resource strings joined by a newline, and both labels use
            // the same second string.
            TextViewBindingAdapter.setText(firstLabelText, firstLabelText.getResources().getString( 2132020618 ) + "\n" + firstLabelText.getResources().getString( 2132020200 ) );
            TextViewBindingAdapter.setText(secondLabelText, secondLabelText.getResources().getString( 2132020204 ) + "\n" + secondLabelText.getResources().getString( 2132020200 ) );
        }

    }
}
