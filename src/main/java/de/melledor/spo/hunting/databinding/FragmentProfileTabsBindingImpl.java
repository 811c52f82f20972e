package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.viewmodels.ProfileTabsViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.ViewPagerBindableAdapterKt;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPagerKt;

/**
 * Binds a ProfileTabsViewModel to a tab layout and pager. The view model's badgeCount and the
 * pager's current item are kept in step in both directions, and swiping is switched off on each
 * full rebind.
 */
public class FragmentProfileTabsBindingImpl extends FragmentProfileTabsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427991, 2);
        sViewsWithIds.put(2131429425, 3);
    }

    public FragmentProfileTabsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills 4 slots. Slot 0 is the root layout, slot 1 is the pager, and slots 2
        // and 3 are looked up by the view ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentProfileTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the layout: slot 3 becomes the tab layout and slot 1 the
        // pager. Slot 2 is mapped but not kept in any field.
        super(bindingComponent, root, (CustomScrollableTabLayout) bindings[3], (SwipeLockableViewPager) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        viewPager.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        root.setTag(2131427809, this);
        invalidateAll();
    }

    // Writes the pager's current page back into the view model
    public final InverseBindingListener pageChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentProfileTabsBinding binding = FragmentProfileTabsBindingImpl.this;
            int currentPage = ViewPagerBindableAdapterKt.getCurrentPage(binding.viewPager);
            ProfileTabsViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableInt viewModelBadgeCount = viewModel.badgeCount;
                if (viewModelBadgeCount != null) {
                    viewModelBadgeCount.set(currentPage);
                }
            }
        }
    };

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((ProfileTabsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ProfileTabsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The flag is set under the lock because executeBindings reads and clears mDirtyFlags
        // under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // badgeCount is the only registered field (local id 0). Only a change to the whole value
        // (field id 0) marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBadgeCountGet = 0;
        ProfileTabsViewModel viewModel = mViewModel;
        ObservableInt viewModelBadgeCount = null;

        // 0x7 covers a badgeCount change (0x1), a new view model (0x2) or a full rebind (0x4). The
        // observer is re-registered so that a replaced ObservableInt is tracked. If the view model
        // or badgeCount is null, the page is 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelBadgeCount = viewModel.badgeCount;
            }
            updateRegistration(0, viewModelBadgeCount);

            if (viewModelBadgeCount != null) {
                viewModelBadgeCountGet = viewModelBadgeCount.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            viewPager.setCurrentItem(viewModelBadgeCountGet);
        }
        // Set only on a full rebind, because neither the listener nor the swipe lock depends on
        // the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewPagerBindableAdapterKt.setPageChangeListener(viewPager, pageChangeListener);
            SwipeLockableViewPagerKt.bindSwipeEnabled(viewPager, false);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 0x4 alone is enough: every mask in executeBindings includes it, so every
            // binding runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
