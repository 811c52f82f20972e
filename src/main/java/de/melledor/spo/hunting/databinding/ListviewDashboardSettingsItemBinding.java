/*
 * Declares the settings row binding: one bindable EntrySettingsModel and the checkbox that shows
 * it, with the setter left to the subclass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

public abstract class ListviewDashboardSettingsItemBinding extends ViewDataBinding {

    @Bindable
    public EntrySettingsModel mSettings;
    @NonNull
    public final CheckBox checkBox;

    public ListviewDashboardSettingsItemBinding(Object obj, View view, CheckBox checkBox) {
        // One observable slot is reserved, which the subclass uses for the model's visibility
        // field.
        super(obj, view, 1);

        this.checkBox = checkBox;
    }

    public abstract void setSettings(@Nullable EntrySettingsModel settings);

    public EntrySettingsModel getSettings() {
      return mSettings;
    }
}
