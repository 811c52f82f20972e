/*
 * Shows either the products section's title label or its content layout, depending on whether the
 * view model's product list is empty, and keeps that choice current by observing the list. Changes
 * only set bits in mDirtyFlags and request a rebind: 0x1 means the list changed, 0x2 a new view
 * model and 0x4 a full refresh. executeBindings takes the bits and reapplies visibility, and on a
 * full refresh it also sets the title hint.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.diary.viewmodels.DiaryBaseEntryViewModel;
import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class PartDiaryEditMyProductsBindingImpl extends PartDiaryEditMyProductsBinding {

    /**
     * Views located by resource id rather than by binding tag, each mapped to an index in the
     * array built by mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_label, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }

    /**
     * Maps the view tree into a five-slot array. The private constructor casts slots 1 to 3 into
     * the base class fields.
     */
    public PartDiaryEditMyProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PartDiaryEditMyProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.titleLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices, because both masks in executeBindings include it, so the
                // next pass reapplies both the hint and the visibility.
                mDirtyFlags = 0x4L;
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
        boolean variableSet;
        if (101 == variableId) {
            setViewModel((DiaryBaseEntryViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DiaryBaseEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so the list is fetched again from the new model and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the product list, is registered. A list change reports field id 0 and sets
        // 0x1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiaryBaseEntryViewModel viewModel = mViewModel;
        boolean viewModelProductViewModelsEmpty = false;
        // 0x7 covers all three bits, so any pending change rereads the list.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelProductViewModelsEmptyNot;

        if (viewModelDirtyFlags != 0) {
            ObservableArrayList<MyProductInfoViewModel> viewModelProductViewModels;
            if (viewModel != null) {
                viewModelProductViewModels = viewModel.getProductViewModels();
            }
            else {
                viewModelProductViewModels = null;
            }
            // Registered before use, so additions to or removals from the current list trigger
            // onFieldChange. With no model the list is null.
            updateRegistration(0, viewModelProductViewModels);
            if (viewModelProductViewModels != null) {
                // With a null list, isEmpty stays false, so titleLabel gets false and
                // contentLayout gets true. Example: a model with an empty list gives titleLabel
                // true and contentLayout false.
                viewModelProductViewModelsEmpty = viewModelProductViewModels.isEmpty();
            }
            viewModelProductViewModelsEmptyNot = !viewModelProductViewModelsEmpty;
        }
        else {
            viewModelProductViewModelsEmptyNot = false;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            TextView view = this.titleLabel;
            // The hint comes from a string resource and is set only on a full refresh.
            BindableAdapter.bindHintText(view, view.getResources().getString(2132020503));
        }
        // titleLabel and contentLayout always receive opposite flags.
        if (viewModelDirtyFlags != 0) {
            BindableAdapter.bindGoneUnless(this.titleLabel, viewModelProductViewModelsEmpty);
            BindableAdapter.bindGoneUnless(this.contentLayout, viewModelProductViewModelsEmptyNot);
        }
    }
}
