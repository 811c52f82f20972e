/*
 * Declares the three bindable inputs of the row binding: a table model, an Integer value and a
 * measurement system. The getters return the stored fields, and the setters are abstract so the
 * concrete binding can set its own dirty bits. The 0 passed to super means no observable fields
 * are watched.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public abstract class ListviewUsageDataRowBinding extends ViewDataBinding {
    @Bindable
    public VictoryUsageDataTableModel mModel;
    @Bindable
    public Integer mValue;
    @Bindable
    public MeasurementSystem mUnitSystem;


    public ListviewUsageDataRowBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setModel(@Nullable VictoryUsageDataTableModel model);
    public abstract void setValue(@Nullable Integer value);
    public abstract void setUnitSystem(@Nullable MeasurementSystem unitSystem);

    public VictoryUsageDataTableModel getModel() {
      return mModel;
    }

    public Integer getValue() {
      return mValue;
    }

    public MeasurementSystem getUnitSystem() {
      return mUnitSystem;
    }
}
