/*
 * Binds a layout by passing its text view and the enabled flag to BindableAdapter.bindGoneUnless
 * and by applying a software layer to a second bound view. Two dirty bits drive executeBindings:
 * 0x2, set by setEnabled, and 0x4, set by invalidateAll, which the constructor calls after mapping
 * five slots. A full pass therefore runs both steps, while a later setEnabled runs only the
 * adapter step. The handler is stored by setVariable without any dirty bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsConnectingShanghaiBindingImpl extends FragmentConnectedProductsConnectingShanghaiBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 becomes iconView and slot 4 becomes actionButton. Slots 1 and 2 are tagged views
        // kept here as mboundView1 and mboundView2.
        sViewsWithIds.put(2131428517, 3);
        sViewsWithIds.put(2131427535, 4);
    }
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final View mboundView2;

    public FragmentConnectedProductsConnectingShanghaiBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills five slots, with index 0 being the scroll view.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private FragmentConnectedProductsConnectingShanghaiBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, (Button) bindings[4], (ImageView) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        _root.setTag(2131427809, this);
        // Runs after both bound views are assigned, because the first pass uses each of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Because the mask 0x6 includes it, a full pass also
            // reapplies the enabled binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 42 only stores the handler; it sets no bit, requests no rebind, and no binding step
        // reads it.
        if (42 == variableId) {
            this.mHandler = (CPConnectingHandler) variable;
        } else if (68 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            // Bit 0x2 is the enabled bit, which the 0x6 mask in executeBindings reads.
            mDirtyFlags |= 0x2L;
        }
        // Listeners for property 68 are told of the change before the rebind request.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the lock is released; it may be null, and null is passed to the adapter
        // unchanged.
        java.lang.Boolean enabled = mEnabled;
        // Example: setEnabled(false) leaves the flags at 0x2. 0x2 & 0x6 is non-zero, so the
        // adapter runs, while 0x2 & 0x4 is 0, so the layer step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView1, enabled);
        }
        // Only a full invalidation reapplies the software layer, so it runs on the first pass but
        // not on changes to the enabled flag.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.mboundView2);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
