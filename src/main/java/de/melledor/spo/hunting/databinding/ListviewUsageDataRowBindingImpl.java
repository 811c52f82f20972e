/*
 * Fills one usage-data row from a table model, an Integer value and a measurement system. Each
 * setter stores its input, sets one dirty bit and requests a rebind. executeBindings then reads
 * the model only for the bits that need it, writes the value, date, angle, pressure and range
 * texts, and sets up the five icons on the initial pass. No field is observed, so changes inside
 * the model appear only after setModel is called again or all bindings are invalidated.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.DateTimeBindingAdapterKt;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

import org.joda.time.DateTime;

public class ListviewUsageDataRowBindingImpl extends ListviewUsageDataRowBinding  {
    // views
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView dateIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView rangeIcon;
    @NonNull
    public final TextView rangeText;
    @NonNull
    public final ImageView angleIcon;
    @NonNull
    public final TextView angleText;
    @NonNull
    public final ImageView pressureIcon;
    @NonNull
    public final TextView pressureText;

    public ListviewUsageDataRowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots are used, with no includes and no id map, so every view is collected by tag
        // into slots 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }
    private ListviewUsageDataRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        // The arrow is in slot 10, after the pressure text, so the field order here does not
        // follow slot order.
        this.arrow = (ImageView) bindings[10];
        this.arrow.setTag(null);
        this.dateIcon = (ImageView) bindings[2];
        this.dateIcon.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.rangeIcon = (ImageView) bindings[4];
        this.rangeIcon.setTag(null);
        this.rangeText = (TextView) bindings[5];
        this.rangeText.setTag(null);
        this.angleIcon = (ImageView) bindings[6];
        this.angleIcon.setTag(null);
        this.angleText = (TextView) bindings[7];
        this.angleText.setTag(null);
        this.pressureIcon = (ImageView) bindings[8];
        this.pressureIcon.setTag(null);
        this.pressureText = (TextView) bindings[9];
        this.pressureText.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes every test in executeBindings (0xd, 0x9, 0xa and 0x8), so
                // the first pass writes every view.
                mDirtyFlags = 0x8L;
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
        // Id 101 selects the model, 117 the value and 96 the unit system; any other id returns
        // false.
        boolean variableSet = true;
        if (101 == variableId) {
            setModel((VictoryUsageDataTableModel) variable);
        }
        else if (117 == variableId) {
            setValue((Integer) variable);
        }
        else if (96 == variableId) {
            setUnitSystem((MeasurementSystem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable VictoryUsageDataTableModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }
    @Override
    public final void setValue(@Nullable Integer Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }
    @Override
    public final void setUnitSystem(@Nullable MeasurementSystem UnitSystem) {
        this.mUnitSystem = UnitSystem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable field is ever registered in this binding.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VictoryUsageDataTableModel model = mModel;
        Integer value = mValue;
        MeasurementSystem unitSystem = mUnitSystem;
        String valueString = null;
        DateTime created = null;
        String angle = null;
        String pressure = null;
        int range = 0;
        // 0xd combines the model (0x1), unit system (0x4) and initial (0x8) bits, because the
        // range text depends on both the model and the unit system. For example, setUnitSystem
        // alone leaves 0x4: 0xd matches, so the range is re-read and rewritten, while 0x9 and 0xa
        // do not match.
        long modelOrUnitSystemFlags = dirtyFlags & 0xdL;

        if (modelOrUnitSystemFlags != 0L) {
                // Date, angle and pressure depend only on the model, so a change to the unit
                // system alone skips them.
                if ((dirtyFlags & 0x9L) != 0L) {
                    // With a null model, the pressure text becomes "0" while the date and angle
                    // stay null.
                    int presure = 0;
                    if (model != null) {
                        created = model.getCreated();
                        presure = model.getPresure();
                        angle = model.prepareAngle();
                    }
                    pressure = String.valueOf(presure);
                }
                // The range is read whenever the model or unit system changed; a null model leaves
                // it at 0.
                if (model != null) {
                    range = model.getRange();
                }
        }
        long valueFlags = dirtyFlags & 0xaL;
        if (valueFlags != 0L) {
            // A null value becomes the text "0" through safeUnbox.
            valueString = String.valueOf(ViewDataBinding.safeUnbox(value));
        }
        if (valueFlags != 0L) {
            TextViewBindingAdapter.setText(this.valueText, valueString);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The icons are set up only on the initial pass.
            ViewBindingAdaptersKt.setupIcon(this.arrow);
            ViewBindingAdaptersKt.setupIcon(this.dateIcon);
            ViewBindingAdaptersKt.setupIcon(this.rangeIcon);
            ViewBindingAdaptersKt.setupIcon(this.angleIcon);
            ViewBindingAdaptersKt.setupIcon(this.pressureIcon);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            DateTimeBindingAdapterKt.setDateText(this.dateText, created);
            TextViewBindingAdapter.setText(this.angleText, angle);
            TextViewBindingAdapter.setText(this.pressureText, pressure);
        }
        if (modelOrUnitSystemFlags != 0L) {
            // Passes false as the last argument, where the header binding passes true for its
            // distance texts.
            CPBindingAdapterKt.setDistanceText(this.rangeText, unitSystem, range, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): value
        flag 2 (0x4L): unitSystem
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
