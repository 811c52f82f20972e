/*
 * Shows the string resource named by mTextResId in one TextView inside a LinearLayout. Variable id
 * 101 stores the id and sets bit 0x1, and invalidateAll sets 0x2. executeBindings resolves the id
 * with setText(int) when either bit is set. Nothing is observed, so onFieldChange always returns
 * false.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListviewBallisticAdvertisementItemBindingImpl extends ListviewBallisticAdvertisementItemBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView1;

    public ListviewBallisticAdvertisementItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListviewBallisticAdvertisementItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id is stored directly; any other variable id returns false.
        if (101 == variableId) {
            this.mTextResId = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer textResId = mTextResId;
        long textResIdDirty = dirtyFlags & 0x3L;
        // A null id becomes 0, which setText(int) still looks up as a string resource, so a real
        // id has to be set before the scheduled first pass runs.
        int textResIdUnboxed = textResIdDirty != 0L ? ViewDataBinding.safeUnbox(textResId) : 0;
        if (textResIdDirty != 0L) {
            this.mboundView1.setText(textResIdUnboxed);
        }
    }
}
