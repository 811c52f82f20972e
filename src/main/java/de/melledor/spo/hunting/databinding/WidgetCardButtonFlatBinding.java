/*
 * Abstract binding for a flat card button with the same card, icon and label views and the same
 * selected, icon and text fields as the regular card button, but with no abstract setters and no
 * getters; the subclass supplies its own setters.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetCardButtonFlatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView label;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public Drawable mIcon;

  @Bindable
  public String mText;

  public WidgetCardButtonFlatBinding(Object _bindingComponent, View _root,
      ImageView iconImage, CardView card, TextView label) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.card = card;
    this.label = label;
  }
}
