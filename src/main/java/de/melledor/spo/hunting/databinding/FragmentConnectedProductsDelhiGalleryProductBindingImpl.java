/*
 * Binds a gallery fragment layout to a CPDelhiGalleryProductViewModel. The layout is a root
 * FrameLayout holding three included layouts: a progress widget, an empty-gallery widget and a
 * list with select-all. Setting the view model, or a change reported by one of its observables,
 * sets bits in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the values whose bits are set, and re-registers
 * for their changes. It then pushes the results into the included bindings and lets each of them
 * run its own bindings. The section list and the progress state together decide whether the list
 * or the empty gallery is visible.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;

public class FragmentConnectedProductsDelhiGalleryProductBindingImpl extends FragmentConnectedProductsDelhiGalleryProductBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        // Four binding slots: slot 0 is the root FrameLayout, and the three included layouts sit
        // inside it at slots 1, 2 and 3, in the same order as the name and layout arrays.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"widget_progress_bar", "widget_connectivity_empty_gallery", "layout_gallery_list_with_select_all"},
            new int[] {1, 2, 3},
            new int[] {R.layout.widget_progress_bar, R.layout.widget_connectivity_empty_gallery, R.layout.layout_gallery_list_with_select_all});
    }
    /**
     * Included progress widget from slot 1; executeBindings passes it the is-progress flag through
     * setFailed.
     */
    @Nullable
    public final de.melledor.spo.hunting.databinding.WidgetProgressBarBinding mboundView01;
    /**
     * Included empty-gallery widget from slot 2; its root visibility is toggled on each pass, and
     * its gallery type is set on full invalidation.
     */
    @Nullable
    public final de.melledor.spo.hunting.databinding.WidgetConnectivityEmptyGalleryBinding mboundView02;

    public FragmentConnectedProductsDelhiGalleryProductBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated view tree and fills a four-element array by slot, which
        // the private constructor then casts into fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, null));
    }
    private FragmentConnectedProductsDelhiGalleryProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull java.lang.Object[] bindings) {
        // Slot 3, the list layout, is handed to the base class, which stores it as
        // listWithSelectAllBinding; each included binding found is registered as contained so it
        // rebinds along with this one.
        super(bindingComponent, view, ((de.melledor.spo.hunting.databinding.LayoutGalleryListWithSelectAllBinding) bindings[3]));
        if (this.listWithSelectAllBinding != null) {
            setContainedBinding(this.listWithSelectAllBinding);
        }
        this.mboundView01 = (de.melledor.spo.hunting.databinding.WidgetProgressBarBinding) bindings[1];
        if (this.mboundView01 != null) {
            setContainedBinding(mboundView01);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView02 = (de.melledor.spo.hunting.databinding.WidgetConnectivityEmptyGalleryBinding) bindings[2];
        if (this.mboundView02 != null) {
            setContainedBinding(mboundView02);
        }
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; without it no value reaches the views until something
        // changes.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x40 instead of ORing into them. That is enough because 0x40
     * is part of every mask tested in executeBindings, so every value is re-read. Each included
     * binding is invalidated as well before one rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        listWithSelectAllBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when any of the three included
     * bindings still has some; checking stops at the first hit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (listWithSelectAllBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 153 is known here and goes to setViewModel; any other id returns false and
     * nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x20, which appears in every mask in executeBindings. The next
     * pass therefore re-reads every observable from the new model, or sets them all to null when
     * the model is null.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The flags are touched only under this lock because change callbacks and the bind pass
        // may run on different threads.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Dispatches a change by the slot number its observable was registered with. Slot 0 (selection
     * mode) sets 0x1, slot 1 (busy) sets 0x2, slot 2 (progress state) sets 0x4, slot 3 sets 0x8,
     * and slot 4 (section list) sets 0x10. Only a BR._all notification marks the binding dirty;
     * any other field id, or an unknown slot, returns false and schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return onChangeViewModelBusy(fieldId);
            }
            case 2: {
                return onChangeViewModelProgressState(fieldId);
            }
            case 3: {
                return onChangeViewModelSelectAllBinding(fieldId);
            }
            case 4: {
                return onChangeViewModelSectionList(fieldId);
            }
        }
        return false;
    }
    /**
     * Shared pattern of the four handlers here: OR one bit in under the lock and return true, so
     * the library requests a rebind.
     */
    public final boolean onChangeViewModelProgressState(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSelectAllBinding(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelBusy(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSectionList(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while the views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPDelhiGalleryProductViewModel viewModel = mViewModel;
        ObservableBoolean viewModelSelectAllFlag;
        ObservableBoolean viewModelBusy;
        boolean viewModelProgressStateIsProgress;
        boolean viewModelSectionListIsEmpty;
        ProgressState viewModelProgressStateGet;
        ObservableField<ProgressState> progressState;

        // 0x77 is the union of the full-invalidation bit 0x40, the model bit 0x20 and the
        // observable bits 0x1, 0x2, 0x4 and 0x10; if none of them is set, nothing below needs
        // re-reading.
        if ((dirtyFlags & 0x77L) != 0L) {
            // 0x61 = 0x40 | 0x20 | 0x1: the selection mode is re-read when everything, the model
            // or that observable changed.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    viewModelSelectAllFlag = viewModel.getSelectionMode();
                } else {
                    viewModelSelectAllFlag = null;
                }
                // Re-registers slot 0 to the current observable so its later changes come back
                // through onFieldChange; registering null drops the old listener.
                updateRegistration(0, viewModelSelectAllFlag);
            } else {
                viewModelSelectAllFlag = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                if (viewModel != null) {
                    viewModelBusy = viewModel.getBusy();
                } else {
                    viewModelBusy = null;
                }
                updateRegistration(1, viewModelBusy);
            } else {
                viewModelBusy = null;
            }
            // 0x64 covers the progress state; a null model or a null field gives a null state,
            // which counts as not in progress.
            if ((dirtyFlags & 0x64L) != 0L) {
                if (viewModel != null) {
                    progressState = viewModel.getProgressState();
                } else {
                    progressState = null;
                }
                updateRegistration(2, progressState);
                if (progressState != null) {
                    viewModelProgressStateGet = progressState.get();
                } else {
                    viewModelProgressStateGet = null;
                }
                viewModelProgressStateIsProgress = viewModelProgressStateGet == ProgressState.Progress;
            } else {
                progressState = null;
                viewModelProgressStateGet = null;
                viewModelProgressStateIsProgress = false;
            }
            // 0x74 adds the section-list bit 0x10 to the progress bits, because list visibility
            // depends on both values.
            if ((dirtyFlags & 0x74L) != 0L) {
                ObservableArrayList<GallerySectionViewModel> viewModelSectionList;
                if (viewModel != null) {
                    viewModelSectionList = viewModel.getSections();
                } else {
                    viewModelSectionList = null;
                }
                updateRegistration(4, viewModelSectionList);
                // A null section list is treated as not empty, so the list stays eligible to show
                // and the empty gallery stays hidden.
                if (viewModelSectionList != null) {
                    viewModelSectionListIsEmpty = viewModelSectionList.isEmpty();
                } else {
                    viewModelSectionListIsEmpty = false;
                }
                if ((dirtyFlags & 0x74L) != 0L) {
                    // Local branch bits: 0x400 and 0x1000 mark an empty list, and 0x200 and 0x800
                    // a non-empty one. They exist only in the local copy and steer the second
                    // stage below.
                    if (viewModelSectionListIsEmpty) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                viewModelSectionListIsEmpty = false;
            }
        } else {
            viewModelSelectAllFlag = null;
            viewModelBusy = null;
            progressState = null;
            viewModelSectionListIsEmpty = false;
            viewModelProgressStateIsProgress = false;
            viewModelProgressStateGet = null;
        }

        // the empty gallery is only shown while nothing is loading
        boolean showEmptyGallery;
        // 0xc00 is set whenever the section-list stage above ran. Progress state is fetched and
        // registered again here because, when only the section list changed, the 0x64 stage was
        // skipped and its locals are null or false.
        if ((dirtyFlags & 0xc00L) != 0L) {
            if (viewModel != null) {
                progressState = viewModel.getProgressState();
            }
            updateRegistration(2, progressState);
            ProgressState state = progressState != null ? progressState.get() : viewModelProgressStateGet;
            // The progress flag is recomputed only for a non-empty list; an empty list hides the
            // list regardless of progress.
            if ((dirtyFlags & 0x800L) != 0L) {
                viewModelProgressStateIsProgress = state == ProgressState.Progress;
            }
            // Example: an empty list while the state is Progress gives false, and an empty list
            // once the state is anything else gives true. Any non-empty list gives false, since
            // 0x400 is clear.
            showEmptyGallery = (dirtyFlags & 0x400L) != 0L && state != ProgressState.Progress;
        } else {
            showEmptyGallery = false;
        }

        int listVisibility;
        int emptyGalleryVisibility;
        if ((dirtyFlags & 0x74L) != 0L) {
            if (!viewModelSectionListIsEmpty) {
                showEmptyGallery = false;
            }
            // Worked cases: an empty list hides the list whatever the state, and a non-empty list
            // in Progress hides it too. Only a non-empty list outside Progress is shown.
            boolean hideList = viewModelSectionListIsEmpty || viewModelProgressStateIsProgress;
            if ((dirtyFlags & 0x74L) != 0L) {
                dirtyFlags |= showEmptyGallery ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x74L) != 0L) {
                dirtyFlags |= hideList ? 0x4000L : 0x2000L;
            }
            listVisibility = hideList ? View.GONE : View.VISIBLE;
            emptyGalleryVisibility = showEmptyGallery ? View.VISIBLE : View.GONE;
        } else {
            emptyGalleryVisibility = 0;
            listVisibility = 0;
        }

        // Both visibilities are applied together, so the list and the empty gallery switch in the
        // same pass.
        if ((dirtyFlags & 0x74L) != 0) {
            this.listWithSelectAllBinding.getRoot().setVisibility(listVisibility);
            this.mboundView02.getRoot().setVisibility(emptyGalleryVisibility);
        }
        // The selection-mode observable goes to the list's hint variable, the busy observable to
        // its select-all variable, and the is-progress flag to the progress widget's failed
        // variable.
        if ((dirtyFlags & 0x61L) != 0) {
            this.listWithSelectAllBinding.setHint(viewModelSelectAllFlag);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.listWithSelectAllBinding.setSelectAll(viewModelBusy);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView01.setFailed(viewModelProgressStateIsProgress);
        }
        // 0x40 comes only from invalidateAll, so the empty-gallery type is a constant set once per
        // full invalidation, not on model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView02.setEmptyGalleryType(de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType.DelhiProduct);
        }
        // Included bindings run after their variables were set above, so they see this pass's
        // values.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
        executeBindingsOn(this.listWithSelectAllBinding);
    }
    // bit set of the bindings that still have to be applied
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
