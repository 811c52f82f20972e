/*
 * Binds a String to the TextView inside a FrameLayout root. setText stores the value, sets bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2 for the first pass. executeBindings copies
 * and clears the bits and writes the text whenever either bit is set. No id map is passed, so the
 * two binding slots hold only the frame and the text view.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutMyProfileAvatarPlaceholderBindingImpl extends LayoutMyProfileAvatarPlaceholderBinding  {

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView1;

    public LayoutMyProfileAvatarPlaceholderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutMyProfileAvatarPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go root first, to match the base class constructor's parameter order.
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit; mask 0x3 below makes this bit alone enough to force the
                // text to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a String fails at the cast.
        if (56 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;

        // Either a new text (0x1) or a full rebind (0x2) writes it, and a null text is passed as
        // is to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
}
