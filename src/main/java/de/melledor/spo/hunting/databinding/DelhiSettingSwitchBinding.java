/*
 * Abstract binding for a settings row with a switch. It carries bindable checked, enabled and
 * visible flags, a label, a checked-change listener, and click listeners for the switch and for an
 * icon. It also holds the root, switch, icon and title views. The setters are abstract, and the
 * getters return the stored fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DelhiSettingSwitchBinding extends ViewDataBinding {

    /**
     * The boxed Boolean fields are null until assigned, so a reader must allow for null.
     */
    @Bindable
    public Boolean mChecked;
    @Bindable
    public CompoundButton.OnCheckedChangeListener mCheckedChangeListener;
    /**
     * Unlike the other fields, this one has no setter or getter here. The implementation assigns
     * it inside setVariable.
     */
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public View.OnClickListener mIconClickListener;
    @Bindable
    public String mLabel;
    @Bindable
    public Boolean mVisible;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    public DelhiSettingSwitchBinding(Object object, View view, ConstraintLayout constraintLayout, SwitchCompat switchCompat, ImageView imageView, TextView textView) {
        // Zero local observable slots: the row observes no observable objects.
        super(object, view, 0);
        this.rootLayout = constraintLayout;
        this.switchCompat = switchCompat;
        this.iconImage = imageView;
        this.titleText = textView;
    }

    /**
     * Every setter accepts null; the subclass decides how null affects the views.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setIconClickListener(@Nullable View.OnClickListener listener);

    public abstract void setLabel(@Nullable String string);

    public abstract void setVisible(@Nullable Boolean visible);

    public Boolean getChecked() {
      return mChecked;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
      return mCheckedChangeListener;
    }

    public Boolean getEnabled() {
      return mEnabled;
    }

    public View.OnClickListener getIconClickListener() {
      return mIconClickListener;
    }

    public String getLabel() {
      return mLabel;
    }

    public Boolean getVisible() {
      return mVisible;
    }

}
