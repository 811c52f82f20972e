/*
 * Keeps the count text of the friends edit layout in step with the size of the view model's friend
 * item list. setViewModel and list changes set dirty bits under the lock and request a rebind.
 * executeBindings reads and clears the bits, re-registers the list in slot 0 and formats its size
 * into the count text. The bits are 0x1 for a list change, 0x2 for a new view model and 0x4 for a
 * full invalidation.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsEditViewModel;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendEditViewModel;

public class FragmentMyProfileFriendsEditBindingImpl extends FragmentMyProfileFriendsEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // The RecyclerView has no binding expression, so it is located by id and placed in slot 2.
        sViewsWithIds.put(2131428983, 2);
    }

    public FragmentMyProfileFriendsEditBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root, 1 the count text, 2 the list view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentMyProfileFriendsEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        root.setTag(2131427809, this);
        // Replaces the initial -1 with 0x4, so the first pass fills the count text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps a list change that arrives during the pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FriendsEditViewModel viewModel = mViewModel;
        ObservableArrayList<ItemFriendEditViewModel> viewModelQueue = null;
        String friendsCount = null;
        // Any of the three bits re-reads the list. For example, a new view model (0x2) and an
        // added item (0x1) both take this path.
        long changedFlags = dirtyFlags & 7L;
        if (changedFlags != 0L) {
            if (viewModel != null) {
                viewModelQueue = viewModel.getFriendItems();
            }
            // With no view model, null is registered, which drops the old list's listener, and the
            // count falls back to 0.
            updateRegistration(0, viewModelQueue);
            int viewModelQueueSize = viewModelQueue != null ? viewModelQueue.size() : 0;
            // For example, 5 items pass the argument 5 to the count string resource.
            friendsCount = String.format(countText.getResources().getString(2132020563), viewModelQueueSize);
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.countText, friendsCount);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 exists. A fieldId of 0 sets bit 0x1 and returns true so that a rebind
        // follows.
        if (localFieldId != 0) {
            return false;
        }
        ObservableArrayList viewModelQueue = (ObservableArrayList) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 153 is known. Any other id returns false.
        if (153 == variableId) {
            setViewModel((FriendsEditViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FriendsEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 lies inside mask 7, so the next pass re-reads the new model's list.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist, so only this binding's own bits count.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside mask 7, so this alone refreshes the count text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
