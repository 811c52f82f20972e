/*
 * Concrete separator binding: it maps one view, tags the root with itself and keeps only the
 * dirty-flag bookkeeping, because no values are bound. invalidateAll sets its single bit and
 * executeBindings just clears it.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SeparatorLineBindingImpl extends SeparatorLineBinding  {

    public long mDirtyFlags = -1L;

    public SeparatorLineBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings is asked for one slot, and slot 0 is the RelativeLayout stored as root.
        super(bindingComponent, root, (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.root.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable Object value)  {

        // Accepts any id and value by returning true, without storing anything.
        return true;
        
    }

    @Override
    public final void executeBindings() {

        synchronized(this) {

            // Only clears the flag, which makes hasPendingBindings return false; there are no
            // views to update.
            mDirtyFlags = 0L;

        }// synchronized block end

    }
    @Override
    public final boolean hasPendingBindings() {
        
        synchronized(this) {
            
            if (mDirtyFlags != 0l)
                return true;
            
            return false;
        }
        
    }
    @Override
    public final void invalidateAll() {
        
        // call synchronized block
        synchronized(this) {
            
            mDirtyFlags = 0x1L;
            
        }
        
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
