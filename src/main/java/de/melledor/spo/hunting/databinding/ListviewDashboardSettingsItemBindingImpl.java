/*
 * Binds a settings checkbox both ways to an EntrySettingsModel. The model's name becomes the
 * checkbox label and its ObservableField isVisible drives the checked state, while user clicks
 * write back into isVisible. Bits are 1 for a change in isVisible, 2 for a new model and 4 for
 * invalidateAll. A write from the checkbox fires the observed field, which marks bit 1 and applies
 * the same checked value again.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

public class ListviewDashboardSettingsItemBindingImpl
        extends ListviewDashboardSettingsItemBinding {

    public long mDirtyFlags = -1L;
    @NonNull
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = checkBox.isChecked();
            EntrySettingsModel model = mSettings;
            if (model != null) {
                ObservableField<Boolean> observable = model.isVisible;
                if (observable != null)
                    observable.set(checked);
            }
        }
    };

    public ListviewDashboardSettingsItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private ListviewDashboardSettingsItemBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (CheckBox) objects[0]);

        checkBox.setTag(null);

        view.setTag(2131427809, this);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = false;
        if (101 == variableId) {
            setSettings((EntrySettingsModel) value);
            result = true;
        }
        return result;
    }

    @Override
    public final void setSettings(@Nullable EntrySettingsModel model) {
        mSettings = model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String entrySettings = null;
        boolean checked = false;
        ObservableField<Boolean> observableField;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EntrySettingsModel model = mSettings;

        // Mask 7 matches any bit. The label text is read only for bits 2 or 4, so an isVisible
        // change alone leaves entrySettings null and the label untouched.
        if ((flags & 0x7L) != 0L) {
            if ((flags & 0x6L) != 0L && model != null)
                entrySettings = model.name;


            if (model != null)
                observableField = model.isVisible;
            else
                observableField = null;

            // Registers slot 0 again on each pass, so a new model's field is observed and the old
            // one released. A null field stops observation, and checked then unboxes to false.
            updateRegistration(0, observableField);

            checked = safeUnbox(observableField != null ? observableField.get() : null);
        }

        if ((flags & 0x7L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, checked);
        }

        if ((flags & 0x6L) != 0L)
            TextViewBindingAdapter.setText(checkBox, entrySettings);

        // Listeners are attached only on the invalidateAll pass, bit 4.
        if ((flags & 0x4L) != 0L)
            CompoundButtonBindingAdapter.setListeners(checkBox, null, checkedListener);
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int type) {
        boolean isChecked = false;
        // Slot 0 is isVisible. Property id 0 marks bit 1 and returns true, so the rebind refreshes
        // only the checked state.
        if (fieldIndex == 0) {
            ObservableField observable = (ObservableField) obj;
            if (type == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    isChecked = true;
                }
            }
        }
        return isChecked;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which masks 7, 6 and 4 all cover, so the first pass sets the label,
            // the checked state and the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
