/*
 * Abstract binding for a switch setting row: a ConstraintLayout root with a SwitchCompat and a
 * label TextView. The label, checked state, enabled state and checked-change listener are
 * @Bindable fields, set through abstract setters and read back through plain getters.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShanghaiSettingSwitchBinding extends ViewDataBinding {

    @Bindable
    public String mLabel;
    @Bindable
    public Boolean mChecked;
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public CompoundButton.OnCheckedChangeListener mCheckedListener;
    /**
     * Unlike the other variables, this click listener has no abstract setter or getter; the
     * implementation assigns it directly inside setVariable.
     */
    @Bindable
    public View.OnClickListener clickListener;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView labelView;

    public ShanghaiSettingSwitchBinding(Object bindingComponent, View view, ConstraintLayout root,
            SwitchCompat switchView, TextView labelView) {
        // No observable fields are tracked, so the field count passed up is 0.
        super(bindingComponent, view, 0);
        this.root = root;
        this.switchView = switchView;
        this.labelView = labelView;
    }

    public abstract void setLabel(@Nullable String data);
    public abstract void setChecked(@Nullable Boolean data);
    public abstract void setEnabled(@Nullable Boolean data);
    public abstract void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener data);

    public String getLabel() {
      return mLabel;
    }

    public Boolean getChecked() {
      return mChecked;
    }

    public Boolean getEnabled() {
      return mEnabled;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedListener() {
      return mCheckedListener;
    }
    
}
