/*
 * Concrete binding for the dotted separator. The constructor wires the root and the separator
 * image from mapBindings, then invalidateAll marks bit 0x1 as dirty. The next executeBindings
 * consumes that bit to put the separator image on a software layer through setSoftwareLayer.
 */
package de.melledor.spo.hunting.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SeparatorDottedBindingImpl extends SeparatorDottedBinding  {

    // views
    @NonNull
    public final android.widget.ImageView separatorImage;

    public SeparatorDottedBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No id table is passed, so both slots come from tagged views. Slot 0 is the root
        // RelativeLayout and slot 1 the separator ImageView, as the later setTag(null) calls
        // confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SeparatorDottedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.divider.setTag(null);
        this.separatorImage = (android.widget.ImageView) bindings[1];
        // Both tags are cleared once the views are bound, because the tags were needed only for
        // this mapping.
        this.separatorImage.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, then acted on outside it. An
        // invalidateAll that arrives after the reset stays set for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x1, so the first pass calls setSoftwareLayer
        // once. A second pass sees 0 and skips the call until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.setSoftwareLayer(this.separatorImage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
