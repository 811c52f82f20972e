/*
 * Binds a DeviceMediaPickerViewModel to a layout with a result RecyclerView and an included
 * empty-gallery widget, and switches between the two by whether the view model's item list is
 * empty. setViewModel, list changes reported through onFieldChange, and invalidateAll each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the object lock and refreshes only the views that the set bits touch. The included widget's
 * variables are set first, and its own pending bindings run at the end of each pass.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.models.singapur.presentation.SingapurMediaGalleryItemViewModel;
import de.melledor.spo.hunting.diary.viewmodels.DeviceMediaPickerViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ActivityDeviceMediaPickerBindingImpl extends ActivityDeviceMediaPickerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized for the three binding slots that mapBindings fills; the empty-gallery layout is
        // included in the root at slot 0, and its binding is stored in slot 2.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0,
                new String[]{"widget_connectivity_empty_gallery"},
                new int[]{2},
                new int[]{R.layout.widget_connectivity_empty_gallery});
        sIncludes = includes;
    }

    /**
     * Bit 0x1 marks a change of the observed item list, 0x2 a new view model and 0x4 a full
     * refresh; zero means the views are current.
     */
    public long mDirtyFlags;
    @Nullable
    public final WidgetConnectivityEmptyGalleryBinding emptyGalleryBinding;

    public ActivityDeviceMediaPickerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns three slots: the root FrameLayout at 0, the result list at 1 and the
        // included empty-gallery binding at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ActivityDeviceMediaPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the lookup tag that let mapBindings find this view, now that it is held in a
        // field.
        this.resultList.setTag(null);
        this.emptyGalleryBinding = (WidgetConnectivityEmptyGalleryBinding) bindings[2];
        if (this.emptyGalleryBinding != null) {
            // Makes this binding the container of the include, so rebind requests from the include
            // are routed through this binding.
            setContainedBinding(this.emptyGalleryBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included widget also counts, even when this binding's own flags are
        // clear.
        if (this.emptyGalleryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.emptyGalleryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceMediaPickerViewModel viewModel = this.mViewModel;
        boolean viewModelItemsIsEmpty = false;
        boolean viewModelItemsIsEmpty1;
        // Mask 0x7 covers all three bits, so a list change, a new view model or a full refresh
        // each re-read the list.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableArrayList<SingapurMediaGalleryItemViewModel> viewModelItems;
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
            } else {
                viewModelItems = null;
            }
            // Moves the listener in slot 0 to the current list, or drops it when there is no view
            // model or list, so that later list edits reach onFieldChange.
            updateRegistration(0, viewModelItems);
            if (viewModelItems != null) {
                viewModelItemsIsEmpty = viewModelItems.isEmpty();
            }
            // Example: an empty list gives true here, so the empty-gallery widget gets true, and
            // after the flip below the list gets false; a null view model or list leaves isEmpty
            // false, so the gallery widget gets false and the list gets true.
            viewModelItemsIsEmpty1 = viewModelItemsIsEmpty;

            // the list is shown only while there are items
            viewModelItemsIsEmpty = !viewModelItemsIsEmpty;
        } else {
            viewModelItemsIsEmpty1 = false;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindableAdapter.bindGoneUnless(this.resultList, viewModelItemsIsEmpty);
            this.emptyGalleryBinding.setVisible(viewModelItemsIsEmpty1);
        }

        // The gallery type is a constant, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.emptyGalleryBinding.setEmptyGalleryType(CPEmptyGalleryType.SingapurLocal);
        }
        // Runs the include's pending bindings now, so the values just set on it appear in this
        // same pass.
        executeBindingsOn(this.emptyGalleryBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableArrayList) object, fieldId);
            default:
                return false;

        }
    }

    private boolean onChangeViewModelItems(ObservableArrayList viewModelItems, int fieldId) {
        // List notifications arrive with field id 0; returning true after marking bit 0x1 makes
        // the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int propertyID, @Nullable Object value) {
        boolean viewModelChanged = true;
        // Only variable id 153 is accepted; any other id returns false and changes nothing.
        if (153 == propertyID) {
            setViewModel((DeviceMediaPickerViewModel) value);
        } else {
            viewModelChanged = false;
        }
        return viewModelChanged;
    }

    @Override
    public final void setViewModel(@Nullable DeviceMediaPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Besides notifying listeners of id 153, the scheduled rebind sees bit 0x2 and so
        // re-registers and re-reads the new view model's item list.
        notifyPropertyChanged(153);
        requestRebind();
    }


}
