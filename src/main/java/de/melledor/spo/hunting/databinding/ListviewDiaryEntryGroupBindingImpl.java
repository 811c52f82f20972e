/*
 * Binds a group header row. Setting the group through setVariable id 101 marks bit 0x1.
 * executeBindings writes the group's name into the single text view when that bit or the
 * full-rebind bit 0x2 is set. The model is not observed, so a renamed group shows only after it is
 * set again or bindings are invalidated.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.diary.models.DiaryGroupModel;

public class ListviewDiaryEntryGroupBindingImpl extends ListviewDiaryEntryGroupBinding {

    // bit 0x2 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView nameView;

    /**
     * The root view itself is the name text view, so mapBindings needs just one slot.
     */
    public ListviewDiaryEntryGroupBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ListviewDiaryEntryGroupBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    /**
     * Exactly 0x2 falls inside mask 0x3, so the first pass writes the name.
     */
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Any id other than 101 returns false without changing state.
        if (101 == variableId) {
            this.group = (DiaryGroupModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(101);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiaryGroupModel model = this.group;
        long groupDirty = dirtyFlags & 0x3L;
        // The name is read only when mask 0x3 matches and a group is set. A null group therefore
        // writes null and clears the text.
        String groupName = groupDirty != 0L && model != null ? model.getName() : null;
        if (groupDirty != 0L) {
                TextViewBindingAdapter.setText(this.nameView, groupName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }
}
