/*
 * Binds one ISearchable to a row by showing its search text and by putting the icon on a software
 * layer. setVariable stores the item, sets bit 0x1 and requests a rebind. executeBindings
 * snapshots and clears the bits, updates the text when either bit is set, and sets the icon layer
 * only on a full invalidate. The constructor replaces the initial -1 with the invalidate-all bit
 * so the first pass covers both steps.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.models.ISearchable;
import de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt;

public class ListviewBallisticRiflescopeBindingImpl extends ListviewBallisticRiflescopeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps one view id to slot 3, so that mapBindings finds that view by its id even though no
        // value is bound to it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427656, 3);
    }

    /* flag mapping
        0x1L: searchable
        0x2L: invalidate all
    */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView searchTextView;
    public ListviewBallisticRiflescopeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // The binding array has four slots: 0 is the root, 1 the icon, 2 the text and 3 the
        // id-only view supplied through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        // view with an id only, it is not bound to any variable
        ImageView idOnlyView = (ImageView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.searchTextView = (TextView) bindings[2];
        this.searchTextView.setTag(null);
        root.setTag(2131427809, this);
        // Sets bit 0x2, which is inside the 0x3 mask, so the first pass also sets the text, to
        // null if no searchable has been given yet.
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
                return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is registered (the base passes 0 slots), so no change is ever handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            // A value that is not an ISearchable fails with ClassCastException. Any id other than
            // 101 returns false and changes nothing.
            this.searchable = (ISearchable) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ISearchable searchable = this.searchable;
        String searchableSearchText = null;

        // 0x3 means the searchable bit or invalidate-all. A null searchable leaves the text null,
        // which clears the text view.
        if ((dirtyFlags & 0x3L) != 0) {


                if (searchable != null) {
                    // read searchable.searchText
                    searchableSearchText = searchable.getSearchText();
                }
        }
        // Only a full invalidate reaches this branch, so a new searchable does not repeat the
        // layer setup.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdaptersKt.setSoftwareLayer(this.iconView);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.searchTextView, searchableSearchText);
        }
    }
}
