/*
 * Abstract binding for a selectable row with a title and a subtitle text view inside a
 * LinearLayout. It holds four bindable values: a selected flag, subtitle text, title text and a
 * click action. Subclasses implement the setters that route these into the views, and the getters
 * return the stored fields. It passes 0 observed fields to the superclass.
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

public abstract class GeneralSettingsPickableItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    @Bindable
    public Boolean mSelected;
    @Bindable
    public String mSubtitle;
    @Bindable
    public String mTitle;
    /**
     * Callback taking no arguments and returning Unit; the field is nullable like the other three
     * values.
     */
    @Bindable
    public Function0<Unit> mOnClickAction;

    public GeneralSettingsPickableItemBinding(Object _bindingComponent, View _root
        , LinearLayout rootLayout, TextView subtitleView, TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * The setters are abstract, so the implementing class decides how each value reaches the views
     * and when a rebind is requested.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setOnClickAction(@Nullable Function0<Unit> onClickAction);

    public Boolean getSelected() {
      return mSelected;
    }

    public String getSubtitle() {
      return mSubtitle;
    }

    public String getTitle() {
      return mTitle;
    }

    public Function0<Unit> getOnClickAction() {
      return mOnClickAction;
    }
}
