/*
 * Binds one gallery list row, made of a clickable root layout and an included list layout, to a
 * GalleryItemViewModel. Setting the view model, or a change in its isSelected or isInEditMode
 * observables, sets bits in mDirtyFlags. executeBindings re-reads only the covered values and
 * passes them to the included binding: selection, edit mode, FTP configuration, measurement
 * system, language and gallery item model. The included binding is then executed in the same pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.GlobalConstants;
import de.melledor.spo.hunting.connectivity.binding.CPBindingAdapterKt;
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GalleryItemViewModel;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public class ListviewConnectedProductsOverviewGalleryItemListBindingImpl extends ListviewConnectedProductsOverviewGalleryItemListBinding {

    /**
     * Declares one include: the list item layout goes inside the root view at index 0 and becomes
     * binding index 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"listview_connected_products_overview_gallery_item_list_layout"}, new int[] {1}, new int[] {de.melledor.spo.hunting.R.layout.listview_connected_products_overview_gallery_item_list_layout});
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
    public final ListviewConnectedProductsOverviewGalleryItemListLayoutBinding mboundView1;

    public ListviewConnectedProductsOverviewGalleryItemListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ListviewConnectedProductsOverviewGalleryItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ListviewConnectedProductsOverviewGalleryItemListLayoutBinding) bindings[1];
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        root.setTag(2131427809, this);
        // Replaces the initial -1 with the full-invalidation bit 0x8.
        invalidateAll();
    }

    /**
     * Bit 0x8 is contained in every mask tested in executeBindings, so assigning it alone covers
     * all values. The child is invalidated too.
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
     * Slot 0 is isSelected and slot 1 is isInEditMode. A whole-field change sets 0x1 or 0x2;
     * anything else returns false.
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
     * Handles slot 1 by setting bit 0x2.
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
     * Accepts only variable id 101. Bit 0x4 is contained in masks 0xd, 0xe and 0xc, so a new view
     * model re-reads everything.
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
     * The bits are 0x1 for isSelected, 0x2 for isInEditMode, 0x4 for a new view model and 0x8 for
     * full invalidation. Mask 0xd drives selection, 0xe edit mode, and 0xc the four plain
     * properties and the click. Example: a flip of isSelected alone gives bits 0x1, so only
     * setSelected is called before the child runs.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isSelected.get()
        boolean viewModelIsSelectedGet = false;
        // viewModel.isInEditMode
        ObservableBoolean viewModelIsInEditMode = null;
        // viewModel.ftpConfiguration
        ConnectedProductFtpConfiguration viewModelFtpConfiguration = null;
        // viewModel.measurementSystem
        MeasurementSystem viewModelMeasurementSystem = null;
        // viewModel.language
        GlobalConstants.Settings.AppLanguage viewModelLanguage = null;
        // viewModel.galleryItemModel
        ICPGalleryItemModel viewModelGalleryItemModel = null;
        // viewModel
        GalleryItemViewModel viewModel = this.mGalleryItemViewModel;
        // viewModel.isInEditMode.get()
        boolean viewModelIsInEditModeGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        // viewModel.isSelected
                        ObservableBoolean viewModelIsSelected = null;
                        if (viewModel != null) {
                            // read galleryItemViewModel.isSelected
                            viewModelIsSelected = viewModel.isSelected();
                        }
                        // Re-registers slot 0 for the current view model. A null view model drops
                        // the registration, and selection stays false.
                        updateRegistration(0, viewModelIsSelected);

                        if (viewModelIsSelected != null) {
                            // read galleryItemViewModel.isSelected.get()
                            viewModelIsSelectedGet = viewModelIsSelected.get();
                        }
                }
            // These four plain properties have no observable, so they are refreshed only on a new
            // view model or full invalidation. A null view model passes all four on as null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                            // read viewModel.ftpConfiguration
                            viewModelFtpConfiguration = viewModel.getFtpConfiguration();
                            // read viewModel.measurementSystem
                            viewModelMeasurementSystem = viewModel.getMeasurementSystem();
                            // read viewModel.language
                            viewModelLanguage = viewModel.getLanguage();
                            // read viewModel.galleryItemModel
                            viewModelGalleryItemModel = viewModel.getGalleryItemModel();
            }
                if ((dirtyFlags & 0xeL) != 0) {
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
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setFtpConfiguration(viewModelFtpConfiguration);
            this.mboundView1.setLanguage(viewModelLanguage);
            this.mboundView1.setMeasurementSystem(viewModelMeasurementSystem);
            this.mboundView1.setGalleryItemModel(viewModelGalleryItemModel);
            // Passes the root layout and the view model to setGalleryItemClick.
            CPBindingAdapterKt.setGalleryItemClick(this.mboundView0, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setInEditMode(viewModelIsInEditModeGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setSelected(viewModelIsSelectedGet);
        }
        // Executes the child's pending bindings now, so the row updates in this same pass.
        executeBindingsOn(this.mboundView1);
    }
}
