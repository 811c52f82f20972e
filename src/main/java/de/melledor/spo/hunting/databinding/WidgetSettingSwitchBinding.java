/*
 * Holds the views and bindable values of a settings row with a switch: a constraint layout with a
 * SwitchCompat and a summary text view, plus title, checked, enabled, visible, divider, pending
 * and click state. Each setter is abstract, and the getters return the stored m-fields unchanged.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetSettingSwitchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView summaryView;
    /**
     * All flags are boxed Booleans, so each has a third state, null, besides true and false.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public Boolean mChecked;
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public Boolean mVisible;
    /**
     * This is a plain Android View.OnClickListener, unlike the Kotlin Function0 used by the
     * pickable row binding.
     */
    @Bindable
    public View.OnClickListener mOnClick;
    @Bindable
    public Boolean mShowDivider;
    @Bindable
    public Boolean mPending;

    public WidgetSettingSwitchBinding(Object _bindingComponent, View _root, ConstraintLayout container, SwitchCompat switchView, TextView summaryView) {
        // Passes 0 because no observable fields are watched.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.switchView = switchView;
        this.summaryView = summaryView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public abstract void setShowDivider(@Nullable Boolean showDivider);

    public abstract void setPending(@Nullable Boolean pending);

    public String getTitle() {
      return mTitle;
    }

    public Boolean getChecked() {
      return mChecked;
    }

    public Boolean getEnabled() {
      return mEnabled;
    }

    public Boolean getVisible() {
      return mVisible;
    }

    public View.OnClickListener getOnClick() {
      return mOnClick;
    }

    public Boolean getShowDivider() {
      return mShowDivider;
    }

    public Boolean getPending() {
      return mPending;
    }
}
