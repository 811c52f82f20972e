/*
 * Binds the sticky header. Five icons are set up once, and a unit text shows a distance-unit
 * symbol chosen from meters and yards by the view model's measurement system. setModel sets bit
 * 0x1 and requests a rebind, and executeBindings reads the measurement system only when the model
 * bit or the initial bit is set. No observable field is watched, so a change inside the model
 * appears only after setModel is called again or all bindings are invalidated.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.MeasurementAdapter;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;
import de.melledor.spo.hunting.shared.common.units.UnitDistance;

public class ListviewUsageDataStickyHeaderBindingImpl extends ListviewUsageDataStickyHeaderBinding  {
    // views
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ImageView fifthIcon;

    public ListviewUsageDataStickyHeaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots are used, with no includes and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private ListviewUsageDataStickyHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.unitText = (TextView) bindings[3];
        this.unitText.setTag(null);
        this.thirdIcon = (ImageView) bindings[4];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) bindings[5];
        this.fourthIcon.setTag(null);
        this.fifthIcon = (ImageView) bindings[6];
        this.fifthIcon.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone also passes the 0x3 test, so the first pass writes the unit text
                // even before any model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 101, the model, is accepted; any other id returns false.
        if (101 == variableId) {
            setModel((CPVictoryUsageDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable CPVictoryUsageDataViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MeasurementSystem modelMeasurementSystem = null;
        CPVictoryUsageDataViewModel model = mModel;
        // 0x3 covers both the model bit and the initial-binding bit.
        long modelFlags = dirtyFlags & 0x3L;

        if (modelFlags != 0L) {
                // With a null model, the measurement system stays null and is still passed to
                // setUnitSymbol.
                if (model != null) {
                    modelMeasurementSystem = model.getMeasurementSystem();
                }
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            ViewBindingAdaptersKt.setupIcon(this.firstIcon);
            ViewBindingAdaptersKt.setupIcon(this.secondIcon);
            ViewBindingAdaptersKt.setupIcon(this.thirdIcon);
            ViewBindingAdaptersKt.setupIcon(this.fourthIcon);
            ViewBindingAdaptersKt.setupIcon(this.fifthIcon);
        }
        if (modelFlags != 0L) {
            // Both units are passed, and setUnitSymbol chooses between them using the measurement
            // system.
            MeasurementAdapter.setUnitSymbol(this.unitText, UnitDistance.Meter, UnitDistance.Yard, modelMeasurementSystem);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
