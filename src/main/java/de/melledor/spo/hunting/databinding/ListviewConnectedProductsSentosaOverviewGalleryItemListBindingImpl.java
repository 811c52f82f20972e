/*
 * Binds a list gallery item that wraps an included list layout binding. It forwards selection,
 * edit mode, gallery model, measurement system and language from one view model to the child.
 * Setting the view model marks bit 4. The selected and edit-mode ObservableBooleans are watched in
 * slots 0 and 1, and their changes arrive through onFieldChange as bits 1 and 2. executeBindings
 * reads only what the set bits require, sets the child's values, then runs the child's pass at
 * once.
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
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemViewModel;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public class ListviewConnectedProductsSentosaOverviewGalleryItemListBindingImpl extends ListviewConnectedProductsSentosaOverviewGalleryItemListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        // Registers the included list layout at root index 0, with its binding going to slot 1.
        sIncludes.setIncludes(0, new String[]{"listview_connected_products_sentosa_overview_gallery_item_list_layout"}, new int[]{1}, new int[]{2131624412});
    }

    /**
     * Bit 1 selected changed, 2 edit mode changed, 4 view model set, 8 full refresh; -1 marks all
     * of them before the first pass.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBinding productLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ListviewConnectedProductsSentosaOverviewGalleryItemListBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, sIncludes, null));
    }

    // Takes the views mapped once from the layout, including the nested list layout binding
    private ListviewConnectedProductsSentosaOverviewGalleryItemListBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, component);
        // Slot 1 holds the included list layout binding created by mapBindings.
        this.productLayout = (ListviewConnectedProductsSentosaOverviewGalleryItemListLayoutBinding)bindings[1];
        // Registers this binding as the container of the included one
        if(this.productLayout != null) {
            // Ties the child to this binding so its rebinds run through the parent.
            setContainedBinding(this.productLayout);
        }
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        view.setTag(2131427809, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        if(101 == variableId) {
            this.viewModel = (SentosaGalleryItemViewModel)value;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(101);
            this.requestRebind();
            handled = true;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SentosaGalleryItemViewModel model = this.viewModel;
        GlobalConstants.Settings.AppLanguage language = null;
        boolean selectedValue;
        boolean editModeValue;
        SentosaGalleryModel galleryModel;
        MeasurementSystem measurementSystem;
        // Mask 15 means any input changed; when none did, the else branch nulls the model parts
        // and sets both booleans to false.
        if((dirtyFlags & 15L) != 0L) {
            // Mask 13 is 8|4|1: re-read selection on a full refresh, a new model or a change of
            // the observable.
            if((dirtyFlags & 13L) != 0L) {
                ObservableBoolean selectedObservable;
                if(model != null) {
                    selectedObservable = model.isSelected();
                } else {
                    selectedObservable = null;
                }

                // Points slot 0 at the current selected observable; with a null model nothing is
                // watched there and selection reads false.
                this.updateRegistration(0, selectedObservable);
                if(selectedObservable != null) {
                    selectedValue = selectedObservable.get();
                } else {
                    selectedValue = false;
                }
            } else {
                selectedValue = false;
            }

            // Mask 14 is 8|4|2: the same pattern for edit mode, watched through slot 1.
            if((dirtyFlags & 14L) != 0L) {
                ObservableBoolean editModeObservable;
                if(model != null) {
                    editModeObservable = model.isInEditMode();
                } else {
                    editModeObservable = null;
                }

                this.updateRegistration(1, editModeObservable);
                if(editModeObservable != null) {
                    editModeValue = editModeObservable.get();
                } else {
                    editModeValue = false;
                }
            } else {
                editModeValue = false;
            }

            // Mask 12 is 8|4. The three model-derived values are read together only when the view
            // model itself changed or all was invalidated. For example, flags 1 from a selection
            // change give 1 & 12 = 0, so the model getters are skipped.
            if((dirtyFlags & 12L) != 0L && model != null) {
                measurementSystem = model.getMeasurementSystem();
                galleryModel = model.getGalleryModel();
                // Language is set only here, so it stays null whenever the model is null or mask
                // 12 misses.
                language = model.getLanguage();
            } else {
                measurementSystem = null;
                galleryModel = null;
            }
        } else {
            measurementSystem = null;
            galleryModel = null;
            selectedValue = false;
            editModeValue = false;
        }

        // Edit mode and selection go to the child before the model data; each is sent only when
        // its own mask matched.
        if((dirtyFlags & 14L) != 0L) {
            this.productLayout.setInEditMode(editModeValue);
        }

        if((dirtyFlags & 13L) != 0L) {
            this.productLayout.setSelected(selectedValue);
        }

        if((dirtyFlags & 12L) != 0L) {
            // Language, measurement system and gallery model are sent together, so the child sees
            // a consistent set from one view model.
            this.productLayout.setLanguage(language);
            this.productLayout.setMeasurementSystem(measurementSystem);
            this.productLayout.setGalleryModel(galleryModel);
            CPBindingAdapterKt.setGalleryItemClick(this.rootLayout, model);
        }

        // Runs the child's pending bindings now, so the child's views match this pass.
        executeBindingsOn(this.productLayout);
    }

    /**
     * Marks the edit-mode bit only for a whole-object change with field id 0, which is how
     * ObservableBoolean reports a new value.
     */
    public final boolean onEditModeChanged(int fieldId) {
        boolean changed = false;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        }

        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also reports pending work when only the included child has unbound changes.
        return this.productLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // Invalidates the child too, so a full refresh redraws the whole item.
        this.productLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the updateRegistration slots for selection and edit mode.
        switch(localFieldId) {
            case 0:
                // Selection state changed
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return this.onEditModeChanged(fieldId);
            default:
                return false;
        }
    }
}
