/*
 * Binds a layout whose only mapped view is a player view. The constructor finds it with
 * mapBindings using one slot, passes it to the base class, clears its tag, registers the binding
 * on the root and calls invalidateAll. With no variables, a binding pass only clears the dirty
 * flag that hasPendingBindings reads.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

@SuppressWarnings("unchecked")
public class FragmentConnectedProductsGalleryVideoPlayerBindingImpl extends FragmentConnectedProductsGalleryVideoPlayerBinding {

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsGalleryVideoPlayerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                (PlayerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.playerView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled but stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingIndex) {
        return false;
    }
}
