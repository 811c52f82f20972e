/*
 * Binds a gallery view model to a frame holding a RecyclerView and two included widgets, a
 * progress bar and an empty-gallery panel. Setters and observable callbacks only set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock. It then reads the
 * view model's load progress, download progress and section list, and registers listeners on each
 * so their changes return through onFieldChange. From those three values it decides whether the
 * progress bar, the list and the empty panel are shown, then runs both included bindings.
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

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.models.shared.presentation.GallerySectionViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryProductViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsSingapurGalleryProductBindingImpl extends FragmentConnectedProductsSingapurGalleryProductBinding  {

    /**
     * The root view (index 0) includes the progress-bar and empty-gallery layouts, whose bindings
     * land in slots 2 and 3 of the four-slot array that mapBindings fills; the private constructor
     * reads them back from those slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[]{"widget_progress_bar", "widget_connectivity_empty_gallery"},
            new int[]{2, 3},
            new int[]{2131624661, 2131624640});
    }
    // Dirty flag bits: 0x1 download progress state, 0x2 load progress state, 0x4 sections,
    // 0x8 view model, 0x10 full rebind.
    public long mDirtyFlags = -1L;
    @Nullable
    public final WidgetProgressBarBinding progress;
    @Nullable
    public final WidgetConnectivityEmptyGalleryBinding empty;

    /**
     * mapBindings walks the inflated root and returns four slots: 0 the FrameLayout root, 1 the
     * RecyclerView, 2 and 3 the included bindings.
     */
    public FragmentConnectedProductsSingapurGalleryProductBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentConnectedProductsSingapurGalleryProductBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.progress = (WidgetProgressBarBinding) bindings[2];
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is routed through this binding.
        if (this.progress != null) {
            setContainedBinding(this.progress);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.empty = (WidgetConnectivityEmptyGalleryBinding) bindings[3];
        if (this.empty != null) {
            setContainedBinding(this.empty);
        }
        this.recyclerView.setTag(null);
        // tags the root view with this binding
        root.setTag(2131427809, this);
        // Replaces the initial all-ones mDirtyFlags with only the full-rebind bit 0x10 and
        // schedules the first pass, so every view is written at least once.
        invalidateAll();
    }

    /**
     * 0x10 lies inside every mask that executeBindings tests, so all values are recomputed. It is
     * also the only bit that sets the empty panel's gallery type. Both included bindings are
     * invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        progress.invalidateAll();
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (progress.hasPendingBindings()) {
            return true;
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 153 is accepted and is routed to setViewModel; any other id returns false.
     * An object of the wrong type for id 153 fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((CPSingapurGalleryProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every mask of executeBindings, so a new view model causes all three
     * observables to be re-read and re-registered.
     */
    @Override
    public final void setViewModel(@Nullable CPSingapurGalleryProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 download state, 1 load state, 2
     * sections. Only fieldId 0, a change of the whole observable, marks a bit. Returning true lets
     * the base class schedule a rebind, while false leaves the views as they are.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeViewModelLoadGalleryProgressProgressState(fieldId);
            case 2 :
                return onChangeViewModelSections(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSections(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadGalleryProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPSingapurGalleryProductViewModel viewModel = mViewModel;
        boolean emptyVisible = false;
        int loadIdle;
        int loadRunning;
        boolean sectionsEmpty;
        if ((0x1fL & dirtyFlags) != 0L) {
            // Load state is read when the download state, load state, view model or full-rebind
            // bit is set, because both progress and list visibility combine load and download.
            long loadFlags = dirtyFlags & 0x1bL;
            if (loadFlags != 0L) {
                RxCommandProgress loadProgress;
                if (viewModel != null) {
                    loadProgress = viewModel.getLoadGalleryProgress();
                } else {
                    loadProgress = null;
                }
                ObservableField loadProgressState;
                if (loadProgress != null) {
                    loadProgressState = loadProgress.progressState;
                } else {
                    loadProgressState = null;
                }
                // Re-registering slot 1 on every pass moves the listener to the current view
                // model's state; passing null drops the old listener.
                updateRegistration(1, loadProgressState);
                ProgressState loadState;
                if (loadProgressState != null) {
                    loadState = (ProgressState) loadProgressState.get();
                } else {
                    loadState = null;
                }
                // A null state counts as idle. loadIdle is 1 for any state except Progress, and
                // loadRunning is the reverse.
                ProgressState inProgress = ProgressState.Progress;
                if (loadState != inProgress) {
                    loadIdle = 1;
                } else {
                    loadIdle = 0;
                }
                if (loadState == inProgress) {
                    loadRunning = 1;
                } else {
                    loadRunning = 0;
                }
                // Bits added inside this pass record the outcome: 0x400 for load idle or 0x200 for
                // running, then 0x20 for not running or 0x40 for running. The download block below
                // keys off 0x400 and 0x20.
                if (loadFlags != 0L) {
                    if (loadIdle != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1bL) != 0L) {
                    dirtyFlags |= loadRunning != 0 ? 0x40L : 0x20L;
                }
            } else {
                loadRunning = 0;
                loadIdle = 0;
            }
            // The empty panel depends on the list and the download state but not on the load
            // state, so sections are read for bits 0x1, 0x4, 0x8 or 0x10.
            long sectionsFlags = dirtyFlags & 0x1dL;
            if (sectionsFlags != 0L) {
                ObservableArrayList<GallerySectionViewModel> sections;
                if (viewModel != null) {
                    sections = viewModel.getSections();
                } else {
                    sections = null;
                }
                updateRegistration(2, sections);
                if (sections != null) {
                    // A null list counts as non-empty, so the empty panel stays hidden until a
                    // list exists.
                    sectionsEmpty = sections.isEmpty();
                } else {
                    sectionsEmpty = false;
                }
                if (sectionsFlags != 0L) {
                    dirtyFlags |= sectionsEmpty ? 0x100L : 0x80L;
                }
            } else {
                sectionsEmpty = false;
            }
        } else {
            loadRunning = 0;
            sectionsEmpty = false;
            loadIdle = 0;
        }
        boolean downloadRunning;
        boolean downloadIdle;
        boolean galleryVisible;
        // 0x520 means load idle, list empty, or load not running. When load is running and the
        // list has items, none of these bits is set. The download state is then not read and slot
        // 0 is not re-registered, since the visibilities are already fixed.
        if ((dirtyFlags & 0x520L) != 0L) {
            RxCommandProgress downloadProgress;
            if (viewModel != null) {
                downloadProgress = viewModel.getDownloadSelectedMediaProgress();
            } else {
                downloadProgress = null;
            }
            ObservableField downloadProgressState;
            if (downloadProgress != null) {
                downloadProgressState = downloadProgress.progressState;
            } else {
                downloadProgressState = null;
            }
            updateRegistration(0, downloadProgressState);
            ProgressState downloadState;
            if (downloadProgressState != null) {
                downloadState = (ProgressState) downloadProgressState.get();
            } else {
                downloadState = null;
            }
            if ((dirtyFlags & 0x120L) != 0L) {
                // downloadIdle is only computed for an empty list (bit 0x100) and feeds only
                // emptyVisible. A null download state counts as not running.
                if (downloadState == ProgressState.Progress) {
                    downloadRunning = true;
                } else {
                    downloadRunning = false;
                }
                if ((0x100L & dirtyFlags) != 0L) {
                    downloadIdle = !downloadRunning;
                } else {
                    downloadIdle = false;
                }
            } else {
                downloadRunning = false;
                downloadIdle = false;
            }
            // The list can only be shown when load is idle and the download is not in Progress.
            galleryVisible = (0x400L & dirtyFlags) != 0L && downloadState != ProgressState.Progress;
        } else {
            galleryVisible = false;
            downloadRunning = false;
            downloadIdle = false;
        }
        long progressFlags = dirtyFlags & 0x1bL;
        boolean progressVisible;
        if (progressFlags != 0L) {
            // Examples: load Idle with download Progress gives progress shown and list hidden.
            // Both not in Progress gives progress hidden and list shown. Load in Progress shows
            // progress and hides the list whatever the download does.
            progressVisible = loadRunning != 0 ? true : downloadRunning;
            if (loadIdle == 0) {
                galleryVisible = false;
            }
        } else {
            galleryVisible = false;
            progressVisible = false;
        }
        long emptyFlags = 0x1dL & dirtyFlags;
        // The empty panel shows only for a non-null empty list with no download in Progress. For
        // example, an empty list with load in Progress still shows the panel alongside the
        // progress bar.
        if (emptyFlags != 0L && sectionsEmpty) {
            emptyVisible = downloadIdle;
        }
        // A section change alone (0x4) misses mask 0x1b, so it never touches the progress bar or
        // the list visibility.
        if (progressFlags != 0L) {
            this.progress.setLoading(progressVisible);
            BindableAdapter.bindGoneUnless(this.recyclerView, galleryVisible);
        }
        if (emptyFlags != 0L) {
            this.empty.setVisible(emptyVisible);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.empty.setEmptyGalleryType(CPEmptyGalleryType.SingapurProduct);
        }
        // Included bindings run after their variables were set above, so they apply the new values
        // in this same pass.
        executeBindingsOn(progress);
        executeBindingsOn(empty);
    }
}
