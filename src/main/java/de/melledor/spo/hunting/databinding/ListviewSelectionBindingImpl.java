/*
 * Shows a searchable item's search text in the title of one selection row. setObservableModel
 * stores the item, sets bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and rewrites the title when either bit
 * is set, so hasPendingBindings is true between a setter and that pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.ballistic.models.ISearchable;

/**
 * Not in the first commit: shows the row item's search text; SelectionAdapter shows the check mark (item_ckhbox) on the selected row.
 */
public class ListviewSelectionBindingImpl extends ListviewSelectionBinding {

    /**
     * Starts at -1 before the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ListviewSelectionBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Two slots and no id table: mapBindings finds the root LinearLayout and the title through
        // the tags the layout carries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListviewSelectionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the title's tag once mapBindings has read it, as is done for the root just above.
        this.titleText.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only this id is accepted, the same one setObservableModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (162 == variableId) {
            setObservableModel((ISearchable) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setObservableModel(@Nullable final ISearchable ObservableModel) {
        this.mObservableModel = ObservableModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ISearchable observableModel = this.mObservableModel;
        if ((dirtyFlags & 0x3L) != 0L) {
            // Mask 0x3 covers a new model or a full rebind. A null model gives null text, which
            // leaves the title empty.
            TextViewBindingAdapter.setText(this.titleText, observableModel != null ? observableModel.getSearchText() : null);
        }
    }
}
