/*
 * Binds a connecting screen's layout to a CPConnectingHandler so that a tap on the action button
 * calls the handler's onCancel. The constructor maps the root's views into a slot array, registers
 * the included dotted-separator binding as a child, and marks the whole binding dirty.
 * executeBindings then attaches the click listener on the full-refresh bit and passes control on
 * to the child binding. Replacing the handler only sets a bit and requests a rebind, because the
 * click callback reads mHandler at the moment of the click and not at bind time.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

public class FragmentConnectedProductsConnectingTokioBindingImpl extends FragmentConnectedProductsConnectingTokioBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots in all; slot 1, the FrameLayout, hosts one included layout, and its
        // binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted"},
            new int[] {3},
            new int[] {2131624579});
        // Views that have ids but no expressions fill slots 4 to 6; slot 6 becomes the ImageView
        // handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429643, 4);
        sViewsWithIds.put(2131428429, 5);
        sViewsWithIds.put(2131428435, 6);
    }
    @Nullable
    public final SeparatorDottedBinding mboundView11;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback59;

    public FragmentConnectedProductsConnectingTokioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsConnectingTokioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[2]
            , (ImageView) bindings[6]
            );
        this.actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Registering the included separator as a contained binding lets it take part in this
        // binding's invalidate and pending checks.
        this.mboundView11 = (SeparatorDottedBinding) bindings[3];
        // link the included layout to this binding
        if (this.mboundView11 != null) {
            setContainedBinding(this.mboundView11);
        }
        root.setTag(2131427809, this);
        // Source id 1 comes back in onCallbackClick; there is a single callback, so that method
        // never checks the id.
        mCallback59 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the one executeBindings tests before it sets the
                // click listener, so the listener is attached on the first pass and after each
                // full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The child separator is invalidated too, so a full refresh also rebinds the included
        // layout.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included separator counts as pending for this binding.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the handler variable id, the same one setHandler reports through
        // notifyPropertyChanged; any other id gives false and nothing is stored.
        if (42 == variableId) {
            setHandler((CPConnectingHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPConnectingHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x1; the new handler takes effect because
            // onCallbackClick reads mHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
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
            // Flags are copied and cleared under the lock, so any change that arrives during this
            // pass sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback59);
        }
        // The child is run on every pass, whatever bits are set here.
        executeBindingsOn(mboundView11);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // The field is read once into a local so the null check and the call see the same handler;
        // with no handler the tap does nothing.
        CPConnectingHandler handler = mHandler;
        // handler is null guard
        if (handler != null) {
            handler.onCancel();
        }
    }
}
