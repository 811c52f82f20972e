/*
 * Chooses between the progress bar, the section list and an empty gallery view, based on whether
 * loading is on and whether the view model has sections. Dirty bits are: 0x1 slot 0, 0x2 loading,
 * 0x4 the sections list, 0x8 the view model, and 0x10 full invalidation. executeBindings adds
 * 0x20/0x40 for whether there are sections and 0x80/0x100 for whether the list is empty. Setters
 * register listeners, and listener callbacks set bits, before executeBindings reads the current
 * values and applies visibility.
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
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CPSingapurGalleryLocalViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsSingapurGalleryLocalBindingImpl extends FragmentConnectedProductsSingapurGalleryLocalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: the root FrameLayout in 0, the recycler view in 1, and the two includes of
        // the root in 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
        new String[] {"widget_progress_bar", "widget_connectivity_empty_gallery"},
        new int[] {2, 3},
        new int[] {2131624661,
        2131624640});
    }
    @Nullable
    public final WidgetConnectivityEmptyGalleryBinding emptyGalleryBinding;

    public FragmentConnectedProductsSingapurGalleryLocalBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // No id-only views exist, so the id map is null.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private FragmentConnectedProductsSingapurGalleryLocalBindingImpl(@NonNull View root, DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (WidgetProgressBarBinding) bindings[2]
            , (RecyclerView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // The empty gallery binding is kept only in this class, because the base class has no
        // field for it.
        this.emptyGalleryBinding = (WidgetConnectivityEmptyGalleryBinding) bindings[3];
        setContainedBinding(this.emptyGalleryBinding);
        setContainedBinding(this.progressBarBinding);
        this.recyclerView.setTag(null);
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside the loading (0x12) and sections (0x1e) masks, so a full
                // invalidation rebinds everything and sets the fixed empty gallery type.
                mDirtyFlags = 0x10L;
        }
        progressBarBinding.invalidateAll();
        emptyGalleryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyGalleryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 69 selects the loading flag and 153 the view model. Any other id returns false.
        if (69 == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else {
            if (153 != variableId) {
                return false;
            }
            setViewModel((CPSingapurGalleryLocalViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setLoading(@Nullable ObservableBoolean Loading) {
        // Registering before storing moves the slot 1 listener to the new observable, so its later
        // changes set 0x2 through onChangeLoading.
        updateRegistration(1, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPSingapurGalleryLocalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
                return onChangeLoading(fieldId);
            case 2 :
                return onChangeViewModelSections(fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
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

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loading = mLoading;
        // Held as the base gallery view model, because only getSections is used.
        CPGalleryBaseViewModel viewModel = mViewModel;
        boolean showEmptyGallery = false;
        boolean loadingGetValue;
        // Loading is read when its own bit or full invalidation is set, and it is treated as false
        // when absent.
        if ((dirtyFlags & 0x12L) != 0 && loading != null) {
            loadingGetValue = loading.get();
        } else {
            loadingGetValue = false;
        }
        long sectionsFlags = dirtyFlags & 0x1eL;
        boolean viewModelSectionsEmpty;
        boolean hasSections;
        if (sectionsFlags != 0) {
            ObservableArrayList viewModelSections;
            if (viewModel != null) {
                viewModelSections = viewModel.getSections();
            } else {
                viewModelSections = null;
            }
            // Slot 2 makes any change to the sections list set 0x4 and re-evaluate visibility.
            updateRegistration(2, viewModelSections);
            if (viewModelSections != null) {
                viewModelSectionsEmpty = viewModelSections.isEmpty();
            } else {
                // A null list counts as not empty, so hasSections becomes true and the list shows
                // whenever loading is off.
                viewModelSectionsEmpty = false;
            }
            if (sectionsFlags != 0) {
                dirtyFlags |= viewModelSectionsEmpty ? 0x100L : 0x80L;
            }
            hasSections = !viewModelSectionsEmpty;
            if ((dirtyFlags & 0x1eL) != 0) {
                dirtyFlags |= hasSections ? 0x40L : 0x20L;
            }
        } else {
            viewModelSectionsEmpty = false;
            hasSections = false;
        }
        boolean notLoading;
        // 0x140 matches whenever the sections branch ran, because exactly one of 0x40 or 0x100 was
        // added, so loading is read again here.
        if ((dirtyFlags & 0x140L) != 0) {
            if (loading != null) {
                loadingGetValue = loading.get();
            }
            notLoading = !loadingGetValue;
        } else {
            notLoading = false;
        }
        long bindFlags = dirtyFlags & 0x1eL;
        boolean showList;
        if (bindFlags != 0) {
            // the list shows only with content, the empty view only without, both only while not loading
            showList = hasSections ? notLoading : false;
            // For example, with empty sections and loading false, both notLoading and
            // showEmptyGallery are true while showList stays false. With loading true, all three
            // are false and only the progress bar reflects state.
            if (viewModelSectionsEmpty) {
                showEmptyGallery = notLoading;
            }
        } else {
            showList = false;
        }
        if (bindFlags != 0) {
            this.emptyGalleryBinding.setVisible(showEmptyGallery);
            BindableAdapter.bindGoneUnless(this.recyclerView, showList);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The empty gallery type is constant, so it is pushed only on full invalidation.
            this.emptyGalleryBinding.setEmptyGalleryType(CPEmptyGalleryType.SingapurLocal);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.progressBarBinding.setLoading(loadingGetValue);
        }
        // Both nested bindings apply the values just pushed within this same pass.
        executeBindingsOn(progressBarBinding);
        executeBindingsOn(emptyGalleryBinding);
    }

    // pending rebind state; -1 until the first invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
