/*
 * Binds a layout that has no bindable variables. The constructor maps the root and four id-tagged
 * views into a five-slot array, tags the root view with this binding and marks everything dirty.
 * No variable or observable exists, so setVariable and onFieldChange change nothing.
 * executeBindings only clears the flags that invalidateAll set, which turns hasPendingBindings
 * false after each pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;

/**
 * DataBinder impl of [FragmentMyProfileFriendsNoEntriesBinding].
 */
public class FragmentMyProfileFriendsNoEntriesBindingImpl extends FragmentMyProfileFriendsNoEntriesBinding {

    /**
     * Maps view ids to their slots in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the four ids fill slots 1 to 4, and the array size passed in the constructor is 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.sv_myprofile_friends_no_entriesbox, 4);
    }

    // ====================================================================================
    // region
    // ====================================================================================

    @Override
    public final void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use
        // to read and clear it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id, stores nothing and always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push into views, so clearing the flags under the lock is the whole
     * binding pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // ####################################################################################
    // endregion
    // ####################################################################################
    // ====================================================================================
    // region lifecycle
    // ====================================================================================

    // Pending binding changes; -1 marks everything as dirty.
    public long mDirtyFlags = -1L;

    public FragmentMyProfileFriendsNoEntriesBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // The five-slot array is filled from sViewsWithIds, with the root in slot 0.
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds);

        // The casts follow the slot order set in sViewsWithIds: description in 1, title in 2,
        // imageView in 3 and sv_myprofile_friends_no_entriesbox in 4.
        final LinearLayout descriptionLayout = (LinearLayout) bindings[1];
        final TextView titleTextView = (TextView) bindings[2];
        final ImageView imageView = (ImageView) bindings[3];
        final TextView noEntriesTextView = (TextView) bindings[4];

        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag key.
        view.setTag(R.id.dataBinding, this);

        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    // endregion
}
