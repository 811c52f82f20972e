/*
 * Declares the view references and the bindable profile model for a settings list row. The row
 * shows an id label, a name view, a name edit field and a selection radio button. The concrete
 * binding fills these fields from its mapped views and implements setModel. inflate builds an
 * instance from the listview_delhi_general_settings_profiles layout.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSaveProfileModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.melledor.spo.hunting.R;

public abstract class ListviewDelhiGeneralSettingsProfilesBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout profileContainer;

    @NonNull
    public final TextView idLabel;

    @NonNull
    public final TextView nameView;

    /**
     * Receives the constructor's nameInput argument.
     */
    @NonNull
    public final EditText gsProfileNameEdit;

    @NonNull
    public final RadioButton selectedRadio;

    /**
     * Has no getter here. It is assigned through setModel and read by the subclass's
     * executeBindings.
     */
    @Bindable
    public DelhiSaveProfileModel profileModel;
    public static final int INCLUDE_ROOT_INDEX;

    static {
        // Passed to ViewDataBinding as its observed-field count, so this binding watches no
        // observable fields.
        INCLUDE_ROOT_INDEX = 0;
    }

    public ListviewDelhiGeneralSettingsProfilesBinding(
            Object _bindingComponent,
            View _root,
            FrameLayout profileContainer,
            TextView idLabel,
            TextView nameView,
            EditText nameInput,
            RadioButton selectedRadio
    )
    {
        super(_bindingComponent, _root, INCLUDE_ROOT_INDEX);

        this.profileContainer = profileContainer;
        this.idLabel = idLabel;
        this.nameView = nameView;
        this.gsProfileNameEdit = nameInput;
        this.selectedRadio = selectedRadio;
    }

    public abstract void setModel(@Nullable DelhiSaveProfileModel model);

    @NonNull
    public static ListviewDelhiGeneralSettingsProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Uses the default DataBindingComponent. The concrete class returned is whichever one the
      // library maps to this layout.
      return ViewDataBinding.<ListviewDelhiGeneralSettingsProfilesBinding>inflateInternal(inflater, R.layout.listview_delhi_general_settings_profiles, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
