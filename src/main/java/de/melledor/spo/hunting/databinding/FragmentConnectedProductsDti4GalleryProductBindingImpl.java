/*
 * Drives a product-gallery screen from three observed sources: a fetch progress state (slot 1), a
 * download progress state (slot 0) and the view model's sections list (slot 2). executeBindings
 * clears dirtyFlags and derives bits from whether the fetch is in progress and whether the list is
 * empty. It uses those bits to decide which of the download state, the list visibility and the
 * placeholder to recompute. showProgress, true while either command is in Progress, goes to the
 * progress bar's setFailed. The list is shown only while neither command is in progress. The
 * placeholder is shown only for an empty list with no download running.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryProductViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsDti4GalleryProductBindingImpl extends FragmentConnectedProductsDti4GalleryProductBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    // Pending changes, one bit per observed source
    public long dirtyFlags = -1L;

    @Nullable
    public final WidgetProgressBarBinding progressBar;
    @Nullable
    public final WidgetConnectivityEmptyGalleryBinding emptyGallery;

    static {
        // Same four-slot layout as the local gallery: root 0, recycler 1, progress-bar include 2,
        // empty-gallery include 3.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"widget_progress_bar", "widget_connectivity_empty_gallery"}, new int[]{2, 3},
                new int[]{R.layout.widget_progress_bar, R.layout.widget_connectivity_empty_gallery});
    }

    public FragmentConnectedProductsDti4GalleryProductBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 4, INCLUDED_LAYOUTS, null));
    }

    // Views and included bindings are mapped once and handed in here
    private FragmentConnectedProductsDti4GalleryProductBindingImpl(View view, DataBindingComponent component, Object[] os) {
        super(component, view, (RecyclerView) os[1]);
        progressBar = (WidgetProgressBarBinding) os[2];
        setContainedBinding(progressBar);
        ((FrameLayout) os[0]).setTag(null);
        emptyGallery = (WidgetConnectivityEmptyGalleryBinding) os[3];
        setContainedBinding(emptyGallery);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBoundTag, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean showEmpty = false;
        boolean isProgress;
        boolean isNotProgress;
        boolean empty;
        long flags;
        CPDti4GalleryProductViewModel cPDti4GalleryProductViewModel;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        cPDti4GalleryProductViewModel = mViewModel;

        // 31 is any input bit. 27, every bit except the list bit, governs the fetch state; 29,
        // every bit except the fetch bit, governs the list.
        if ((flags & 31) != 0) {
            if ((flags & 27) != 0) {
                RxCommandProgress commandProgress = null;
                if (cPDti4GalleryProductViewModel != null) {
                    commandProgress = cPDti4GalleryProductViewModel.getFetchP();
                }

                // With no model or no fetch command the state is null, which counts as not in
                // Progress.
                ObservableField progressStateField = commandProgress != null ? commandProgress.progressState : null;
                updateRegistration(1, progressStateField);
                ProgressState progressState = progressStateField != null ? (ProgressState) progressStateField.get() : null;
                isNotProgress = ProgressState.Progress != progressState;
                isProgress = ProgressState.Progress == progressState;
                if ((flags & 27) != 0) {
                    // Derived bits: 0x400 means the fetch is idle and 0x200 in progress; 0x40
                    // means in progress and 0x20 idle. So 0x20 and 0x400 both mark an idle fetch.
                    flags |= isNotProgress ? 0x400L : 0x200L;
                }
                if ((flags & 27) != 0) {
                    flags |= isProgress ? 0x40L : 0x20L;
                }
            } else {
                isProgress = false;
                isNotProgress = false;
            }

            if ((flags & 29) != 0) {
                ObservableArrayList<GallerySectionViewModel> sections = cPDti4GalleryProductViewModel != null ? cPDti4GalleryProductViewModel.getSections() : null;
                updateRegistration(2, sections);
                // A null list counts as not empty.
                empty = sections != null ? sections.isEmpty() : false;
                if ((flags & 29) != 0) {
                    // 0x100 marks an empty list and 0x80 a non-empty one.
                    flags |= empty ? 0x100L : 0x80L;
                }
            } else {
                empty = false;
            }
        } else {
            isProgress = false;
            empty = false;
            isNotProgress = false;
        }

        boolean isDownloading;
        boolean notDownloading;
        boolean showList;

        // 1312 is 0x400 | 0x100 | 0x20. The download state is read, and registered in slot 0, only
        // when the fetch is idle or the list is empty.
        if ((flags & 1312) != 0) {
            RxCommandProgress commandProgress = cPDti4GalleryProductViewModel != null ? cPDti4GalleryProductViewModel.getDownlP() : null;
            ObservableField progressStateField = commandProgress != null ? commandProgress.progressState : null;
            updateRegistration(0, progressStateField);
            ProgressState progressState = progressStateField != null ? (ProgressState) progressStateField.get() : null;

            // 288 is 0x100 | 0x20; notDownloading is computed only for an empty list, bit 256.
            if ((flags & 288) != 0) {
                isDownloading = ProgressState.Progress == progressState;
                if ((flags & 256) != 0) {
                    notDownloading = !isDownloading;
                } else {
                    notDownloading = false;
                }
            } else {
                isDownloading = false;
                notDownloading = false;
            }
            // The list needs the fetch-idle bit 0x400 and a download state that is not Progress.
            showList = (flags & 1024) != 0 && ProgressState.Progress != progressState;
        } else {
            showList = false;
            isDownloading = false;
            notDownloading = false;
        }

        boolean showProgress;
        // Example: fetch idle, download in Progress, sections non-empty. Bits 0x400, 0x20 and 0x80
        // are set, isDownloading is true, showList is false and showProgress is true.
        if ((flags & 27) != 0) {
            showProgress = isProgress ? true : isDownloading;
            if (!isNotProgress) {
                showList = false;
            }
        } else {
            showList = false;
            showProgress = false;
        }

        // Example: only the list changed and it is now empty. flags becomes 0x4 | 0x100, the fetch
        // block is skipped and the download state is read. showEmpty is true unless a download
        // runs, and the progress bar and recycler are left unchanged.
        if ((flags & 29) != 0 && empty) {
            showEmpty = notDownloading;
        }

        if ((flags & 27) != 0) {
            progressBar.setFailed(showProgress);
            BindableAdapter.bindGoneUnless(recyclerView, showList);
        }

        if ((flags & 29) != 0) {
            emptyGallery.setVisible(showEmpty);
        }

        // The placeholder type is fixed and is pushed only on a full invalidate.
        if ((flags & 16) != 0) {
            emptyGallery.setEmptyGalleryType(CPEmptyGalleryType.Dti4Product);
        }

        executeBindingsOn(progressBar);
        executeBindingsOn(emptyGallery);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fields) {
        switch (index) {
            case 0:
                // Only field id 0 marks a bit. Slot 0 is the download state (0x1), slot 1 the
                // fetch state (0x2) and slot 2 the list (0x4).
                if (fields == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onFieldChanged(fields);
            case 2:
                return onListChanged(fields);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 153 is accepted; a value of another type fails the cast.
        if (153 != variableId) {
            return false;
        } else
            setViewModel((CPDti4GalleryProductViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable CPDti4GalleryProductViewModel viewModel) {
        // Stored before bit 0x8 is set, so the triggered pass re-reads both commands and the list
        // from the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    public final boolean onListChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFieldChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // True while any own bit is set or while either include still has work to do.
        return progressBar.hasPendingBindings() || emptyGallery.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask checked in executeBindings, so this one bit forces a full
            // pass.
            dirtyFlags = 0x10;
        }
        progressBar.invalidateAll();
        emptyGallery.invalidateAll();
        requestRebind();
    }
}
