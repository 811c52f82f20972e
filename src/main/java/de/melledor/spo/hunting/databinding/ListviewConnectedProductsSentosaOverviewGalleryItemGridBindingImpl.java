/*
 * Binds a grid gallery item that wraps an included product layout binding and feeds it values read
 * from one view model. Setting the view model marks bit 4. The model's selected and edit-mode
 * ObservableBooleans are registered in slots 0 and 1, and their changes come back through
 * onFieldChange as bits 1 and 2. executeBindings reads only the parts whose bits are set and
 * pushes them into the child binding. It then runs the child's pass at once, so parent and child
 * update together.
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
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryItemViewModel;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGalleryModel;

public class ListviewConnectedProductsSentosaOverviewGalleryItemGridBindingImpl extends ListviewConnectedProductsSentosaOverviewGalleryItemGridBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);

    static {
        // Registers the include at root index 0 with binding slot 1 and its layout resource.
        sIncludes.setIncludes(0, new String[]{"listview_connected_products_sentosa_overview_gallery_product_item_grid_layout"}, new int[]{1}, new int[]{2131624413});
    }

    /**
     * Bit 1 selected changed, 2 edit mode changed, 4 view model set, 8 full refresh; -1 marks all
     * of them before the first pass.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBinding productLayout;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ListviewConnectedProductsSentosaOverviewGalleryItemGridBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, sIncludes, null));
    }

    // Takes the views mapped once from the layout, including the nested product layout binding
    private ListviewConnectedProductsSentosaOverviewGalleryItemGridBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(view, component);
        // Slot 1 holds the binding of the included product layout, created during mapBindings.
        this.productLayout = (ListviewConnectedProductsSentosaOverviewGalleryProductItemGridLayoutBinding)bindings[1];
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
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SentosaGalleryItemViewModel model = this.viewModel;
        SentosaGalleryModel galleryModel = null;
        boolean editModeValue;
        boolean selectedValue;
        // Mask 15 means any input changed; when none did, the else branch sets both booleans to
        // false.
        if((dirtyFlags & 15L) != 0L) {
            // Mask 13 is 8|4|1: re-read selection on a full refresh, a new model or a change of
            // the observable itself.
            if((dirtyFlags & 13L) != 0L) {
                ObservableBoolean selectedObservable;
                if(model != null) {
                    selectedObservable = model.isSelected();
                } else {
                    selectedObservable = null;
                }

                // Points slot 0 at the model's current selected observable, so a later change
                // there calls onFieldChange with local id 0.
                this.updateRegistration(0, selectedObservable);
                if(selectedObservable != null) {
                    selectedValue = selectedObservable.get();
                } else {
                    selectedValue = false;
                }
            } else {
                selectedValue = false;
            }

            // Mask 14 is 8|4|2, the same pattern for edit mode, watched through slot 1.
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

            // Mask 12 is 8|4: the gallery model and the click handler depend only on the view
            // model, not on the two booleans.
            if((dirtyFlags & 12L) != 0L && model != null) {
                galleryModel = model.getGalleryModel();
            }
        } else {
            selectedValue = false;
            editModeValue = false;
        }

        if((dirtyFlags & 12L) != 0L) {
            // Hands the gallery model to the child and the view model to setGalleryItemClick on
            // the root; both receive null when no view model is set.
            this.productLayout.setGalleryModel(galleryModel);
            CPBindingAdapterKt.setGalleryItemClick(this.rootLayout, model);
        }

        if((dirtyFlags & 13L) != 0L) {
            // Example: the user selects the item, the observable fires with field id 0,
            // onFieldChange sets bit 1, and this pass reads true and forwards it to the child.
            this.productLayout.setSelected(selectedValue);
        }

        if((dirtyFlags & 14L) != 0L) {
            this.productLayout.setInEditMode(editModeValue);
        }

        // Runs the child's pending bindings now instead of waiting for its own scheduled pass.
        executeBindingsOn(this.productLayout);
    }

    /**
     * Marks the edit-mode bit when the edit-mode observable reports a whole-object change with
     * field id 0; any other field id leaves the flags alone.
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

        // Invalidates the child as well, so a full refresh redraws both layouts.
        this.productLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the selected observable and 1 the edit-mode observable, matching the
        // updateRegistration slots in executeBindings.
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
