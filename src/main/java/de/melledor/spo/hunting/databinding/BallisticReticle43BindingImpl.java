/*
 * Binds a reticle layout with twelve mapped view slots to three variables: a calculation result, a
 * reticle view mode and a measurement system. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock, reads the distance-drop list from the result, and hands each drop TextView to
 * ReticleBindingAdapter with a fixed drop index. The unit label depends only on the view mode and
 * measurement system, so a change to the result alone leaves it as it was.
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

public class BallisticReticle43BindingImpl extends BallisticReticle43Binding {

    /**
     * Holds views that have an id but no binding expression, keyed to their slot in the bindings
     * array. Here that is only the reticle image, in slot 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reticle_image, 11);
    }

    /**
     * Pending-change bits: 1 for the result, 2 for the view mode, 4 for the measurement system and
     * 8 for a full refresh set by invalidateAll. The field starts with every bit set, and the
     * constructor's invalidateAll call then replaces that with 8. Every read and write of it in
     * this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView dropText10;
    @NonNull
    public final TextView dropText1;
    @NonNull
    public final TextView dropText2;
    @NonNull
    public final TextView dropText3;
    @NonNull
    public final TextView dropText4;
    @NonNull
    public final TextView dropText6;
    @NonNull
    public final TextView dropText7;
    @NonNull
    public final TextView dropText9;

    /**
     * Maps the twelve view slots of the inflated layout, with slot 11 reached through
     * sViewsWithIds, and passes the array to the private constructor.
     */
    public BallisticReticle43BindingImpl(
        @NonNull View view,
        @Nullable DataBindingComponent bindingComponent
    ) {
        this( view, bindingComponent, ViewDataBinding.mapBindings( bindingComponent, view, 12, null, sViewsWithIds ) );
    }

    // The mapped views are needed for the super call, so they are mapped once and passed on.
    private BallisticReticle43BindingImpl(
        @NonNull View view,
        @Nullable DataBindingComponent bindingComponent,
        Object[] bindings
    ) {
        // Slot 8 goes to the base class. It is the inherited resultView, which executeBindings
        // later fills with drop index 8.
        super( view, (TextView) bindings[8], bindingComponent );

        final ImageView reticleImage = (ImageView) bindings[11];
        final RelativeLayout container = (RelativeLayout) bindings[0];
        // Clears the tag used to find each bound view during mapping; the inherited resultView is
        // cleared the same way below.
        container.setTag(null);
        final TextView value0 = (TextView) bindings[1];
        value0.setTag(null);
        final TextView value10 = (TextView) bindings[10];
        value10.setTag(null);
        final TextView value2 = (TextView) bindings[2];
        value2.setTag(null);
        final TextView value3 = (TextView) bindings[3];
        value3.setTag(null);
        final TextView value4 = (TextView) bindings[4];
        value4.setTag(null);
        final TextView value5 = (TextView) bindings[5];
        value5.setTag(null);
        final TextView value6 = (TextView) bindings[6];
        value6.setTag(null);
        final TextView value7 = (TextView) bindings[7];
        value7.setTag(null);
        final TextView value9 = (TextView) bindings[9];
        value9.setTag(null);
        resultView.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);

        // Field names do not follow slot numbers. Slot 1 is the unit label and slots 2 to 5 hold
        // drop indices 1 to 4, while slots 6, 7, 9 and 10 hold the drop index of the same number.
        unitText  = value0;
        dropText10  = value10;
        dropText1  = value2;
        dropText2  = value3;
        dropText3  = value4;
        dropText4  = value5;
        dropText6  = value6;
        dropText7  = value7;
        dropText9  = value9;

        // Marks everything dirty so the first pass fills every view, even before any variable is
        // set.
        invalidateAll();
    }

    /**
     * Sets only bit 8. Both masks in executeBindings include bit 8, so the next pass refreshes the
     * unit label and every drop value. Any bits 1, 2 or 4 set earlier are overwritten, but bit 8
     * already causes the same work.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setter or invalidateAll and the
     * next executeBindings.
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
     * Dispatches by bindable id: 101 to setResult, 152 to setReticleViewMode and 97 to
     * setMeasurementSystem. Any other id returns false and changes nothing. A value of the wrong
     * type for a known id throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setResult( (IResultModel) variable );
        } else if (152 == variableId) {
            setReticleViewMode( (BallisticReticleCalculationViewModel.ReticleViewMode) variable );
        }  else if (97 == variableId) {
            setMeasurementSystem( (MeasurementSystem) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the result, sets bit 1 and notifies listeners of property 101 before requesting a
     * rebind. A null result is accepted, and executeBindings then passes a null drop list to the
     * adapters.
     */
    @Override
    public final void setResult(@Nullable IResultModel variable) {
        this.mResult = variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Sets bit 2. Both masks contain it, so a mode change refreshes the unit label and every drop
     * value.
     */
    @Override
    public final void setReticleViewMode(@Nullable BallisticReticleCalculationViewModel.ReticleViewMode variable) {
        this.mReticleViewMode = variable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(152);
        requestRebind();
    }

    /**
     * Sets bit 4, which also refreshes the unit label and every drop value.
     */
    @Override
    public final void setMeasurementSystem(@Nullable MeasurementSystem variable) {
        this.mMeasurementSystem = variable;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(97);
        requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags in one locked step. A setter running at the same time either
     * lands in this snapshot or stays set for the next pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized ( this ) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IResultModel result = this.mResult;
        BallisticReticleCalculationViewModel.ReticleViewMode reticleViewMode = this.mReticleViewMode;
        MeasurementSystem measurementSystem = this.mMeasurementSystem;

        List<DistanceDrop> distanceDrops = null;
        // The mask 0xf covers bits 1, 2, 4 and 8, so the list is fetched on any change. It stays
        // null when the result is null.
        if ((dirtyFlags & 0xfL) != 0) {
            if (result != null) {
                distanceDrops = result.getDistanceDrops();
            }
        }
        // The mask 0xe leaves out bit 1. Example: if only setResult ran, dirtyFlags is 1 and 1 &
        // 0xe is 0, so the label is skipped. If setMeasurementSystem ran, dirtyFlags is 4 and 4 &
        // 0xe is 4, so the label is redrawn.
        if ((dirtyFlags & 0xeL) != 0) {
            ReticleBindingAdapter.setReticleUnitLabel( unitText, reticleViewMode, measurementSystem );
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ReticleBindingAdapter.setReticleValue( dropText10, distanceDrops, 10, reticleViewMode, measurementSystem );
            // Drop indices 1 to 4 use the placeholder variant with its flag set to true; indices 6
            // to 10 use the plain setter.
            ReticleBindingAdapter.setReticleValueWithPlaceholder( dropText1, distanceDrops, 1, reticleViewMode, measurementSystem, true );
            ReticleBindingAdapter.setReticleValueWithPlaceholder( dropText2, distanceDrops, 2, reticleViewMode, measurementSystem, true );
            ReticleBindingAdapter.setReticleValueWithPlaceholder( dropText3, distanceDrops, 3, reticleViewMode, measurementSystem, true );
            ReticleBindingAdapter.setReticleValueWithPlaceholder( dropText4, distanceDrops, 4, reticleViewMode, measurementSystem, true );
            ReticleBindingAdapter.setReticleValue( dropText6, distanceDrops, 6, reticleViewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText7, distanceDrops, 7, reticleViewMode, measurementSystem );
            ReticleBindingAdapter.setReticleValue( dropText9, distanceDrops, 9, reticleViewMode, measurementSystem );
            // The inherited resultView shows drop index 8.
            ReticleBindingAdapter.setReticleValue( resultView, distanceDrops, 8, reticleViewMode, measurementSystem );
        }

    }
}
