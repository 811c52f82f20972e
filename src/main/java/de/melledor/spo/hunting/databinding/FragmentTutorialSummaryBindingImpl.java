/*
 * Wires a layout with one clickable text view to a TutorialSummaryViewHandler. Construction maps
 * the two views, attaches the binding to the root and leaves only the initial-binding bit set, so
 * the first executeBindings installs mCallback1 on mboundView1. After that the handler is never
 * pushed into any view. onCallbackClick reads mViewHandler when the user taps and hands it a
 * resource string. setViewHandler and invalidateAll only change mDirtyFlags and schedule a rebind.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.tutorial.viewHandlers.TutorialSummaryViewHandler;

public class FragmentTutorialSummaryBindingImpl extends FragmentTutorialSummaryBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final TextView mboundView1;
    // listeners
    @Nullable
    public final OnClickListener mCallback1;

    public FragmentTutorialSummaryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a two-slot array: slot 0 holds the RelativeLayout root and slot 1
        // holds the TextView that receives the click listener.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentTutorialSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        // The view is now held in a field, so its lookup tag is cleared.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // ties the root view to this binding
        root.setTag(2131427809, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The field initializer has already set every bit of mDirtyFlags by now. This call narrows
        // it to the initial-binding bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending handler bit 0x1 is discarded. No
                // output changes, because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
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
        // Any id other than 42 returns false, which tells the caller this layout has no such
        // variable. An object of the wrong type for id 42 fails at the cast.
        if (42 == variableId) {
            setViewHandler((TutorialSummaryViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewHandler(@Nullable TutorialSummaryViewHandler ViewHandler) {
        this.mViewHandler = ViewHandler;
        synchronized(this) {
            // Bit 0x1 only makes hasPendingBindings report true. executeBindings has no branch for
            // it because the handler is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A change made while the pass runs
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a pass that carries the initial bit attaches the listener. Passes triggered by
        // setViewHandler alone do nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // localize variables for thread safety
        TutorialSummaryViewHandler viewHandler = mViewHandler;
        boolean viewHandlerJavaLangObjectNull = false;

        // The check runs on the local copy, so the call below cannot hit a handler that was
        // cleared in between. With no handler set, the tap is ignored.
        viewHandlerJavaLangObjectNull = (viewHandler) != (null);
        if (viewHandlerJavaLangObjectNull) {
            // The string is looked up from the text view's resources on every tap, then passed to
            // onSummaryAction.
            viewHandler.onSummaryAction(((mboundView1.getResources().getString(2132020815))));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHandler
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
