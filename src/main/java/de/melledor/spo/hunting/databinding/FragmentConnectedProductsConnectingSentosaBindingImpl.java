/*
 * Binds a layout with a logo, a content view that gets a software layer, and an action button
 * whose clicks call onCancel on the current handler. The constructor maps five slots, keeps the
 * content view and button itself, creates the click callback and invalidates. The first
 * executeBindings pass therefore applies the layer and installs the listener, both under bit 0x2.
 * setHandler sets bit 0x1, which no binding step reads, and the handler is looked up only when a
 * click arrives.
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
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsConnectingSentosaBindingImpl extends FragmentConnectedProductsConnectingSentosaBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is resolved by id but not stored, and slot 4 is passed up as logoView.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131428516, 4);
    }
    // views
    @NonNull
    public final View contentView;
    @NonNull
    public final Button actionButton;
    // listeners
    @Nullable
    public final OnClickListener mCallback14;

    public FragmentConnectedProductsConnectingSentosaBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: 0 is the scroll view, 1 the content view, 2 the action button, and 3 and 4
        // come from the id map.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
    }

    private FragmentConnectedProductsConnectingSentosaBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // Slot 4 becomes logoView; note the superclass's own argument order of root, logo, then
        // component.
        super(_root, (ImageView) bindings[4], bindingComponent);
        ((ScrollView) bindings[0]).setTag(null);
        this.contentView = (View) bindings[1];
        this.contentView.setTag(null);
        // The button lives in this class rather than the parent, and it gets its listener in
        // executeBindings.
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        // Stores this binding on the root view under that key, so it can be found from the view.
        _root.setTag(2131427809, this);
        // The callback has source id 1, and onCallbackClick does not inspect it.
        this.mCallback14 = new OnClickListener(this, 1);
        // Runs last so that contentView, actionButton and mCallback14 all exist before the first
        // pass uses them.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 42 is recognised; it goes through setHandler, and any other id returns false.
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
            // Bit 0x1 marks a handler change. Since executeBindings checks only 0x2, swapping the
            // handler leaves the views untouched and takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property 42 before the rebind is
        // requested.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        CPConnectingHandler handler = mHandler;

        // The local copy keeps the null check and the call on one reference, and a null handler
        // turns the click into a no-op.
        boolean handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onCancel();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x2 after invalidateAll give 0x2 & 0x2 non-zero, so the layer and the
        // listener are both applied. Flags of 0x1 from setHandler give 0, so nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.contentView);
            this.actionButton.setOnClickListener(this.mCallback14);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, discarding a pending 0x1 bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A set 0x1 bit alone still reports pending work, even though executeBindings would
            // change no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
