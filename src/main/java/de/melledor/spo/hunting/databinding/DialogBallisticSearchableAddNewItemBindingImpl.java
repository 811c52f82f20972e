/*
 * Keeps an EditText in step with a BindableString. setText subscribes to the string and marks it
 * dirty, and a later change of the string sets the same bit through onFieldChange. executeBindings
 * passes the current string to BindableAdapter.bindEditText whenever that bit or the full-refresh
 * bit is set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableString;

public class DialogBallisticSearchableAddNewItemBindingImpl extends DialogBallisticSearchableAddNewItemBinding  {

    /* flag mapping
        0x1L: text
        0x2L: all
    */
    public long mDirtyFlags = -1L;
    @NonNull
    public final EditText editText;

    public DialogBallisticSearchableAddNewItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills two slots, the LinearLayout root at 0 and the EditText at 1; no extra
        // id map is needed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private DialogBallisticSearchableAddNewItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        root.setTag(2131427809, this);
        // Sets the full-refresh bit 0x2, so the first pass binds the current text even while it is
        // null.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the string registered in setText, is observed.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setText((BindableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable BindableString Text) {
        // Registers the new string under local id 0 before storing it, so its later changes reach
        // onFieldChange.
        updateRegistration(0, Text);
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindableString Text = mText;

        // 0x3 covers the text bit 0x1 and the full-refresh bit 0x2; a null text is passed on as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
            BindableAdapter.bindEditText(this.editText, Text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone is enough to rebind the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
