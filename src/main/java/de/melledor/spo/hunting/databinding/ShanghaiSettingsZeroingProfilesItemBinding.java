/*
 * Abstract data-binding holder for one zeroing-profile row. It exposes the row's separator, radio
 * button, layout and two text views as fields. It also has four bindable variables, a profile id,
 * a selected flag, a name and a click listener, whose setters a generated subclass implements.
 * ShanghaiSettingsZeroingProfilesBindingImpl sets all four on each of its rows.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class ShanghaiSettingsZeroingProfilesItemBinding extends ViewDataBinding {
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView selectedView;
    /**
     * These variables use boxed types, so each can be null. The parent binding passes the selected
     * flag and profile id as autoboxed primitives, and passes the name as null when the profile
     * list has no entry.
     */
    @Bindable
    public Integer mProfileId;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public String mProfileName;
    /**
     * Set by the parent binding on a full rebind to one of its generated click callbacks, whose
     * source id names the profile to select.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    public ShanghaiSettingsZeroingProfilesItemBinding(Object _bindingComponent, View _root,
        SeparatorDottedBinding separator,
        RadioButton radioButton,
        ConstraintLayout layout,
        TextView nameView,
        TextView selectedView
    ) {
        // The 1 is the number of observable local fields the subclass may register.
        super(_bindingComponent, _root, 1);
        this.separator = separator;
        this.radioButton = radioButton;
        this.layout = layout;
        this.nameView = nameView;
        this.selectedView = selectedView;
    }

    public abstract void setProfileId(@Nullable Integer ProfileId);

    public abstract void setSelected(@Nullable Boolean Selected);

    public abstract void setProfileName(@Nullable String ProfileName);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    /**
     * The getters just return the stored fields; changing what the row shows goes through the
     * abstract setters.
     */
    public Integer getProfileId() {
      return mProfileId;
    }

    public Boolean getSelected() {
      return mSelected;
    }

    public String getProfileName() {
      return mProfileName;
    }

    public View.OnClickListener getClickListener() {
      return mClickListener;
    }

}
