/*
 * Shows a searched location's city and country in a list row. setLocation stores the model, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings clears the bits and
 * writes both texts whenever either bit was set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.forecast.models.LocationSearchModel;

public class ListviewForecastSearchLocationBindingImpl extends ListviewForecastSearchLocationBinding {

    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView countryText;
    /**
     * Bit 0x1 is a new location and 0x2 is a full invalidation.
     */
    public long dirtyFlags;

    public ListviewForecastSearchLocationBindingImpl(
            @NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Three mapped views: the root layout at 0, then the city and country texts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListviewForecastSearchLocationBindingImpl(
            final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The root layout is handed to the base class as rootLayout before its tag is cleared.
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.cityText = (TextView) bindings[1];
        this.cityText.setTag(null);
        this.countryText = (TextView) bindings[2];
        this.countryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 101, the location, is accepted.
        if (101 != variableId) {
            return false;
        }
        this.setLocation((LocationSearchModel) variable);
        return true;
    }

    @Override
    public final void setLocation(@Nullable final LocationSearchModel location) {
        this.mLocation = location;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LocationSearchModel location = this.mLocation;
        // 0x3 matches either a new location or an invalidation.
        final long changedFlags = flags & 0x3L;
        String country = null;
        String city = null;
        // A null location leaves both strings null, so the texts are cleared rather than keeping
        // the previous row's values.
        if (changedFlags != 0x0L && location != null) {
            country = location.country;
            city = location.city;
        }
        if (changedFlags != 0x0L) {
            TextViewBindingAdapter.setText(this.cityText, city);
            TextViewBindingAdapter.setText(this.countryText, country);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 falls within the 0x3 mask, so both texts are rewritten.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The row has no observable fields to react to.
        return false;
    }
}
