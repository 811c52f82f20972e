/*
 * Declares the bindable state of a forecast settings location row: enabled and selected flags and
 * an entry settings model. It also exposes three image buttons and a check box as mapped views.
 * Each setter is abstract and each getter returns its stored field.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.models.settings.EntrySettingsModel;

public abstract class ListviewForecastSettingsLocationBinding extends ViewDataBinding {

    @Bindable
    public Boolean mEnabled;
    @Bindable
    public EntrySettingsModel mEntrySettings;
    @Bindable
    public Boolean mSelected;
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;
    @NonNull
    public final CheckBox checkBox;

    public ListviewForecastSettingsLocationBinding(final Object bindingComponent, final View view, final ImageButton firstButton, final ImageButton secondButton, final ImageButton thirdButton, final CheckBox checkBox) {
        // Passes 1 as the count of observable fields, so the implementation registers one
        // observable and reacts to it through onFieldChange, unlike the other rows, which use 0.
        super(bindingComponent, view, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.checkBox = checkBox;
    }

    public abstract void setEntrySettings(@Nullable EntrySettingsModel entrySettings);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSelected(@Nullable Boolean selected);

    public Boolean getEnabled() {
      return mEnabled;
    }

    public EntrySettingsModel getEntrySettings() {
      return mEntrySettings;
    }

    public Boolean getSelected() {
      return mSelected;
    }
}
