/*
 * Holds the views and bindable values of a pickable settings row: a container with title and
 * subtitle text views, plus title, subtitle, selected, click and pending state. Subclasses
 * implement each setter, and the getters only return the stored m-fields, which stay null until
 * assigned.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class WidgetSettingPickableItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;
    @Bindable
    public Boolean mSelected;
    @Bindable
    public Function0<Unit> mOnClick;
    @Bindable
    public Boolean mPending;

    public WidgetSettingPickableItemBinding(Object _bindingComponent, View _root, LinearLayout container, TextView titleView, TextView subtitleView) {
        // The trailing 0 tells ViewDataBinding that this layout observes no local fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setOnClick(@Nullable Function0<Unit> onClick);

    public abstract void setPending(@Nullable Boolean pending);

    public String getTitle() {
      return mTitle;
    }

    public String getSubtitle() {
      return mSubtitle;
    }

    public Boolean getSelected() {
      return mSelected;
    }

    public Function0<Unit> getOnClick() {
      return mOnClick;
    }

    public Boolean getPending() {
      return mPending;
    }
}
