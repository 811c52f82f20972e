/*
 * Declares an abstract binding that holds one bindable String, text. Its constructor takes the
 * root view before the binding component and passes a local field count of 0 to ViewDataBinding.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMyProfileAvatarPlaceholderBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  public LayoutMyProfileAvatarPlaceholderBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setText(@Nullable String text);

  public String getText() {
    return mText;
  }
}
