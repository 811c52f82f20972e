/*
 * Drives the local gallery screen from a gallery view model and a separate loading flag. The list
 * is shown only when items exist and loading is false, the empty-gallery widget is shown when the
 * item list is empty, and the loading flag plus two model observables are forwarded to the
 * included layouts. Observer slots 0 to 5 map to dirty bits 1 to 32; bit 64 marks a new view model
 * and bit 128 a full refresh. Bits 256 and 512 live only inside executeBindings, where they carry
 * whether items are present.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryLocalViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsDelhiGalleryLocalBindingImpl
        extends FragmentConnectedProductsDelhiGalleryLocalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    static {
        // Four slots: the FrameLayout root at 0 and the three included layouts inside it at 1, 2
        // and 3. No other views are bound, so no id map is passed to mapBindings.
        INCLUDED_LAYOUTS =
                new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"widget_progress_bar",
                        "widget_connectivity_empty_gallery",
                        "layout_gallery_list_with_select_all"},
                new int[]{1, 2, 3}, new int[]{2131624661,
                        2131624640,
                        2131624364});
    }

    @Nullable
    public final WidgetConnectivityEmptyGalleryBinding
            mboundView2;

    /**
     * Pending-update bits, guarded by this instance's lock. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsDelhiGalleryLocalBindingImpl(
            @NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, INCLUDED_LAYOUTS, null));
    }

    private FragmentConnectedProductsDelhiGalleryLocalBindingImpl(
            View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (LayoutGalleryListWithSelectAllBinding) bindings[3],
                (WidgetProgressBarBinding) bindings[1]);
        if (this.listWithSelectAllBinding != null) {
            setContainedBinding(this.listWithSelectAllBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        // The empty-gallery widget has no field in the base class, so this binding keeps it here.
        this.mboundView2 = (WidgetConnectivityEmptyGalleryBinding) bindings[2];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        // registers this binding as the tag of the root view
        view.setTag(2131427809, this);
        // Sets bit 128 and schedules the first pass. That pass also sets the empty-gallery type.
        invalidateAll();
    }

    /**
     * Takes and clears the dirty bits, reads the model observables whose masks meet them, derives
     * list and empty-view visibility, and then pushes the values into the three included layouts.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableBoolean loadingObservable = this.mLoading;
        boolean loadingValue;
        CPGalleryBaseViewModel model = this.mViewModel;
        // 132 is 128 + 4, so the loading value is read only on a full refresh or a loading change.
        // Otherwise it stays false, and the progress bar is not touched either, because its update
        // uses the same mask.
        if ((dirtyFlags & 132L) != 0 && loadingObservable != null) {
            loadingValue = loadingObservable.get();
        } else {
            loadingValue = false;
        }
        ObservableBoolean selectAllChecked = null;
        ObservableArrayList mediaItems = null;
        boolean mediaItemsEmpty = false;
        boolean hasMediaItems = false;
        boolean notLoading = false;
        boolean listVisible = false;
        ObservableBoolean selectAllVisible = null;
        // 238 is 128 + 64 + 32 + 8 + 4 + 2, the union of every bit that leads to a view-model read
        // below.
        if ((dirtyFlags & 238L) != 0) {


            if ((dirtyFlags & 194L) != 0) {


                // The observable returned by getBusy is registered in slot 1 (bit 2) and later
                // handed to the list layout's setSelectAll.
                if (model != null) {
                    // read viewModel.selectAllChecked
                    selectAllChecked = model.getBusy();
                } else {
                    selectAllChecked = null;
                }
                updateRegistration(1, selectAllChecked);


            }
            if ((dirtyFlags & 200L) != 0) {


                if (model != null) {
                    // read viewModel.selectAllVisible
                    selectAllVisible = model.getSelectionMode();
                } else {
                    selectAllVisible = null;
                }
                updateRegistration(3, selectAllVisible);


            }

            // 228 adds the loading bit 4 to the item mask, so a loading change also recomputes the
            // list visibility, which depends on both values.
            if ((dirtyFlags & 228L) != 0) {


                if (model != null) {
                    // read viewModel.mediaItems
                    mediaItems = model.getSections();
                } else {
                    mediaItems = null;
                }
                updateRegistration(5, mediaItems);


                // A null list does not count as empty: hasMediaItems becomes true, the empty
                // widget stays hidden, and the list shows unless loading.
                if (mediaItems != null) {
                    mediaItemsEmpty = mediaItems.isEmpty();
                } else {
                    mediaItemsEmpty = false;
                }
                hasMediaItems = !mediaItemsEmpty;
                // Bits 512 and 256 are added only to the local copy, to record which branch was
                // taken. Bit 512 means items exist and triggers the loading read below.
                if ((dirtyFlags & 228L) != 0) {
                    if (hasMediaItems) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }
            }
        }
        // Loading is read here only when items exist. With no items, notLoading stays false and
        // the list hides whatever the loading state. For example, 3 items with loading false give
        // listVisible true, while 3 items during loading give false.
        if ((dirtyFlags & 512L) != 0) {


            // read !loading
            if (loadingObservable != null) {
                loadingValue = loadingObservable.get();
            }
            notLoading = !loadingValue;
        }
        if ((dirtyFlags & 228L) != 0) {


            listVisible = hasMediaItems ? notLoading : false;
        }
        if ((dirtyFlags & 228L) != 0) {
            BindableAdapter.bindGoneUnless(this.listWithSelectAllBinding.getRoot(), listVisible);
        }
        if ((dirtyFlags & 200L) != 0) {
            this.listWithSelectAllBinding.setHint(selectAllVisible);
        }
        if ((dirtyFlags & 194L) != 0) {
            this.listWithSelectAllBinding.setSelectAll(selectAllChecked);
        }
        if ((dirtyFlags & 224L) != 0) {
            // 224 leaves out the loading bit, so the empty widget changes only when the items, the
            // model or a full refresh change, never for loading alone.
            this.mboundView2.setVisible(mediaItemsEmpty);
        }
        if ((dirtyFlags & 128L) != 0) {
            // The empty-gallery type is a constant, so it is set only on a full refresh.
            this.mboundView2.setEmptyGalleryType(CPEmptyGalleryType.DelhiLocal);
        }
        if ((dirtyFlags & 132L) != 0) {
            this.progressBarBinding.setLoading(loadingValue);
        }
        // The included layouts run their own pending updates after receiving the values above.
        executeBindingsOn(this.progressBarBinding);
        executeBindingsOn(this.mboundView2);
        executeBindingsOn(this.listWithSelectAllBinding);
    }

    /**
     * Slots 1, 2, 3 and 5 are observables from the view model or from setLoading, and slots 0 and
     * 4 are the included progress and list bindings. Each accepts only field id 0, the whole-value
     * change, and marks bit 1 << slot.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                WidgetProgressBarBinding progressBinding = (WidgetProgressBarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableBoolean selectAllChecked = (ObservableBoolean) object;
                return onSelectAllCheckedChanged(fieldId);
            }
            case 2: {
                ObservableBoolean loadingObservable = (ObservableBoolean) object;
                return onLoadingChanged(fieldId);
            }
            case 3: {
                ObservableBoolean selectAllVisible = (ObservableBoolean) object;
                return onSelectAllVisibleChanged(fieldId);
            }
            case 4: {
                LayoutGalleryListWithSelectAllBinding listBinding = (LayoutGalleryListWithSelectAllBinding) object;
                return onSelectAllBindingChanged(fieldId);
            }
            case 5: {
                ObservableArrayList items = (ObservableArrayList) object;
                return onItemsChanged(fieldId);
            }
        }
        return false;
    }

    public final boolean onItemsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectAllBindingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectAllVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectAllCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of its three included layouts
     * has some, checking its own flags under the lock first.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.listWithSelectAllBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 128, a bit that every mask except the internal 256/512 contains. It
     * then invalidates all three included layouts and schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        this.progressBarBinding.invalidateAll();
        this.mboundView2.invalidateAll();
        this.listWithSelectAllBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Id 153 sets the view model and id 69 the loading flag, matching the ids each setter sends to
     * notifyPropertyChanged. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (153 == variableId) {
            setViewModel((CPDelhiGalleryLocalViewModel) variable);
            return true;
        }
        if (69 == variableId) {
            setLoading((ObservableBoolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the model and marks bit 64. The observables inside it are read and registered on
     * the next pass.
     */
    @Override
    public final void setViewModel(@Nullable CPDelhiGalleryLocalViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Unlike the view model, the loading flag is registered in slot 2 at once, which also drops
     * the observer on any previous flag. Bit 4 then refreshes the progress bar and the list
     * visibility.
     */
    @Override
    public final void setLoading(@Nullable ObservableBoolean loadingObservable) {
        updateRegistration(2, loadingObservable);
        this.mLoading = loadingObservable;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }
}
