/*
 * Builds the concrete binding for that screen. A static id table tells mapBindings which of
 * sixteen slots each view found by id lands in, and the constructor takes the four public views
 * from those slots. One dirty bit drives a single binding pass: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears the flags under the object lock and then gives
 * the separator view a software layer.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import de.melledor.spo.hunting.connectivity.viewHandlers.CPConnectingHandler;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

import de.melledor.spo.hunting.R;

public class FragmentConnectedProductsHowToConnTokioBindingImpl extends FragmentConnectedProductsHowToConnTokioBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array, for example R.id.title
        // goes to slot 2 and R.id.icon to slot 3. The highest slot is 15, which is why mapBindings
        // is asked for 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(2131429454, 4);
        sViewsWithIds.put(2131429259, 5);
        sViewsWithIds.put(2131427985, 6);
        sViewsWithIds.put(2131428287, 7);
        sViewsWithIds.put(2131428288, 8);
        sViewsWithIds.put(2131428289, 9);
        sViewsWithIds.put(2131428290, 10);
        sViewsWithIds.put(2131428291, 11);
        sViewsWithIds.put(2131428292, 12);
        sViewsWithIds.put(2131427539, 13);
        sViewsWithIds.put(2131427538, 14);
        sViewsWithIds.put(2131427535, 15);
    }

    public FragmentConnectedProductsHowToConnTokioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentConnectedProductsHowToConnTokioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[15]
            , (Button) bindings[14]
            , (AppCompatButton) bindings[13]
            , (View) bindings[1]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Clearing the tag removes the marker mapBindings used to find this view, which is also
        // why the ScrollView in slot 0 gets a null tag.
        this.separatorView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        // The field starts as all ones, and this call replaces that with just the 0x2 first-pass
        // bit before scheduling the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42: connecting handler variable
        if (42 == variableId) {
            // The handler is only stored: no dirty bit is set and no rebind is requested, so
            // setting it never starts executeBindings.
            this.mConnectingHandler = (CPConnectingHandler) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock invalidateAll writes them under, so a
        // concurrent invalidation is either handled in this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdaptersKt.setSoftwareLayer(this.separatorView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
