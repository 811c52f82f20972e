/*
 * Declares a binding for an item layout that exposes a container and three text views and holds
 * four bindable inputs: title, subtitle and description strings plus a click listener. The
 * concrete subclass implements the four setters that store these values, and the getters only read
 * the fields back, which are null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProductSettingsPickableItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descriptionView;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mDescription;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Views arrive as container, subtitle, title, description, which is not the order the fields are
   * declared in; a subclass passing them by position must follow this parameter order.
   */
  public ProductSettingsPickableItemBinding(Object _bindingComponent, View _root,
      LinearLayout container, TextView subtitleView, TextView titleView,
      TextView descriptionView) {
    // A zero local field count means no observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public String getTitle() {
    return mTitle;
  }

  public String getSubtitle() {
    return mSubtitle;
  }

  public String getDescription() {
    return mDescription;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
