/*
 * Binds the diary entries screen. The action button's click asks the fragment handler to create an
 * entry. The swipe-refresh layout is enabled only while the table state is Normal, and it shows
 * refreshing while the reload command or the open-entry command is executing. Three observables
 * are registered: the reload command's isExecuting in slot 0, tableState in slot 1 and the
 * open-entry command's isExecuting in slot 2. Their changes set bits in mDirtyFlags, and
 * executeBindings re-reads only what the bits select. The result of the handler's createTab is
 * passed to the refresh adapter with the refreshing flag.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.deferred.Command;
import de.melledor.spo.hunting.diary.fragments.handlers.DiaryEntriesFragmentHandler;
import de.melledor.spo.hunting.diary.fragments.tabs.RefreshDispatcher;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryEntriesViewModel;
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentDiaryEntriesBindingImpl extends FragmentDiaryEntriesBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Tells mapBindings to fill slot 3 with the view that has this id.
        sViewsWithIds.put(R.id.swipeRefresh, 3);
    }
    @NonNull
    public final SwipeRefreshLayout mboundView2;
    @Nullable
    public final OnClickListener mCallback13;

    public FragmentDiaryEntriesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 the coordinator layout, 1 the swipe-refresh layout, 2 the button, 3 the
        // recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentDiaryEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CoordinatorLayout) bindings[0]
            , (IconScaleCenterFab) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.mboundView2 = (SwipeRefreshLayout) bindings[1];
        this.mboundView2.setTag(null);
        root.setTag(2131427809, this);
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of masks 0x2a and 0x3d and is tested alone, so a full
                // invalidation refreshes every view and attaches the click listener.
                mDirtyFlags = 0x20L;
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
        if (101 == variableId) {
            setViewModel((DiaryEntriesViewModel) variable);
        }
        else if (42 == variableId) {
            setFragmentHandler((DiaryEntriesFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragmentHandler(@Nullable DiaryEntriesFragmentHandler FragmentHandler) {
        this.mFragmentHandler = FragmentHandler;
        synchronized(this) {
            // Bit 0x10 is in mask 0x3d, so a new handler calls createTab again and re-applies the
            // refreshing binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable DiaryEntriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateRegistration: 0 reload executing, 1 table state, 2 open-entry
        // executing. Only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelTableState(fieldId);
            case 2 :
                return onChangeViewModelOpenEntryExecuting(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTableState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOpenEntryExecuting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes during the pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRefreshingBool = false;
        DiaryEntriesFragmentHandler fragmentHandler = mFragmentHandler;
        DiaryEntriesViewModel viewModel = mViewModel;
        boolean booleanRefreshingSafeUnboxViewModelOpenEntryExecutingOrViewModelIsRefreshingValue = false;
        boolean viewModelTableStateGetJavaLangObjectDiaryTableStateNormal = false;
        ObservableBoolean viewModelOpenEntryExecuting = null;
        boolean viewModelOpenEntryExecutingValue = false;
        RefreshDispatcher fragmentHandlerCreateTab = null;
        Command viewModelRefreshCommand = null;
        ObservableBoolean viewModelIsRefreshing = null;
        DiaryTableState viewModelTableStateValue = null;
        ObservableField<DiaryTableState> viewModelTableState = null;
        Command viewModelOpenEntryCommand = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        viewModelTableState = viewModel.tableState;
                    }
                updateRegistration(1, viewModelTableState);

                    if (viewModelTableState != null) {
                        viewModelTableStateValue = viewModelTableState.get();
                    }

                // Compares by reference against the Normal constant. No view model or an empty
                // field gives false, which disables the swipe-refresh layout.
                viewModelTableStateGetJavaLangObjectDiaryTableStateNormal = (viewModelTableStateValue) == (DiaryTableState.Normal);
            }
            // Mask 0x3d: either command's executing state, the view model, the handler, or a full
            // invalidation.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        viewModelRefreshCommand = viewModel.reloadCommand;
                    }
                    if (viewModelRefreshCommand != null) {
                        viewModelIsRefreshing = viewModelRefreshCommand.isExecuting;
                    }
                updateRegistration(0, viewModelIsRefreshing);

                    if (viewModelIsRefreshing != null) {
                        isRefreshingBool = viewModelIsRefreshing.get();
                    }
                // Adds one of two local bits for this pass only: 0x80 when reloading and 0x40 when
                // not. 0x40 decides below whether the open-entry command is read. While reloading,
                // slot 2 keeps its previous registration.
                if((dirtyFlags & 0x3dL) != 0) {
                    if(isRefreshingBool) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                if (fragmentHandler != null) {
                    // Called again on every pass that touches the refresh state. With no handler
                    // the dispatcher passed on is null.
                    fragmentHandlerCreateTab = fragmentHandler.createTab();
                }
        }
        // the open-entry command is only read while the refresh command is not executing
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    viewModelOpenEntryCommand = viewModel.openEntryCommand;
                }
                if (viewModelOpenEntryCommand != null) {
                    viewModelOpenEntryExecuting = viewModelOpenEntryCommand.isExecuting;
                }
            updateRegistration(2, viewModelOpenEntryExecuting);

                if (viewModelOpenEntryExecuting != null) {
                    viewModelOpenEntryExecutingValue = viewModelOpenEntryExecuting.get();
                }
        }
        if ((dirtyFlags & 0x3dL) != 0) {
                // Example: reloading gives true whatever the open-entry state is. Not reloading
                // gives the open-entry command's isExecuting value, and false if there is no such
                // command.
                booleanRefreshingSafeUnboxViewModelOpenEntryExecutingOrViewModelIsRefreshingValue = isRefreshingBool ? true : viewModelOpenEntryExecutingValue;
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation; the listener keeps working because the handler
            // is read at click time.
            this.fab.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setEnabled(viewModelTableStateGetJavaLangObjectDiaryTableStateNormal);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Receives the swipe-refresh layout, the combined busy flag and the dispatcher from
            // the handler.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.mboundView2, booleanRefreshingSafeUnboxViewModelOpenEntryExecutingOrViewModelIsRefreshingValue, fragmentHandlerCreateTab);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // There is only one listener, so sourceId is not checked. The handler is read at click
        // time and a null handler makes the click do nothing.
        DiaryEntriesFragmentHandler fragmentHandler = mFragmentHandler;
        boolean fragmentHandlerJavaLangObjectNull = false;

        fragmentHandlerJavaLangObjectNull = (fragmentHandler) != (null);
        if (fragmentHandlerJavaLangObjectNull) {

            fragmentHandler.onCreateRequested();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x20. Bits 0x40
     * and 0x80 are only ever set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshCommand.isExecuting
        flag 1 (0x2L): viewModel.tableState
        flag 2 (0x4L): viewModel.openEntryCommand.isExecuting
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): fragmentHandler
        flag 5 (0x20L): null
        flag 6 (0x40L): refresh command not executing
        flag 7 (0x80L): refresh command executing
    flag mapping end*/
}
