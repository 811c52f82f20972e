/*
 * Shows the section list, an empty-gallery placeholder, or neither. The choice depends on whether
 * the view model's sections list is empty and whether the connectedState flag is true. The flag
 * and the list are observed in slots 1 and 2. Their callbacks and the two setters OR bits into
 * dirtyFlags. executeBindings clears those bits, derives the extra bits 0x20 to 0x100 from the
 * list's emptiness, and updates the recycler, the placeholder and the progress bar. The flag goes
 * straight to the progress bar's setFailed, and a true flag hides both the list and the
 * placeholder.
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

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.viewModels.overview.CPGalleryBaseViewModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryLocalViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class FragmentConnectedProductsDti4GalleryLocalBindingImpl extends FragmentConnectedProductsDti4GalleryLocalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    // Pending changes, one bit per observed source
    public long dirtyFlags = -1L;

    @Nullable
    public final WidgetConnectivityEmptyGalleryBinding emptyGallery;

    static {
        // Four slots: the root frame is slot 0 and the recycler slot 1, and the two includes
        // inside the root take slots 2 and 3.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"widget_progress_bar", "widget_connectivity_empty_gallery"}, new int[]{2, 3},
                new int[]{R.layout.widget_progress_bar, R.layout.widget_connectivity_empty_gallery});
    }

    public FragmentConnectedProductsDti4GalleryLocalBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, mapBindings(component, view, 4, INCLUDED_LAYOUTS, null));
    }

    // Views and included bindings are mapped once and handed in here
    private FragmentConnectedProductsDti4GalleryLocalBindingImpl(View view, DataBindingComponent component, Object[] os) {
        // Slot 2 becomes progressBar in the base class and slot 1 becomes the recycler; slot 3 is
        // kept here as emptyGallery.
        super(component, view, (WidgetProgressBarBinding) os[2], (RecyclerView) os[1]);
        ((FrameLayout) os[0]).setTag(null);
        emptyGallery = (WidgetConnectivityEmptyGalleryBinding) os[3];
        // Both includes are linked as children, so executeBindingsOn at the end of each pass
        // flushes them.
        setContainedBinding(emptyGallery);
        setContainedBinding(progressBar);
        recyclerView.setTag(null);
        view.setTag(R.id.dataBoundTag, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean isEmpty = false;
        boolean isFailed = false;
        boolean notFailed = false;
        boolean hasSections = false;
        boolean showEmpty = false;
        boolean showList = false;
        CPGalleryBaseViewModel cPGalleryBaseViewModel;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ObservableBoolean connectedState = this.mConnectedState;
        cPGalleryBaseViewModel = mViewModel;

        ObservableArrayList sectionViewModels;

        // 18 is 0x2 | 0x10: a change of the flag or a full invalidate.
        if ((flags & 18) != 0) {
            if (connectedState != null) {
                isFailed = connectedState.get();
            }
        }

        // 30 covers the flag, the list, the view model and an invalidate. With no view model the
        // list is null, so isEmpty stays false and the screen is treated as having sections.
        if ((flags & 30) != 0) {
            if (cPGalleryBaseViewModel != null) {
                sectionViewModels = cPGalleryBaseViewModel.getSections();
            } else {
                sectionViewModels = null;
            }

            updateRegistration(2, sectionViewModels);
            if (sectionViewModels != null) {
                isEmpty = sectionViewModels.isEmpty();
            }

            if ((flags & 30) != 0) {
                // Derived bits: 0x100 means empty, 0x80 not empty, 0x40 has sections and 0x20 has
                // none. Exactly one of 0x100 and 0x40 is set, so the 320 check below passes
                // whenever this block ran.
                flags |= isEmpty ? 0x100L : 0x80L;
            }
            hasSections = !isEmpty;
            if ((flags & 30) != 0) {
                flags |= hasSections ? 0x40L : 0x20L;
            }
        }

        // 320 is 0x100 | 0x40. The flag is read here again, so notFailed is current for both
        // outcomes.
        if ((flags & 320) != 0) {
            if (connectedState != null) {
                isFailed = connectedState.get();
            }
            notFailed = !isFailed;
        }

        if ((flags & 30) != 0) {
            // Example: an empty list with a false flag gives showEmpty true and showList false. A
            // true flag makes both false, whatever the list holds.
            showList = hasSections ? notFailed : false;
            if (isEmpty) {
                showEmpty = notFailed;
            }
        }

        if ((flags & 30) != 0) {
            emptyGallery.setVisible(showEmpty);
            BindableAdapter.bindGoneUnless(recyclerView, showList);
        }
        // The placeholder type is fixed and is pushed only on a full invalidate.
        if ((flags & 16) != 0) {
            emptyGallery.setEmptyGalleryType(CPEmptyGalleryType.Dti4Local);
        }

        if ((flags & 18) != 0) {
            // With no flag object, isFailed stays false.
            progressBar.setFailed(isFailed);
        }
        executeBindingsOn(progressBar);
        executeBindingsOn(emptyGallery);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fields) {
        switch (index) {
            case 0:
                // Only field id 0, a whole-object change, marks a bit; slot 1 maps to 0x2 and slot
                // 2 maps to 0x4.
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
        // Id 69 goes to setConnectedState and id 153 to setViewModel; any other id returns false.
        if (69 == variableId) {
            setConnectedState((ObservableBoolean) variable);
        } else {
            if (153 != variableId) {
                return false;
            }
            setViewModel((CPDti4GalleryLocalViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setConnectedState(@Nullable ObservableBoolean connectedState) {
        // Registers the new flag in slot 1 before storing it, replacing the listener on any
        // earlier flag, so later changes come back as bit 0x2.
        updateRegistration(1, connectedState);
        this.mConnectedState = connectedState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPDti4GalleryLocalViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(153);
        requestRebind();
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

    /**
     * Reached when the observed sections list changes; bit 0x4 re-runs the emptiness check and
     * both visibility bindings.
     */
    public final boolean onListChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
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
            // 0x10 lies in every mask, so this single bit forces a full pass; both includes are
            // reset as well.
            dirtyFlags = 0x10;
        }
        progressBar.invalidateAll();
        emptyGallery.invalidateAll();
        requestRebind();
    }
}
