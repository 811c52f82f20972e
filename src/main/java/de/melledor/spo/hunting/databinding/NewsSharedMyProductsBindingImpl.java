/*
 * Binds the product news cell to a NewsFeedProductCellViewModel through three included child
 * bindings. Setters and child callbacks only mark bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits under the lock, and when the view model or a full invalidate
 * is pending, it hands the view model to the social and profile children and the model's product
 * cell to the list child. It then runs each child's pending bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.news.viewmodels.NewsFeedProductCellViewModel;
import de.melledor.spo.hunting.products.viewModels.cell.MPCellViewModel;

public class NewsSharedMyProductsBindingImpl extends NewsSharedMyProductsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: ConstraintLayouts at 0 and 1, and the profile name, read-only product list
        // and social menu bindings at 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"widget_news_profile_name", "listview_my_product_readonly", "widget_news_social_menu"},
            new int[] {2, 3, 4},
            new int[] {R.layout.widget_news_profile_name, R.layout.listview_my_product_readonly,
                R.layout.widget_news_social_menu});
    }

    public NewsSharedMyProductsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private NewsSharedMyProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetNewsSocialMenuBinding) bindings[4]
            , (WidgetNewsProfileNameBinding) bindings[2]
            , (ListviewMyProductReadonlyBinding) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Children are registered in a different order from their slots; the constructor's casts,
        // not this order, decide which slot each field gets.
        setContainedBinding(this.listviewMyProductBinding);
        setContainedBinding(this.profileNameBinding);
        setContainedBinding(this.socialMenuBinding);
        setRootTag(root);
        // The full invalidate replaces the all-ones start value of mDirtyFlags with 0x10, so the
        // first bind runs the guarded setters.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        profileNameBinding.invalidateAll();
        listviewMyProductBinding.invalidateAll();
        socialMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileNameBinding.hasPendingBindings()) {
            return true;
        }
        if (listviewMyProductBinding.hasPendingBindings()) {
            return true;
        }
        if (socialMenuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 101 is the only one accepted; an object of another type throws
        // ClassCastException at the cast.
        if (101 == variableId) {
            this.mViewModel = (NewsFeedProductCellViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(101);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In this cell, slot 1 maps to the profile name (0x2) and slot 2 to the social menu (0x4),
        // unlike the other news cells; keep these in step with the flag mapping below.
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
                return onChangeProfileName(fieldId);
            case 2 :
                return onChangeSocialMenu(fieldId);
        }
        return false;
    }
    public final boolean onChangeProfileName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSocialMenu(int fieldId) {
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
            // Copying and clearing under the lock ensures a change during the bind sets new bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsFeedProductCellViewModel viewModel = mViewModel;
        MPCellViewModel listviewMyProductModel = null;

        // Example: after setVariable the bits are 0x8, and 0x8 & 0x18 = 0x8, so the product cell
        // is read; a lone 0x4 from the social menu gives 0, and no child model changes.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productCell
                    listviewMyProductModel = viewModel.getProductCell();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.socialMenuBinding.setViewModel(viewModel);
            this.profileNameBinding.setViewModel(viewModel);
            this.listviewMyProductBinding.setModel(listviewMyProductModel);
        }
        // Runs every child's own pending bindings whether or not the setters above ran.
        executeBindingsOn(profileNameBinding);
        executeBindingsOn(listviewMyProductBinding);
        executeBindingsOn(socialMenuBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listviewMyProduct
        flag 1 (0x2L): profileName
        flag 2 (0x4L): socialMenu
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
