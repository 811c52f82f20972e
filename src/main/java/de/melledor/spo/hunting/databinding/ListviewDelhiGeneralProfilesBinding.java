/*
 * Declares the binding for a general profile list row: a bindable DelhiSaveProfileModel slot and
 * final references to the container, divider, name and description texts and a radio button.
 * inflate builds a concrete instance from the listview_delhi_general_profiles layout using the
 * default DataBindingComponent. The 0 passed to the base means no observable fields are tracked.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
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

public abstract class ListviewDelhiGeneralProfilesBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @Bindable
    public DelhiSaveProfileModel mProfile;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RadioButton radioButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The constructor only stores the views as passed; binding of mProfile is left to setProfile's
     * implementation.
     */
    public ListviewDelhiGeneralProfilesBinding(Object obj, View view, FrameLayout container, View divider, TextView nameText, TextView descriptionText, RadioButton radioButton) {
        super(obj, view, 0);

        this.container = container;
        this.divider = divider;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.radioButton = radioButton;
    }

    public abstract void setProfile(@Nullable DelhiSaveProfileModel profile);

    public DelhiSaveProfileModel getProfile() {
      return mProfile;
    }

    /**
     * root may be null. attachToRoot decides whether the inflated view is added to it, as with
     * LayoutInflater, and the binding for the new view is returned.
     */
    @NonNull
    public static ListviewDelhiGeneralProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      return ViewDataBinding.<ListviewDelhiGeneralProfilesBinding>inflateInternal(inflater, R.layout.listview_delhi_general_profiles, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
