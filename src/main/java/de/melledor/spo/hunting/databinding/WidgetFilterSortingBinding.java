/*
 * Abstract binding for a sorting filter row. It holds a label text and an observable enabled flag
 * and exposes the icon, label and root views. It passes one observable field to ViewDataBinding,
 * which the subclass uses to watch the enabled flag. The setters are abstract, and the getters
 * return the stored fields, which are null until set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetFilterSortingBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  @Bindable
  public ObservableBoolean mEnabled;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public WidgetFilterSortingBinding(View _root, ImageView iconView, TextView labelView,
      ConstraintLayout rootLayout, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.labelView = labelView;
    this.rootLayout = rootLayout;
  }

  public abstract void setEnabled(@Nullable ObservableBoolean enabled);

  public abstract void setText(@Nullable String text);

  public String getText() {
    return mText;
  }

  public ObservableBoolean getEnabled() {
    return mEnabled;
  }
}
