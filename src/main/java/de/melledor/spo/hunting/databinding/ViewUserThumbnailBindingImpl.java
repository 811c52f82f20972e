/*
 * Binds an IUserAvatar to the thumbnail image. setAvatar, or setVariable with id 149, stores the
 * value, sets dirty bit 0x1 and requests a rebind; executeBindings later passes the avatar to
 * ProfileImageBindingAdapterKt.setProfileImage. invalidateAll sets bit 0x2 instead, which forces
 * the same update.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.interfaces.IUserAvatar;

public class ViewUserThumbnailBindingImpl extends ViewUserThumbnailBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Places the view with this id at slot 2 of the three-slot bindings array; slot 1 is the
    // avatar image.
    sViewsWithIds.put(2131427479, 2);
  }

  public long mDirtyFlags = -1L;

  public ViewUserThumbnailBindingImpl(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }

  private ViewUserThumbnailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[1]
      );
    ImageView extraImage = (ImageView) bindings[2];
    ((FrameLayout) bindings[0]).setTag(null);
    this.avatarImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and clears the flags under the lock, so a setter that runs in the meantime marks
        // a fresh dirty bit for the next pass instead of having it lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    IUserAvatar avatar = mAvatar;

    // Mask 0x3 covers the avatar bit and the invalidate-all bit. For example, after only
    // invalidateAll the flags are 0x2; 0x2 & 0x3 is nonzero, so the image is set even while the
    // avatar is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        ProfileImageBindingAdapterKt.setProfileImage(this.avatarImage, avatar);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (149 == variableId) {
          setAvatar((IUserAvatar) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAvatar(@Nullable IUserAvatar Avatar) {
      this.mAvatar = Avatar;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(149);
      super.requestRebind();
  }
}
