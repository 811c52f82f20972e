/*
 * Binds the victory usage data layout and its two included headers to a
 * CPVictoryUsageDataViewModel and a CPVictoryUsageDataHandler. Setters and field-change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings takes those bits and uses
 * masks to choose which work to redo. The model's hasUsageData flag decides whether
 * usageDataContainer is shown, the model itself goes to both headers, and the handler goes to the
 * normal header. Invalidation, pending checks and rebinding all extend to the two included
 * bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.viewHandlers.victory.CPVictoryUsageDataHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.datausage.CPVictoryUsageDataViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsVictoryUsageDataBindingImpl extends FragmentConnectedProductsVictoryUsageDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each included layout sits inside its own parent slot. The header goes inside slot 1 with
        // its binding in slot 3, and the sticky header goes inside slot 2 (usageDataContainer)
        // with its binding in slot 4.
        sIncludes.setIncludes(1,
            new String[] {"listview_usage_data_header"},
            new int[] {3},
            new int[] {2131624456});
        sIncludes.setIncludes(2,
            new String[] {"listview_usage_data_sticky_header"},
            new int[] {4},
            new int[] {2131624458});
        sViewsWithIds = new SparseIntArray();
        // Slot 5 becomes usageList.
        sViewsWithIds.put(2131429426, 5);
    }
    // bit mask of pending bindings; -1 marks everything as dirty
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final RelativeLayout usageDataContainer;

    public FragmentConnectedProductsVictoryUsageDataBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The six-slot array holds the scroll root at 0, the two parent views at 1 and 2, the
        // included bindings at 3 and 4, and the list at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedProductsVictoryUsageDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (NestedScrollView) bindings[0]
            , (ListviewUsageDataStickyHeaderBinding) bindings[4]
            , (RecyclerView) bindings[5]
            , (ListviewUsageDataHeaderBinding) bindings[3]
            );
        ((LinearLayout) bindings[1]).setTag(null);
        this.usageDataContainer = (RelativeLayout) bindings[2];
        this.usageDataContainer.setTag(null);
        this.scrollContainer.setTag(null);
        // Links each included binding to this one, so that a rebind it requests is carried out as
        // part of this binding's pass.
        if (this.stickyHeader != null) {
            setContainedBinding(this.stickyHeader);
        }
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x20 alone. It appears in all three masks of executeBindings (0x2a,
                // 0x28 and 0x30), so the first pass performs every step.
                mDirtyFlags = 0x20L;
        }
        // Both included bindings are reset too, so they rebind fully on the next pass.
        header.invalidateAll();
        stickyHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding reports pending work when either header is pending, even if its own flags
        // are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (stickyHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same ids are passed to notifyPropertyChanged in the setters. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (101 == variableId) {
            setViewModel((CPVictoryUsageDataViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((CPVictoryUsageDataHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPVictoryUsageDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x2a and 0x28. The next pass rereads hasUsageData from the new
            // model and hands the model to both headers, but it does not reapply the handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable CPVictoryUsageDataHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x30. A new handler therefore reaches the header without
            // touching visibility or the model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids follow the local-field slots: 0 is the header, 1 is hasUsageData and 2 is the
        // sticky header.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader(fieldId);
            case 1 :
                return onChangeViewModelHasUsageData(fieldId);
            case 2 :
                return onChangeStickyHeader(fieldId);
        }
        return false;
    }
    /**
     * This bit (0x1) and the sticky header's bit (0x4) match none of the masks in executeBindings.
     * They only mark this binding as pending, so that the pass runs executeBindingsOn for the
     * headers.
     */
    private boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies in mask 0x2a, so a flip of hasUsageData refreshes the container's visibility.
     */
    public final boolean onChangeViewModelHasUsageData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStickyHeader(int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so every step of this pass works with the same
        // model and handler.
        CPVictoryUsageDataViewModel viewModel = mViewModel;
        Boolean viewModelHasUsageDataGet = null;
        CPVictoryUsageDataHandler handler = mHandler;
        ObservableField<Boolean> viewModelHasUsageData = null;

        // Example: after setViewModel the flags hold 0x8. Since 0x8 & 0x2a = 0x8, hasUsageData is
        // fetched again, and 0x8 & 0x28 also passes. But 0x8 & 0x30 = 0, so the handler step is
        // skipped.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    viewModelHasUsageData = viewModel.getHasUsageData();
                }
                // This runs even with a null model, which unsubscribes the previous model's field.
                // Local field 1 then tracks the new field, if there is one.
                updateRegistration(1, viewModelHasUsageData);

                if (viewModelHasUsageData != null) {
                    viewModelHasUsageDataGet = viewModelHasUsageData.get();
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindableAdapter.bindGoneUnless(this.usageDataContainer, viewModelHasUsageDataGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null model is passed to both headers as it is.
            this.stickyHeader.setModel(viewModel);
            this.header.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.header.setHandler(handler);
        }
        // The header bindings run after their variables have been set in this pass, so they see
        // the current model and handler.
        executeBindingsOn(header);
        executeBindingsOn(stickyHeader);
    }
}
