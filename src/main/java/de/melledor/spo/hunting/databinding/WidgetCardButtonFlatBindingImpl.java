/*
 * Binds selected state, icon and text onto the flat card button exactly as the regular card button
 * does. Dirty bits 0x1 (icon), 0x2 (selected), 0x4 (text) and 0x8 (invalidate-all) decide which
 * views executeBindings touches. The icon has no setter method here; it is assigned only through
 * setVariable with id 11, which stores it and requests a rebind inline.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;

public class WidgetCardButtonFlatBindingImpl extends WidgetCardButtonFlatBinding {
  public long mDirtyFlags = -1L;

  public WidgetCardButtonFlatBindingImpl(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A three-slot array without an id map: card at 0, icon at 1, label at 2.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }

  private WidgetCardButtonFlatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.ImageView) bindings[1]
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.TextView) bindings[2]
      );
    this.iconImage.setTag(null);
    this.card.setTag(null);
    this.label.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and resets the flags under the same lock the setters use, so no dirty bit set
        // concurrently is dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable icon = mIcon;
    java.lang.Boolean selected = mSelected;
    java.lang.String text = mText;

    float cardAlphaFloat = 0;
    float labelAlphaFloat = 0;
    boolean selectedJavaLangObjectNull = false;
    boolean selectedJavaLangObjectNonNull = false;

    if ((dirtyFlags & 0xaL) != 0) {

        if ((dirtyFlags & 0xaL) != 0) {
            // Unboxes selected, with null read as false. The other flag below is its negation, so
            // null or false leads to default alpha and a disabled card.
            selectedJavaLangObjectNonNull = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedJavaLangObjectNonNull) {
                        // These branch-marker bits are added to the local copy only.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            selectedJavaLangObjectNull = !selectedJavaLangObjectNonNull;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if(selectedJavaLangObjectNull) {
                    // With base and pbase both 1, getFraction yields the fraction value unscaled.
                    labelAlphaFloat = label.getResources().getFraction(R.fraction.default_alpha, 1, 1);
            } else {
                    labelAlphaFloat = label.getResources().getFraction(R.fraction.full_alpha, 1, 1);
            }
            if(selectedJavaLangObjectNull) {
                    cardAlphaFloat = card.getResources().getFraction(R.fraction.default_alpha, 1, 1);
            } else {
                    cardAlphaFloat = card.getResources().getFraction(R.fraction.full_alpha, 1, 1);
            }
        }
    }
    // Runs on bit 0x1 or 0x8, so setting only text or selected leaves the current drawable in
    // place.
    if ((dirtyFlags & 0x9L) != 0) {
        this.iconImage.setImageDrawable(icon);
    }
    // Example: right after construction the flags are 0x8 and mSelected is null; 0x8 & 0xa is
    // nonzero, so both views get default_alpha and the card is disabled.
    if ((dirtyFlags & 0xaL) != 0) {
        this.card.setAlpha(cardAlphaFloat);
        this.card.setEnabled(selectedJavaLangObjectNonNull);
        this.label.setAlpha(labelAlphaFloat);
    }
    // Runs on bit 0x4 or 0x8; TextViewBindingAdapter receives the text even when it is null.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.label, text);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
      if (11 == variableId) {
          // Does what a setIcon method would: stores the value, sets bit 0x1, notifies id 11, then
          // requests a rebind.
          this.mIcon = (Drawable) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(11);
          super.requestRebind();
      }
      else if (5 == variableId) {
          setSelected((Boolean) variable);
      }
      else if (12 == variableId) {
          setText((String) variable);
      }
      else {
          // Unknown ids are reported as not set.
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Not an override, since the abstract base declares no setters; callers need the concrete type
   * or setVariable(5, ...).
   */
  public void setSelected(@Nullable Boolean Selected) {
      this.mSelected = Selected;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
  }

  public void setText(@Nullable String Text) {
      this.mText = Text;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
  }
}
