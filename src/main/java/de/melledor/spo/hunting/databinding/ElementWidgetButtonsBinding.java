/*
 * Declares the binding contract for two labels, two text values and a Boolean flag. The subclass
 * implements the three setters, and the getters return the stored fields, which are null until
 * set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ElementWidgetButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    @Bindable
    public String mPrimaryText;
    @Bindable
    public String mSecondaryText;
    @Bindable
    public Boolean mVisible;

    public ElementWidgetButtonsBinding(Object obj, View view, TextView textView, TextView textView2) {
        // Zero observable slots: none of the three values is watched for changes, so updates
        // arrive only through the setters.
        super(obj, view, 0);
        this.primaryLabel = textView;
        this.secondaryLabel = textView2;
    }

    public abstract void setPrimaryText(@Nullable String str);

    public abstract void setSecondaryText(@Nullable String str);

    public abstract void setVisible(@Nullable Boolean bool);

    public String getPrimaryText() {
      return mPrimaryText;
    }

    public String getSecondaryText() {
      return mSecondaryText;
    }

    public Boolean getVisible() {
      return mVisible;
    }
}
