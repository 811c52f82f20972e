/*
 * Binds a layout whose action button calls onCancel on the current handler and which contains an
 * included dotted separator layout bound through a child binding. The constructor maps seven
 * slots, keeps the child binding, creates the single click callback and invalidates both bindings.
 * Only bit 0x2 causes work in executeBindings, namely installing the button's listener, and bit
 * 0x1 from setHandler is recorded but not read there. Each pass ends by executing the child
 * binding.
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

public class FragmentConnectedProductsConnectingSingapurBindingImpl extends FragmentConnectedProductsConnectingSingapurBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the scroll view, 1 the frame containing the include, 2 the action
        // button, 3 the separator's binding, and 4 to 6 come from the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1, and its binding is stored at slot 3. The int array gives
        // the included layout's resource id.
        sIncludes.setIncludes(1, new String[]{"separator_dotted"}, new int[]{3}, new int[]{2131624579});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are resolved by id but not kept, and slot 6 is passed up as iconView.
        sViewsWithIds.put(2131429643, 4);
        sViewsWithIds.put(2131428429, 5);
        sViewsWithIds.put(2131428435, 6);
    }
    // views
    @Nullable
    public final SeparatorDottedBinding separatorBinding;
    // listeners
    @Nullable
    public final OnClickListener mCallback26;

    public FragmentConnectedProductsConnectingSingapurBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductsConnectingSingapurBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // The button comes from a tagged slot, so its tag is cleared next; the icon comes from the
        // id map.
        super(bindingComponent, _root, (Button) bindings[2], (ImageView) bindings[6]);
        this.actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // The child binding is null when no include was found, and registration as a contained
        // binding happens only when it exists.
        this.separatorBinding = (SeparatorDottedBinding) bindings[3];
        if (this.separatorBinding != null) {
            setContainedBinding(this.separatorBinding);
        }
        _root.setTag(2131427809, this);
        // The callback uses source id 1, and onCallbackClick ignores that id.
        this.mCallback26 = new OnClickListener(this, 1);
        // Must follow the assignment of separatorBinding and mCallback26, which invalidateAll and
        // the first pass rely on.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit alone, so a pending 0x1 is dropped.
            mDirtyFlags = 2;
        }
        // The child binding is invalidated as well, so the next executeBindingsOn rebinds its
        // views.
        this.separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending bindings makes this binding report pending too.
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 42 is routed to setHandler so that the change is flagged and announced, and other ids
        // return false.
        if (42 == variableId) {
            setHandler((CPConnectingHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPConnectingHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // After this, the flags hold 0x1, which executeBindings does not test, so the button
            // listener is left as it is.
            mDirtyFlags |= 0x1L;
        }
        // Fires a property-change notification for property 42 to any registered listeners.
        notifyPropertyChanged(42);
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
            // Flags are taken and reset under the lock, so a handler change during the pass sets a
            // new bit and requests its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is set. A later pass
        // triggered only by setHandler sees 0x1 & 0x2 = 0 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.mCallback26);
        }
        // The child binding is executed on every pass, whatever this binding's own flags were.
        executeBindingsOn(separatorBinding);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        CPConnectingHandler handler = mHandler;

        // The check and the onCancel call use the same local copy of the handler, so a concurrent
        // setHandler cannot null it between them. With no handler, a click has no effect.
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onCancel();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
