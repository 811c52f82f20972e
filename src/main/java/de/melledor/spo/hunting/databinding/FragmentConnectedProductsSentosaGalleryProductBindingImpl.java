/*
 * Concrete binding for the gallery product fragment: it attaches three included layouts (progress
 * bar, empty-gallery view, select-all list) under the root FrameLayout and pushes view-model state
 * into them. Setters and observable callbacks only OR bits into dirtyFlags under the object lock
 * and request a rebind. executeBindings then snapshots the bits, re-reads only the observables
 * whose bits are set, and re-registers them. It derives the visibility of the list and the empty
 * view from whether sections is empty and whether progressState is Progress.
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

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.SentosaGallerySectionViewModel;
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPEmptyGalleryType;
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryProductViewModel;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;

public class FragmentConnectedProductsSentosaGalleryProductBindingImpl
        extends FragmentConnectedProductsSentosaGalleryProductBinding {

    @Nullable public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable public final WidgetProgressBarBinding progressBar;
    @Nullable public final WidgetConnectivityEmptyGalleryBinding emptyGallery;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 mark changes in local fields 0, 1, 2 and 4, 0x20 a new view
     * model and 0x40 a full invalidation; the larger bits are derived inside executeBindings.
     * Guarded by this.
     */
    public long dirtyFlags = -1L;

    static {
        // The three include tags sit inside the root view at index 0 and fill slots 1 to 3 of the
        // array mapBindings returns.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"widget_progress_bar",
                        "widget_connectivity_empty_gallery", "layout_gallery_list_with_select_all"},
                new int[]{1, 2, 3}, new int[]{R.layout.widget_progress_bar,
                        R.layout.widget_connectivity_empty_gallery,
                        R.layout.layout_gallery_list_with_select_all});
    }

    public FragmentConnectedProductsSentosaGalleryProductBindingImpl(
            @NonNull View obj, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, obj,
                ViewDataBinding.mapBindings(bindingComponent, obj, 4, includedLayouts, null));
    }

    private FragmentConnectedProductsSentosaGalleryProductBindingImpl(
            DataBindingComponent bindingComponent, View obj, Object[] includes) {
        super(bindingComponent, obj, (LayoutGalleryListWithSelectAllBinding) includes[3]);

        // setContainedBinding links each include to this binding, so a rebind request from the
        // include is routed through this one.
        if (selectAllLayout != null) { setContainedBinding(selectAllLayout); }

        progressBar = (WidgetProgressBarBinding) includes[1];
        if (progressBar != null) { setContainedBinding(progressBar); }

        ((FrameLayout) includes[0]).setTag(null);

        emptyGallery = (WidgetConnectivityEmptyGalleryBinding) includes[2];
        if (emptyGallery != null) { setContainedBinding(emptyGallery); }

        obj.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set while binding runs stays pending
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L;
        }
        boolean value;
        CPSentosaGalleryProductViewModel viewModel = this.mViewModel;

        ObservableBoolean selectAll = null;
        ObservableBoolean busy = null;
        ObservableField progressState = null;
        boolean unfold = false;
        boolean sectionsEmptyIsUnfolded = false;

        // 0x77 covers every input bit except 0x8; each inner mask includes 0x20 and 0x40, so a new
        // view model or invalidateAll refreshes every observable.
        if ((dirtyFlags & 0x77) != 0) {
            if ((dirtyFlags & 0x61) != 0) {
                // updateRegistration also runs with null, so a listener left on a previous model's
                // observable is dropped.
                if (viewModel != null) { selectAll = viewModel.getSelectable(); } updateRegistration(0, selectAll);
            }
            if ((dirtyFlags & 0x62) != 0) {
                if (viewModel != null) { busy = viewModel.getBusy(); } updateRegistration(1, busy);
            }

            if ((dirtyFlags & 0x64) != 0) {
                if (viewModel != null) { progressState = viewModel.getProgressState(); } updateRegistration(2, progressState);

                // progressState is a raw ObservableField, so get() yields an Object that is
                // compared by reference with the enum constant; a null field leaves unfold false.
                value = progressState != null ? progressState.get() == ProgressState.Progress : unfold;
                if (value) { unfold = true; }
            }

            if ((dirtyFlags & 0x74) != 0) {
                ObservableArrayList<SentosaGallerySectionViewModel> sections = null;
                if (viewModel != null) { sections = viewModel.getSections(); }
                updateRegistration(4, sections);

                // A null sections list counts as not empty, so the empty view stays hidden.
                if (sections != null) { sectionsEmptyIsUnfolded = sections.isEmpty(); }

                // An empty gallery needs 0x400/0x1000, a filled one 0x200/0x800
                if ((dirtyFlags & 0x74) != 0) {
                    if (sectionsEmptyIsUnfolded) { dirtyFlags |= 0x400L | 0x1000L; }
                    else { dirtyFlags |= 0x200L | 0x800L; }
                }
            }
        }

        boolean showEmptyGallery = false;
        // This runs whenever the sections block ran, because that block always sets 0x400 or
        // 0x800, and it re-reads progressState so the loading check uses the current model.
        if ((dirtyFlags & 0xC00) != 0) {
            if (viewModel != null) { progressState = viewModel.getProgressState(); }
            updateRegistration(2, progressState);

            ProgressState s = progressState != null ? (ProgressState) progressState.get() : null;
            // For a filled gallery, unfold decides whether the list hides; for an empty one,
            // showEmptyGallery becomes true unless the state is loading.
            if ((dirtyFlags & 0x800) != 0) { unfold = s == ProgressState.Progress; }
            if ((dirtyFlags & 0x400) != 0) { showEmptyGallery = s != ProgressState.Progress; }
        }

        int emptyGalleryVisibility = 0;
        int selectAllLayoutVisibility = 0;
        if ((dirtyFlags & 0x74) != 0) {
            // The empty view shows only for an empty gallery that is not loading;
            // the list hides while empty or loading
            if (!sectionsEmptyIsUnfolded) { showEmptyGallery = false; }
            // Example: three sections while Progress give unfold true, so both the list and the
            // empty view are GONE; zero sections with any other state show the empty view and hide
            // the list.
            boolean hideSelectAll = sectionsEmptyIsUnfolded ? true : unfold;
            if ((dirtyFlags & 0x74) != 0) {
                if (showEmptyGallery) { dirtyFlags |= 0x100L; }
                else { dirtyFlags |= 0x80L; }
            }
            if ((dirtyFlags & 0x74) != 0) {
                if (hideSelectAll) { dirtyFlags |= 0x4000L; }
                else { dirtyFlags |= 0x2000L; }
            }

            // 0 and 8 are View.VISIBLE and View.GONE.
            emptyGalleryVisibility = showEmptyGallery ? 0 : 8;
            selectAllLayoutVisibility = hideSelectAll ? 8 : 0;
        }

        if ((dirtyFlags & 0x74) != 0) {
            selectAllLayout.getRoot().setVisibility(selectAllLayoutVisibility);
            emptyGallery.getRoot().setVisibility(emptyGalleryVisibility);
        }

        // selectAllLayout receives the observables themselves, not their current values.
        if ((dirtyFlags & 0x61) != 0) { selectAllLayout.setHint(selectAll); }
        if ((dirtyFlags & 0x62) != 0) { selectAllLayout.setSelectAll(busy); }
        // True exactly while progressState is Progress, since the filled-gallery branch above
        // recomputes the same comparison.
        if ((dirtyFlags & 0x64) != 0) { progressBar.setFailed(unfold); }
        // Only invalidateAll sets 0x40, so the constant gallery type is pushed once per full
        // invalidation.
        if ((dirtyFlags & 0x40) != 0) { emptyGallery.setEmptyGalleryType(CPEmptyGalleryType.SentosaProduct); }

        executeBindingsOn(progressBar); executeBindingsOn(emptyGallery); executeBindingsOn(selectAllLayout);
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0) { return true; } }

        if (progressBar.hasPendingBindings()) { return true; }
        if (emptyGallery.hasPendingBindings()) { return true; }
        if (selectAllLayout.hasPendingBindings()) { return true; }
        return false;
    }

    @Override public final void invalidateAll() {
        // Assigns rather than ORs: 0x40 alone matches every mask in executeBindings, so any
        // earlier bits add nothing.
        synchronized (this) { dirtyFlags = 0x40L; }

        progressBar.invalidateAll();
        emptyGallery.invalidateAll(); selectAllLayout.invalidateAll();
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                // Only whole-object notifications (BR._all) mark a field dirty; any other field id
                // returns false and leaves the flags untouched.
                if (fieldId != BR._all) { return false; }
                synchronized (this) { dirtyFlags |= 0x1L; }
                return true;
            case 1: return onChangeSelectAll(fieldId);
            case 2: return onChangeProgressState(fieldId);
            case 3: return onChangeSelectAllLayout(fieldId);
            case 4: return onChangeSections(fieldId);
        } return false;
    }

    public final boolean onChangeSelectAllLayout(int fieldId) {
        if (fieldId != BR._all) { return false; }
        synchronized (this) { dirtyFlags |= 0x8L; }
        return true;
    }

    public final boolean onChangeSections(int fieldId) {
        if (fieldId != BR._all) { return false; }
        synchronized (this) { dirtyFlags |= 0x10L; }
        return true;
    }

    public final boolean onChangeProgressState(int fieldId) {
        if (fieldId != BR._all) { return false; }
        synchronized (this) { dirtyFlags |= 0x4L; }
        return true;
    }

    public final boolean onChangeSelectAll(int fieldId) {
        if (fieldId != BR._all) { return false; }
        synchronized (this) { dirtyFlags |= 0x2L; }
        return true;
    }

    @Override public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this layout has no such
        // variable; 153 is the id that setViewModel announces.
        if (153 == variableId) {
            setViewModel((CPSentosaGalleryProductViewModel) value);
        }
        else { variableSet = false; }
        return variableSet;
    }

    @Override public final void setViewModel(@Nullable CPSentosaGalleryProductViewModel viewModel) {
        this.mViewModel = viewModel;
        // 0x20 is part of every input mask, so a new model re-fetches and re-registers all
        // observables at the next executeBindings.
        synchronized (this) { dirtyFlags |= 0x20L; }
        notifyPropertyChanged(153); requestRebind();
    }
}
