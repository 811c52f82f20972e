/*
 * Binds a FriendsEditViewModel to this layout, where the only bound value is the count text: the
 * number of entries in getFriendItems formatted into a string resource. A new view model (bit
 * 0x2), a change to the observed list (bit 0x1) or a full invalidation (bit 0x4) is recorded in
 * mDirtyFlags under the lock. executeBindings then picks it up, clears the bits and re-registers
 * the list in slot 0.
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

public class FragmentMyProfileFriendsEditBindingSw600dpImpl extends FragmentMyProfileFriendsEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // The RecyclerView is found by id, since it has no bound value, and goes into slot 2.
        sViewsWithIds.put(2131428983, 2);
    }

    public FragmentMyProfileFriendsEditBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills three slots: the root, the count text and the list view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentMyProfileFriendsEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countText.setTag(null);
        root.setTag(2131427809, this);
        // Sets the flags to 0x4, replacing the initial -1, so that the first pass writes the count
        // text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset while locked, so bits set during the pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FriendsEditViewModel viewModel = mViewModel;
        ObservableArrayList<ItemFriendEditViewModel> viewModelQueue = null;
        String friendsCount = null;
        // Mask 7 covers all three bits, so any recorded change re-reads the list and re-formats
        // the count.
        long changedFlags = dirtyFlags & 7L;
        if (changedFlags != 0L) {
            if (viewModel != null) {
                viewModelQueue = viewModel.getFriendItems();
            }
            // Registering a null list, when no view model is set, removes the previous listener
            // and leaves a count of 0.
            updateRegistration(0, viewModelQueue);
            int viewModelQueueSize = viewModelQueue != null ? viewModelQueue.size() : 0;
            // For example, an empty list formats the string with 0 and a list of 12 formats it
            // with 12.
            friendsCount = String.format(countText.getResources().getString(2132020563), viewModelQueueSize);
        }
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.countText, friendsCount);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0, the friend item list, is the only observed field, and a fieldId of 0 marks bit
        // 0x1.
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
        // Variable id 153 is the only one handled. Others report false.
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
            // Bit 0x2 causes the next pass to observe the new model's list instead of the old one.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so pending work means only a nonzero flag word.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because mask 7 includes it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
