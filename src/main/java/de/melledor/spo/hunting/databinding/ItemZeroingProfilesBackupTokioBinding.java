/*
 * Declares the binding for a row that shows one profile value. It holds the label text view, the
 * root constraint layout and the value text view passed in by the subclass, plus a bindable Long
 * that the subclass renders.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemZeroingProfilesBackupTokioBinding extends ViewDataBinding {
  @Bindable
  public Long mProfileValue;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView valueView;

  public ItemZeroingProfilesBackupTokioBinding(Object _bindingComponent, View _root,
      TextView labelView, ConstraintLayout rootLayout, TextView valueView) {
    super(_bindingComponent, _root, 0);
    this.labelView = labelView;
    this.rootLayout = rootLayout;
    this.valueView = valueView;
  }

  /**
   * Implementations store the value, which may be null, and schedule a rebind; getProfileValue
   * only returns the stored field.
   */
  public abstract void setProfileValue(@Nullable Long profileValue);

  public Long getProfileValue() {
    return mProfileValue;
  }
}
