/*
 * Abstract binding for a backup row with a content view, a name text view, a root ConstraintLayout
 * and a time text view. It also holds one bindable, nullable boxed Long timestamp. It passes 0
 * observed fields to ViewDataBinding, so it watches no observables. getTimestamp returns the value
 * last stored.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemZeroingProfilesBackupBinding extends ViewDataBinding {

    @NonNull
    public final View backupContent;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView timeView;

    @Bindable
    public Long mTimestamp;

    /**
     * Parameter order differs from the subclass's slot order, so the subclass must cast each slot
     * to the matching parameter.
     */
    public ItemZeroingProfilesBackupBinding(Object _bindingComponent, View _root
        , View backupContent, TextView nameView, ConstraintLayout rootLayout, TextView timeView
    ) {
        super(_bindingComponent, _root, 0);
        this.backupContent = backupContent;
        this.nameView = nameView;
        this.rootLayout = rootLayout;
        this.timeView = timeView;
    }
    /**
     * Abstract, so the implementing class decides how the timestamp reaches the views and when a
     * rebind is requested.
     */
    public abstract void setTimestamp(@Nullable Long timestamp);

    public Long getTimestamp() {
      return mTimestamp;
    }
}
