/*
 * Declares a list row for renaming a zeroing profile: a ConstraintLayout with a number TextView,
 * an included dotted-separator binding and a name EditText, plus the bindable profile number and
 * name. The views are fixed by the constructor, the setters are left to a concrete binding, and
 * the getters return the stored values, which may be null.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;

public abstract class ListItemZeroingProfilesRenameBinding extends ViewDataBinding {

    @Bindable
    public Integer mProfileNumber;
    @Bindable
    public String mProfileName;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView profileNumberView;
    /**
     * The separator is a binding of an included layout rather than a View, so its bindings run
     * through this binding.
     */
    @NonNull
    public final SeparatorDottedBinding separator;
    @NonNull
    public final EditText profileNameInput;

    public ListItemZeroingProfilesRenameBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            TextView profileNumberView, SeparatorDottedBinding separator, EditText profileNameInput) {
        // One local field slot, which a concrete binding can use to watch the included separator.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.profileNumberView = profileNumberView;
        this.separator = separator;
        this.profileNameInput = profileNameInput;
    }

    public abstract void setProfileNumber(@Nullable Integer ProfileNumber);

    public abstract void setProfileName(@Nullable String ProfileName);

    public Integer getProfileNumber() {
      return mProfileNumber;
    }

    public String getProfileName() {
      return mProfileName;
    }
}
