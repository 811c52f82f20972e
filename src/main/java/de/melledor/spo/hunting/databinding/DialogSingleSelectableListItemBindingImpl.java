/*
 * Concrete binding for the list item. It maps three view slots, clears the tags on the root and
 * the icon, and on each full invalidation applies setSoftwareLayer to the icon; with no variables,
 * that is the whole of a binding pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

public class DialogSingleSelectableListItemBindingImpl extends DialogSingleSelectableListItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stays -1 until invalidateAll sets bit 1, the only bit this binding uses.
     */
    public long mDirtyFlags = -1L;

    static {
        // The platform view android.R.id.text1 takes slot 2; slots 0 and 1 are the root
        // LinearLayout and the icon.
        sViewsWithIds.put(android.R.id.text1, 2);
    }

    public DialogSingleSelectableListItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogSingleSelectableListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], bindingComponent);
        this.mIconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every variable id as set although none is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll, so the icon is processed once per full
        // invalidation, including the first pass after construction.
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.mIconView);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
