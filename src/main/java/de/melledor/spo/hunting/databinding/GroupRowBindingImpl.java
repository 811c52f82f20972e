/*
 * Binds no variables and only prepares its image view. The constructor maps three views, takes
 * slot 1 as imageView and calls invalidateAll. The next executeBindings sees the invalidate-all
 * bit and calls setSoftwareLayer on the image view. Later passes repeat that call only after
 * another invalidateAll.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

public class GroupRowBindingImpl extends GroupRowBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed in slot 2 of the array that mapBindings returns.
        sViewsWithIds.put(2131428234, 2);
    }

    public GroupRowBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root LinearLayout, 1 is the image view and 2 is the id-mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private GroupRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and passed up as imageView, so that view must be an
        // ImageView in the layout.
        super(root, (ImageView) bindings[1], bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView.setTag(null);
        // tag the root view with this binding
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
            // True is returned for every variable id, even though this binding has no variables.
            return variableSet;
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
        // 0x1 is the only bit this class uses. Example: construction leaves 0x1, so the first pass
        // calls setSoftwareLayer; later passes with flags 0 skip it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.imageView);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
