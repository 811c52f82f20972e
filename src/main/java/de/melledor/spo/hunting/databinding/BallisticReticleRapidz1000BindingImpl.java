/*
 * Binds the Rapidz1000 reticle layout to a result model, a view mode and a measurement system,
 * writing drop indices 0 to 3 and 5 to 9 from two distance-drop lists into paired TextViews. Each
 * setter stores a value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock and refreshes only the view groups whose mask
 * matches. The unit label follows the view mode and measurement system, the eighteen drop views
 * follow any change, and the two column labels are set from string resources only on a full
 * refresh.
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

public class BallisticReticleRapidz1000BindingImpl extends BallisticReticleRapidz1000Binding  {

    /**
     * The reticle image has an id only and takes slot 22 of the 23-slot bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reticle_image, 22);
    }

    /**
     * Dirty bits: 1 for the result model, 2 for the view mode, 4 for the measurement system and 8
     * for a full refresh. The field starts with every bit set until the constructor's
     * invalidateAll call replaces that with 8.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView dropText3;
    @NonNull
    public final TextView secondDropText3;
    @NonNull
    public final TextView dropText5;
    @NonNull
    public final TextView secondDropText5;
    @NonNull
    public final TextView dropText6;
    @NonNull
    public final TextView secondDropText6;
    @NonNull
    public final TextView dropText7;
    @NonNull
    public final TextView secondDropText7;
    @NonNull
    public final TextView dropText8;
    @NonNull
    public final TextView secondDropText8;
    @NonNull
    public final AutoResizeTextView firstLabelText;
    @NonNull
    public final TextView dropText9;
    @NonNull
    public final TextView secondDropText9;
    @NonNull
    public final AutoResizeTextView secondLabelText;
    @NonNull
    public final TextView dropText0;
    @NonNull
    public final TextView secondDropText0;
    @NonNull
    public final TextView dropText1;
    @NonNull
    public final TextView secondDropText1;
    @NonNull
    public final TextView dropText2;
    @NonNull
    public final TextView secondDropText2;

    public BallisticReticleRapidz1000BindingImpl(
        @NonNull View view,
        @Nullable DataBindingComponent bindingComponent
    ) {
        // The base constructor receives no views, so every slot is mapped after the super call.
        super( bindingComponent, view );

        // 23 slots: 0 is the root container, 1 is the unit label, 2 and 3 are the column labels, 4
        // to 21 are the drop views and 22 is the reticle image.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 23, null, sViewsWithIds);

        final ImageView reticleImage = (ImageView) bindings[22];
        final RelativeLayout container = (RelativeLayout) bindings[0];
        // Clears the tag used to find each bound view during mapping; every bound view below gets
        // the same treatment.
        container.setTag(null);

        final TextView value1 = (TextView) bindings[1];
        value1.setTag(null);
        final TextView value10 = (TextView) bindings[10];
        value10.setTag(null);
        final TextView value11 = (TextView) bindings[11];
        value11.setTag(null);
        final TextView value12 = (TextView) bindings[12];
        value12.setTag(null);
        final TextView value13 = (TextView) bindings[13];
        value13.setTag(null);
        final TextView value14 = (TextView) bindings[14];
        value14.setTag(null);
        final TextView value15 = (TextView) bindings[15];
        value15.setTag(null);
        final TextView value16 = (TextView) bindings[16];
        value16.setTag(null);
        final TextView value17 = (TextView) bindings[17];
        value17.setTag(null);
        final TextView value18 = (TextView) bindings[18];
        value18.setTag(null);
        final TextView value19 = (TextView) bindings[19];
        value19.setTag(null);
        final AutoResizeTextView value2 = (AutoResizeTextView) bindings[2];
        value2.setTag(null);
        final TextView value20 = (TextView) bindings[20];
        value20.setTag(null);
        final TextView value21 = (TextView) bindings[21];
        value21.setTag(null);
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

        // Slots 4 to 21 come in pairs, first list then second. Slots 4 and 5 hold index 0, 6 and 7
        // index 1, 8 and 9 index 2, and 10 and 11 index 3. From slot 12 onward the pairs hold
        // indices 5 to 9, skipping index 4.
        unitText = value1;
        dropText3 = value10;
        secondDropText3 = value11;
        dropText5 = value12;
        secondDropText5 = value13;
        dropText6 = value14;
        secondDropText6 = value15;
        dropText7 = value16;
        secondDropText7 = value17;
        dropText8 = value18;
        secondDropText8 = value19;
        firstLabelText = value2;
        dropText9 = value20;
        secondDropText9 = value21;
        secondLabelText = value3;
        dropText0 = value4;
        secondDropText0 = value5;
        dropText1 = value6;
        secondDropText1 = value7;
        dropText2 = value8;
        secondDropText2 = value9;

        // Schedules a first pass with bit 8 so the labels and all eighteen drop views are filled
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces any pending bits with 8 alone. Bit 8 is in all three masks of executeBindings,
        // so the next pass still does all the work.
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any dirty bit waits for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches 101 to setResultModel, 152 to setViewMode and 97 to setMeasurementSystem. Any
     * other id returns false and changes nothing, and a wrongly typed value throws
     * ClassCastException at the cast.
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
     * Sets bit 1, which reaches only the drop values because the unit-label mask 0xe leaves it
     * out. Then notifies property 101 and requests a rebind.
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
     * Sets bit 2, which both masks contain, so the unit label and all drop views are refreshed.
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
     * Sets bit 4, which also refreshes the unit label and all drop views.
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

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a concurrent setter either lands in
        // this snapshot or stays pending for the next pass.
        synchronized ( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IResultModel resultModel = this.mResultModel;
        BallisticReticleCalculationViewModel.ReticleViewMode viewMode = this.mViewMode;
        MeasurementSystem measurementSystem = this.mMeasurementSystem;

        List<DistanceDrop> distanceDrops = null;
        List<DistanceDrop> secondDistanceDrops = null;
        // Both lists are fetched on any change and stay null when no result model is set, so the
        // adapters then receive null lists.
        if ((dirtyFlags & 0xfL) != 0) {
            if (resultModel != null) {
                distanceDrops = resultModel.getDistanceDrops();
                secondDistanceDrops = resultModel.getSecondDistanceDrops();
            }
        }
        // Example: after setResultModel alone, dirtyFlags is 1 and 1 & 0xe is 0, so the unit label
        // is skipped. After setViewMode, dirtyFlags is 2 and 2 & 0xe is 2, so the label is
        // redrawn.
        if ((dirtyFlags & 0xeL) != 0) {
            ReticleBindingAdapter.setReticleUnitLabel( unitText, viewMode, measurementSystem );
        }
        // Each index is written twice, from the first list into the plain field and from the
        // second list into its second counterpart. The calls run indices 3 and 5 to 9 first, then
        // 0 to 2.
        if ((dirtyFlags & 0xfL) != 0) {
            ReticleBindingAdapter.setReticleValue( dropText3, distanceDrops, 3, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText3, secondDistanceDrops, 3, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText5, distanceDrops, 5, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText5, secondDistanceDrops, 5, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText6, distanceDrops, 6, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText6, secondDistanceDrops, 6, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText7, distanceDrops, 7, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText7, secondDistanceDrops, 7, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText8, distanceDrops, 8, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText8, secondDistanceDrops, 8, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText9, distanceDrops, 9, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText9, secondDistanceDrops, 9, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText0, distanceDrops, 0, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText0, secondDistanceDrops, 0, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText1, distanceDrops, 1, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText1, secondDistanceDrops, 1, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText2, distanceDrops, 2, viewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( secondDropText2, secondDistanceDrops, 2, viewMode, measurementSystem );
        }

        // Bit 8 comes only from invalidateAll, so the column labels are written once per full
        // refresh and never by a setter alone.
        if ((dirtyFlags & 0x8L) != 0) {
            // These labels are built the same way as the RapidZ6 labels: each joins two resource
            // strings with a newline, and both use the same second string.
            TextViewBindingAdapter.setText(firstLabelText, firstLabelText.getResources().getString( 2132020618 ) + "\n" + firstLabelText.getResources().getString( 2132020200 ) );
            TextViewBindingAdapter.setText(secondLabelText, secondLabelText.getResources().getString( 2132020204 ) + "\n" + secondLabelText.getResources().getString( 2132020200 ) );
        }

    }
}
