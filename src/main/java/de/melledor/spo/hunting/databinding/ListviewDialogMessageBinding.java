/*
 * Declares the two text views and the bindable number and text for a dialog message list row, with
 * getters that return the stored values.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListviewDialogMessageBinding extends ViewDataBinding {

    @NonNull
    public final TextView container;

    @NonNull
    public final TextView textView;

    @Bindable
    public Integer mNumber;
    @Bindable
    public String mText;
    /**
     * The first TextView argument becomes container and the second becomes textView. The 0 passed
     * to the superclass means no observed fields.
     */
    public ListviewDialogMessageBinding(Object _bindingComponent, View _root, TextView textView, TextView textView1) {
        super(_bindingComponent, _root, 0);
        this.container = textView;

        this.textView = textView1;
    }


    public abstract void setNumber(@Nullable Integer Number);

    public abstract void setText(@Nullable String Text);

    public Integer getNumber() {
      return mNumber;
    }

    public String getText() {
      return mText;
    }
}
