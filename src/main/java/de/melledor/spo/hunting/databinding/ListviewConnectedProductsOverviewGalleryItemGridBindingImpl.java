/*
 * Binds one gallery grid cell, made of a clickable root layout and an included product grid
 * layout, to a GalleryItemViewModel. Setting the view model, or a change in its isSelected or
 * isInEditMode observables, sets bits in mDirtyFlags. executeBindings re-reads only the affected
 * values and forwards them to the included binding as selection, edit mode, gallery item model and
 * FTP configuration. The included binding is executed at the end of each pass, so its views show
 * the values just set.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;

public class ListviewConnectedProductsOverviewGalleryItemGridBindingImpl extends ListviewConnectedProductsOverviewGalleryItemGridBinding {

    /**
     * Declares one include: the product grid layout goes inside the root view at index 0 and
     * becomes binding index 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"listview_connected_products_overview_gallery_product_item_grid_layout"}, new int[] {1}, new int[] {de.melledor.spo.hunting.R.layout.listview_connected_products_overview_gallery_product_item_grid_layout});
    }
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Receives every value this binding computes; no view of the included layout is set here
     * directly.
     */
    @Nullable
    public final ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBinding mboundView1;

    public ListviewConnectedProductsOverviewGalleryItemGridBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ListviewConnectedProductsOverviewGalleryItemGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ListviewConnectedProductsOverviewGalleryProductItemGridLayoutBinding) bindings[1];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        root.setTag(2131427809, this);
        // Replaces the initial -1 with the full-invalidation bit 0x8, so the first pass reads
        // everything.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, which every mask in executeBindings (0xf, 0xd, 0xe, 0xc) contains. It
     * also invalidates the child and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or the child has dirty bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is isSelected and slot 1 is isInEditMode, as registered in executeBindings; a
     * whole-field change sets bit 0x1 or 0x2. Any other slot or field id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0: the whole observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeGalleryItemViewModelIsInEditMode(fieldId);
        }
        return false;
    }
    /**
     * Handles slot 1 the same way slot 0 is handled inline, by setting bit 0x2.
     */
    public final boolean onChangeGalleryItemViewModelIsInEditMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 101. Storing the view model sets bit 0x4, which all masks contain,
     * so every value is re-read on the next pass.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            this.mGalleryItemViewModel = (GalleryItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bits are 0x1 when isSelected changed, 0x2 when isInEditMode changed, 0x4 for a new view
     * model and 0x8 for full invalidation. Mask 0xd drives selection, 0xe edit mode, and 0xc the
     * model, the FTP configuration and the click. Example: if only isInEditMode flips, the bits
     * are 0x2, so only edit mode is re-read and passed on.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isInEditMode.get()
        boolean viewModelIsInEditModeGet = false;
        // viewModel.isSelected.get()
        boolean viewModelIsSelectedGet = false;
        // viewModel.ftpConfiguration
        ConnectedProductFtpConfiguration viewModelFtpConfiguration = null;
        // viewModel.galleryItemModel
        ICPGalleryItemModel viewModelGalleryItemModel = null;
        // viewModel
        GalleryItemViewModel viewModel = this.mGalleryItemViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        // viewModel.isSelected
                        ObservableBoolean viewModelIsSelected = null;
                        if (viewModel != null) {
                            // read galleryItemViewModel.isSelected
                            viewModelIsSelected = viewModel.isSelected();
                        }
                        // Re-registers slot 0 on each view model change. A null view model drops
                        // the registration, and selection is passed on as false.
                        updateRegistration(0, viewModelIsSelected);

                        if (viewModelIsSelected != null) {
                            // read galleryItemViewModel.isSelected.get()
                            viewModelIsSelectedGet = viewModelIsSelected.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        // viewModel.isInEditMode
                        ObservableBoolean viewModelIsInEditMode = null;
                        if (viewModel != null) {
                            // read galleryItemViewModel.isInEditMode
                            viewModelIsInEditMode = viewModel.isInEditMode();
                        }
                        // Same for slot 1: without a view model, edit mode is passed on as false.
                        updateRegistration(1, viewModelIsInEditMode);

                        if (viewModelIsInEditMode != null) {
                            // read galleryItemViewModel.isInEditMode.get()
                            viewModelIsInEditModeGet = viewModelIsInEditMode.get();
                        }
                }
            // Plain properties are read only on a new view model or full invalidation, since no
            // observable reports their changes. A null view model passes both on as null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                            // read viewModel.ftpConfiguration
                            viewModelFtpConfiguration = viewModel.getFtpConfiguration();
                            // read viewModel.galleryItemModel
                            viewModelGalleryItemModel = viewModel.getGalleryItemModel();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setGalleryItemModel(viewModelGalleryItemModel);
            this.mboundView1.setFtpConfiguration(viewModelFtpConfiguration);
            // Passes the root layout and the view model to setGalleryItemClick.
            CPBindingAdapterKt.setGalleryItemClick(this.mboundView0, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The primitive is boxed to fit the child's Boolean setter.
            this.mboundView1.setSelected(viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setInEditMode(viewModelIsInEditModeGet);
        }
        // Executes the child's pending bindings now, so it updates in this same pass.
        executeBindingsOn(this.mboundView1);
    }
}
