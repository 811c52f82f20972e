/*
 * Concrete binding for the WebView layout. It maps the root into a one-slot array, casts slot 0 to
 * the WebView, and keeps a single dirty flag that invalidation sets and execution clears. There
 * are no variables or observables, so a binding pass changes no view.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentLicensesBindingImpl extends FragmentLicensesBinding {

    public FragmentLicensesBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills an array of exactly one slot, and the private constructor reads the
        // WebView from index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentLicensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (WebView) bindings[0]);
        this.webView.setTag(null);
        // Stores this binding on the root view under a fixed keyed tag, after the WebView's plain
        // tag has been cleared.
        root.setTag(2131427809, this);
        // Marks the binding dirty so a first pass is owed; hasPendingBindings reports true until
        // executeBindings clears the flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 before any
     * pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
