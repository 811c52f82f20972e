/*
 * Abstract binding for the user thumbnail layout. It holds the avatar ImageView and the current
 * IUserAvatar, whose setter a subclass must implement so that a change triggers a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.interfaces.IUserAvatar;

public abstract class ViewUserThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @Bindable
  public IUserAvatar mAvatar;

  public ViewUserThumbnailBinding(Object _bindingComponent, View _root, ImageView avatarImage) {
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
  }

  public abstract void setAvatar(@Nullable IUserAvatar Avatar);

  /**
   * Returns the last avatar stored, which may be null.
   */
  public IUserAvatar getAvatar() {
    return mAvatar;
  }
}
