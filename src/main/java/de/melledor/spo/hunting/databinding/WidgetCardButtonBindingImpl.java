/*
 * Applies the card button's selected state, icon and text to its views. Each setter stores its
 * value, sets its own dirty bit (icon 0x1, selected 0x2, text 0x4) and requests a rebind.
 * executeBindings then updates only the views whose bit, or the invalidate-all bit 0x8, is set.
 * The selected value drives the card and label alpha, read from fraction resources, and whether
 * the card is enabled.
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

public class WidgetCardButtonBindingImpl extends WidgetCardButtonBinding {
  public long mDirtyFlags = -1L;

  public WidgetCardButtonBindingImpl(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Three slots with no id map: card at index 0, icon at 1 and label at 2, matching the casts
    // below.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }

  private WidgetCardButtonBindingImpl(DataBindingComponent bindingComponent, View root,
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
        // Takes a snapshot and clears it under the lock, so values set during this pass raise new
        // bits for a later pass.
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
            // Holds the unboxed selected value, with null read as false; the companion flag below
            // is simply its negation.
            selectedJavaLangObjectNonNull = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedJavaLangObjectNonNull) {
                        // These high bits only record the chosen branch in the local copy;
                        // mDirtyFlags is not touched.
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
                    // getFraction with base 1 returns the resource fraction unscaled, so the alpha
                    // is the raw default_alpha when not selected and full_alpha when selected.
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
    // 0x9 is the icon bit plus invalidate-all, so a text-only change (0x4) leaves the drawable
    // alone.
    if ((dirtyFlags & 0x9L) != 0) {
        this.iconImage.setImageDrawable(icon);
    }
    // Example: setSelected(true) sets bit 0x2, and 0x2 & 0xa is nonzero, so the card and label get
    // full_alpha and the card is enabled; setSelected(null) gives default_alpha and a disabled
    // card.
    if ((dirtyFlags & 0xaL) != 0) {
        this.card.setAlpha(cardAlphaFloat);
        this.card.setEnabled(selectedJavaLangObjectNonNull);
        this.label.setAlpha(labelAlphaFloat);
    }
    // 0xc is the text bit plus invalidate-all; a null text is passed through to
    // TextViewBindingAdapter.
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
      // Routes variable ids 11, 5 and 12 to setIcon, setSelected and setText; any other id returns
      // false, so the caller knows it was not consumed.
      if (11 == variableId) {
          setIcon((Drawable) variable);
      }
      else if (5 == variableId) {
          setSelected((Boolean) variable);
      }
      else if (12 == variableId) {
          setText((String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
      this.mSelected = Selected;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
      this.mIcon = Icon;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
  }

  @Override
  public void setText(@Nullable String Text) {
      this.mText = Text;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(12);
      super.requestRebind();
  }
}
