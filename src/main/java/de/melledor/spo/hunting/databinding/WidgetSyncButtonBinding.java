/*
 * Holds the views of a sync button, an icon image and a label inside a card, and its two bindable
 * values, an icon resource id and a label text. The setters are abstract, and the getters return
 * the stored fields, which are null until assigned.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetSyncButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView labelView;
    /**
     * Drawable resource id for iconView, boxed so it can be null.
     */
    @Bindable
    public Integer mIconRes;
    @Bindable
    public String mText;

    public WidgetSyncButtonBinding(Object _bindingComponent, View _root, ImageView iconView, CardView cardView, TextView labelView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.cardView = cardView;
        this.labelView = labelView;
    }

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setText(@Nullable String text);

    public Integer getIconRes() {
      return mIconRes;
    }

    public String getText() {
      return mText;
    }
}
