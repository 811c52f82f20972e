/*
 * Binds the layout by resolving five view slots and then applying a software layer to the content
 * view on a full binding pass. The constructor maps the views, clears their binding tags, stores
 * itself on the root view and marks everything dirty. requestRebind later drives executeBindings,
 * which reads and clears the flags under the object lock. The handler is only stored through
 * setVariable and sets no dirty bit, so no view step here depends on it.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsConnectingDelhiBindingImpl extends FragmentConnectedProductsConnectingDelhiBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 becomes iconView, slot 3 becomes badgeView and slot 4 becomes actionButton in the
        // constructor. Slots 0 and 1, the scroll view and the content view, are not in this map.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(2131428517, 3);
        sViewsWithIds.put(2131427535, 4);
    }
    // views
    @NonNull
    public final View contentView;

    public FragmentConnectedProductsConnectingDelhiBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an array of five slots from the root view using the id map, and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private FragmentConnectedProductsConnectingDelhiBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, (Button) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
        // Slot 1 is kept as contentView because executeBindings applies the software layer to it;
        // its tag is cleared like the scroll view's.
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);
        // Stores this binding on the root view under that key, so the binding can be looked up
        // from the view.
        _root.setTag(2131427809, this);
        // Must run after contentView is assigned, because it sets bit 0x2 and requests a rebind
        // whose executeBindings dereferences contentView.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class uses. Assigning it, rather than OR-ing, replaces
            // whatever was pending, so the next pass applies the layer.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x2 left by the constructor, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is accepted, and it is stored as the handler without setting a dirty
        // bit or requesting a rebind. Any other id returns false.
        if (42 == variableId) {
            this.mHandler = (CPConnectingHandler) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock, so an invalidateAll during this
        // pass leaves a fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x2 is non-zero, so the
        // layer is applied. A following pass with flags 0 does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.contentView);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
