/*
 * Declares the binding type shared by the sharing-list row layouts: a checkbox, an optional
 * avatar, a secondary image and a dotted separator, plus bindable friend and sharing view models.
 * The view fields are nullable because each layout variant fills different ones: one passes null
 * for secondaryImage, another null for avatar and separator. The super call reserves two
 * observable slots.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.viewmodels.FriendViewModel;
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel;

public abstract class ListviewSharingBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Nullable
  public final ImageView avatar;

  @Nullable
  public final ImageView secondaryImage;

  @Nullable
  public final SeparatorDottedBinding separator;

  @Bindable
  public FriendViewModel mFriendViewModel;

  @Bindable
  public SharingBaseViewModel mSharingViewModel;

  public ListviewSharingBinding(Object _bindingComponent, View _root,
                                CheckBox checkBox, ImageView avatar, ImageView secondaryImage,
                                SeparatorDottedBinding separator) {
    super(_bindingComponent, _root, 2);
    this.checkBox = checkBox;
    this.avatar = avatar;
    this.secondaryImage = secondaryImage;
    this.separator = separator;
  }

  /**
   * Abstract, so each layout variant stores the model and marks its own dirty bit; the getter only
   * returns the stored field.
   */
  public abstract void setSharingViewModel(@Nullable SharingBaseViewModel sharingViewModel);

  public SharingBaseViewModel getSharingViewModel() {
    return mSharingViewModel;
  }
}
