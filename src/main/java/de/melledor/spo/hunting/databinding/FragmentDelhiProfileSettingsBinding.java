/*
 * Holds the views and variables shared by the Delhi profile settings layout: nine included
 * expandable-settings bindings, a text field, a settings view model and a click handler. A
 * concrete subclass locates the views, passes them in here and implements the two setters, which
 * store into mSettingsViewModel and mHandler. The getters below only read those fields back.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiProfileSettingsHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings.CPDelhiGeneralSettingsViewModel;

public abstract class FragmentDelhiProfileSettingsBinding extends ViewDataBinding {

    /**
     * The numbers 0 to 8 in these field names don't follow the order of the includes in the
     * layout; the subclass decides which include each field receives.
     */
    @NonNull
    public final ExpandableSettingsBinding expandableSettings0;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings1;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings2;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings3;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings4;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings5;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings6;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings7;

    @NonNull
    public final ExpandableSettingsBinding expandableSettings8;

    /**
     * The subclass fills this field with the settings view model's profileName.
     */
    @NonNull
    public final EditText editText;

    @Bindable
    public CPDelhiGeneralSettingsViewModel mSettingsViewModel;

    /**
     * Kept in a field so that a click callback can read the current handler at the moment of the
     * click.
     */
    @Bindable
    public CPDelhiProfileSettingsHandler mHandler;

    public FragmentDelhiProfileSettingsBinding(Object _bindingComponent, View _root
        , @NonNull ExpandableSettingsBinding expandableSettings0
        , @NonNull ExpandableSettingsBinding expandableSettings1
        , @NonNull ExpandableSettingsBinding expandableSettings2
        , @NonNull ExpandableSettingsBinding expandableSettings3
        , @NonNull ExpandableSettingsBinding expandableSettings4
        , @NonNull ExpandableSettingsBinding expandableSettings5
        , @NonNull ExpandableSettingsBinding expandableSettings6
        , @NonNull ExpandableSettingsBinding expandableSettings7
        , @NonNull ExpandableSettingsBinding expandableSettings8
        , @NonNull EditText editText
    ) {
        // Ten observable slots: the subclass uses slot 0 for the profileName field and slots 1 to
        // 9 for the included settings.
        super(_bindingComponent, _root, 10);
        this.expandableSettings0 = expandableSettings0;
        this.expandableSettings1 = expandableSettings1;
        this.expandableSettings2 = expandableSettings2;
        this.expandableSettings3 = expandableSettings3;
        this.expandableSettings4 = expandableSettings4;
        this.expandableSettings5 = expandableSettings5;
        this.expandableSettings6 = expandableSettings6;
        this.expandableSettings7 = expandableSettings7;
        this.expandableSettings8 = expandableSettings8;
        this.editText = editText;
    }

    public abstract void setSettingsViewModel(@Nullable CPDelhiGeneralSettingsViewModel SettingsViewModel);

    public abstract void setHandler(@Nullable CPDelhiProfileSettingsHandler Handler);

    /**
     * Null until setSettingsViewModel is called, or after it is called with null.
     */
    public CPDelhiGeneralSettingsViewModel getSettingsViewModel() {
      return mSettingsViewModel;
    }

    /**
     * Null until setHandler stores a handler.
     */
    public CPDelhiProfileSettingsHandler getHandler() {
      return mHandler;
    }


}
