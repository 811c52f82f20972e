/*
 * Binds a filter row made of a single checkbox. The checkbox shows the category name and its
 * checked state follows the model's observable selected field. Clicking the checkbox calls toggle
 * on the current handler. The setters for model and handler, and the observer on the selected
 * field, each set their own dirty bit. executeBindings then refreshes only the parts that depend
 * on the bits that are set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.products.adapters.MPFilterAdapter;
import de.melledor.spo.hunting.products.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.products.models.IMyProductsCategoryName;
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel;
import de.melledor.spo.hunting.products.viewModels.MPFilterViewModel;

public class ListviewMyProductCategoryFilterBindingImpl extends ListviewMyProductCategoryFilterBinding implements OnClickListener.Listener {

    // Dirty bits: 0x1 selected field changed, 0x2 model, 0x4 handler, 0x8 full rebind.
    public long mDirtyFlags = -1L;
    /**
     * The one bound view; both the category name and the checked state are written to it.
     */
    @NonNull
    public final CheckBox mboundView1;
    /**
     * A single click callback created once in the constructor. It reads mHandler only at click
     * time, so swapping the handler needs no view update.
     */
    @Nullable
    public final OnClickListener mCallback4;

    public ListviewMyProductCategoryFilterBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // Maps two views: index 0 is the root frame and index 1 is the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ListviewMyProductCategoryFilterBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(2131427809, this);
        // Source id 1 is passed back to onCallbackClick, which does not look at it.
        mCallback4 = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first pass writes the name and checked state and
        // also attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 101 routes to setModel and id 42 to setHandler; any other id is reported as not set.
        if (101 == variableId) {
            setModel((MPFilterViewModel.FilterItemViewModel) variable);
        } else if (42 == variableId) {
            setHandler((MPFilterAdapter.FilterItemViewHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(@Nullable final MPFilterAdapter.FilterItemViewHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x4 is excluded from both masks in executeBindings, so a handler change alone
            // rewrites no view.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setModel(@Nullable final MPFilterViewModel.FilterItemViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MPFilterViewModel.FilterItemViewModel model = this.mModel;
        // Mask 0xb combines the field bit 0x1, the model bit 0x2 and the full bit 0x8. Example:
        // when only the selected field changes, the flags are 0x1; 0x1 & 0xb is nonzero, but 0x1 &
        // 0xa is zero, so only the checked state is refreshed.
        long dirtyFlagsJustUpdated = dirtyFlags & 0xbL;
        IMyProductsCategoryName categoryName = null;
        ObservableField<Boolean> modelSelected = null;
        boolean modelSelectedGet = false;
        Boolean modelSelectedO = null;

        if (dirtyFlagsJustUpdated != 0L) {
            // The category name is read only when the model changed or everything is invalidated,
            // because a selection change does not affect it.
            if ((dirtyFlags & 0xaL) != 0) {
                if (model != null) {
                    MyProductsCategoryModel category = model.getCategory();
                    if (category != null) {
                        categoryName = category.getName();
                    }
                }
            }
            if (model != null) {
                modelSelected = model.getSelected();
            }

            // Moves observer slot 0 onto the current model's selected field, which drops the old
            // model's field when the model is replaced. Passing null only unregisters.
            this.updateRegistration(0, modelSelected);
            if (modelSelected != null) {
                modelSelectedO = modelSelected.get();
            }

            // A null model, a null field or a null value all unbox to false, which leaves the
            // checkbox unchecked.
            modelSelectedGet = safeUnbox(modelSelectedO);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            MyProductsBindingAdapterKt.setCategoryName(this.mboundView1, categoryName);
        }
        if (dirtyFlagsJustUpdated != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, modelSelectedGet);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback4);
        }

    }

    @Override
    public final void onCallbackClick(final int sourceId) {
        final MPFilterAdapter.FilterItemViewHandler handler = this.mHandler;
        boolean handlerJavaLangObjectNull = false;


        // With no handler set, a click does nothing.
        handlerJavaLangObjectNull = (handler != null);
        if (handlerJavaLangObjectNull) {


            handler.toggle();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the selected field) with field id 0 marks bit 0x1. Returning true makes the
        // base class schedule a rebind, and any other change is ignored.
        if (localFieldId != 0) {
            return false;
        }

        ObservableField<Boolean> modelSelected = (ObservableField<Boolean>) object;
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

}
