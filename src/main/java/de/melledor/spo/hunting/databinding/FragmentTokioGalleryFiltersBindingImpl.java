/*
 * Binds a gallery filter screen of five checkboxes and two included sorting widgets to a
 * CPTokioGalleryFiltersViewModel in both directions. Setting the view model, or a change to one of
 * its ObservableBoolean fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits, re-reads only the affected values and pushes them into the
 * checkboxes and widgets. User taps flow back through the InverseBindingListener fields, which
 * write the new checked state into the matching ObservableBoolean. Each method here that reads or
 * writes mDirtyFlags does so inside synchronized(this).
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.gallery.CPTokioGalleryFiltersViewModel;

public class FragmentTokioGalleryFiltersBindingImpl extends FragmentTokioGalleryFiltersBinding {

    /**
     * Describes 14 binding slots in which the view at slot 1 holds two inclusions of one sorting
     * widget layout, placed in slots 7 and 8; mapBindings uses this to create their nested
     * bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views that have ids but no bound expressions, mapped to slots 9 to 13 so mapBindings still
     * puts them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Inverse Binding Event Handlers
    public final InverseBindingListener allCheckedListener = new InverseBindingListener() {
        // Runs when checkBox1's checked state changes on the view side and copies it into the view
        // model's allChecked; with no view model, or a null observable, the new state is dropped
        // and the model stays as it was.
        @Override
        public final void onChange() {
            FragmentTokioGalleryFiltersBinding binding = FragmentTokioGalleryFiltersBindingImpl.this;
            boolean newValue = binding.checkBox1.isChecked();
            CPTokioGalleryFiltersViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelAllChecked = viewModel.getAllChecked();
                if (viewModelAllChecked != null) {
                    // ObservableBoolean.set notifies only on a real change, so the rebind this
                    // starts gives checkBox1 the state it already has and the round trip ends
                    // there.
                    viewModelAllChecked.set(newValue);
                }
            }
        }
    };
    /**
     * Same round trip as allCheckedListener, for checkBox2 and dateSortingChecked.
     */
    public final InverseBindingListener dateSortingCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentTokioGalleryFiltersBinding binding = FragmentTokioGalleryFiltersBindingImpl.this;
            boolean newValue = binding.checkBox2.isChecked();
            CPTokioGalleryFiltersViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelDateSortingChecked = viewModel.getDateSortingChecked();
                if (viewModelDateSortingChecked != null) {
                    viewModelDateSortingChecked.set(newValue);
                }
            }
        }
    };
    /**
     * Same round trip, for checkBox3 and fileNameSortingChecked.
     */
    public final InverseBindingListener fileNameSortingCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentTokioGalleryFiltersBinding binding = FragmentTokioGalleryFiltersBindingImpl.this;
            boolean newValue = binding.checkBox3.isChecked();
            CPTokioGalleryFiltersViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelFileNameSortingChecked = viewModel.getFileNameSortingChecked();
                if (viewModelFileNameSortingChecked != null) {
                    viewModelFileNameSortingChecked.set(newValue);
                }
            }
        }
    };
    /**
     * Same round trip, for checkBox4 and imagesChecked.
     */
    public final InverseBindingListener imagesCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentTokioGalleryFiltersBinding binding = FragmentTokioGalleryFiltersBindingImpl.this;
            boolean newValue = binding.checkBox4.isChecked();
            CPTokioGalleryFiltersViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelImagesChecked = viewModel.getImagesChecked();
                if (viewModelImagesChecked != null) {
                    viewModelImagesChecked.set(newValue);
                }
            }
        }
    };
    /**
     * Same round trip, for checkBox5 and videosChecked.
     */
    public final InverseBindingListener videosCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            FragmentTokioGalleryFiltersBinding binding = FragmentTokioGalleryFiltersBindingImpl.this;
            boolean newValue = binding.checkBox5.isChecked();
            CPTokioGalleryFiltersViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelVideosChecked = viewModel.getVideosChecked();
                if (viewModelVideosChecked != null) {
                    viewModelVideosChecked.set(newValue);
                }
            }
        }
    };
    // Stale state flags for tracking whether the associated value has been changed since the last
    // update.
    public long mDirtyFlags = -1L;

    static {
        // Both include entries carry the same layout name and layout id, so both slots get the
        // same sorting widget binding type.
        sIncludes.setIncludes(1,
            new String[]{"widget_filter_sorting", "widget_filter_sorting"},
            new int[]{7, 8}, new int[]{2131624657, 2131624657});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429573, 9);
        sViewsWithIds.put(2131429070, 10);
        sViewsWithIds.put(2131429574, 11);
        sViewsWithIds.put(2131429258, 12);
        sViewsWithIds.put(2131427984, 13);
    }

    /**
     * mapBindings walks the inflated hierarchy into a 14-slot array, filling bound views, the
     * included bindings and the id-only views at their slot numbers.
     */
    public FragmentTokioGalleryFiltersBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The checkboxes reach the superclass in slot order 2, 5, 6, 3, 4 and the included bindings as
     * 8 then 7; that order has to match the superclass constructor's parameters.
     */
    private FragmentTokioGalleryFiltersBindingImpl(@NonNull View view, @Nullable DataBindingComponent component, Object[] bindings) {
        super(view
            , (AppCompatCheckBox) bindings[2]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (WidgetFilterSortingBinding) bindings[8]
            , (WidgetFilterSortingBinding) bindings[7]
            , component
            );
        // Slots 9 to 13 are cast into locals and not kept, so nothing later in this class touches
        // these views.
        Guideline guideline = (Guideline) bindings[13];
        View separator = (View) bindings[10];
        Guideline secondGuideline = (Guideline) bindings[12];
        TextView firstSortingLabel = (TextView) bindings[9];
        TextView secondSortingLabel = (TextView) bindings[11];
        ((ScrollView) bindings[0]).setTag(null);
        // mapBindings finds bound views through their tags; once the views are mapped, those tags
        // are cleared.
        this.checkBox1.setTag(null);
        this.checkBox2.setTag(null);
        this.checkBox3.setTag(null);
        this.checkBox4.setTag(null);
        this.rootLayout.setTag(null);
        // Links each included binding to this one as its container; the null checks cover an
        // include slot that mapBindings left empty.
        ViewDataBinding sortingFilterOneBinding = this.sortingFilterOne;
        if (sortingFilterOneBinding != null) {
            setContainedBinding(sortingFilterOneBinding);
        }
        ViewDataBinding sortingFilterTwoBinding = this.sortingFilterTwo;
        if (sortingFilterTwoBinding != null) {
            setContainedBinding(sortingFilterTwoBinding);
        }
        this.checkBox5.setTag(null);
        // Stores this binding on the root view under a keyed tag so it can be fetched back from
        // that view.
        view.setTag(2131427809, this);
        // A full invalidation ends construction, so the first executeBindings reads every value
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (sortingFilterTwo.hasPendingBindings()) {
            return true;
        }
        if (sortingFilterOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 alone is enough, because every mask tested in
            // executeBindings contains it.
            mDirtyFlags = 1024L;
        }
        // The included bindings are invalidated as well, so executeBindingsOn rebinds all of their
        // views.
        sortingFilterTwo.invalidateAll();
        sortingFilterOne.invalidateAll();
        // Schedules a pass instead of binding inline, so several invalidations made before it runs
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Slot 0 is videosChecked, handled inline with bit 0x1.
            case 0 :
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1 :
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeViewModelAscendingChecked(fieldId);
                }
            case 2 :
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeViewModelFileNameSortingChecked(fieldId);
                }
            case 3 :
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeViewModelAllChecked(fieldId);
                }
            case 4 :
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeViewModelImagesChecked(fieldId);
                }
            case 5 :
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeViewModelDateSortingChecked(fieldId);
                }
            // Slots 6 and 8 hold the included sorting bindings, not view model fields.
            case 6 :
                {
                    WidgetFilterSortingBinding binding = (WidgetFilterSortingBinding) object;
                    return onChangeSortingFilterTwo(fieldId);
                }
            case 7 :
                {
                    ObservableBoolean observable = (ObservableBoolean) object;
                    return onChangeViewModelDescendingChecked(fieldId);
                }
            case 8 :
                {
                    WidgetFilterSortingBinding binding = (WidgetFilterSortingBinding) object;
                    return onChangeSortingFilterOne(fieldId);
                }
            default:
                return false;
        }
    }
    /**
     * Bit 0x40 for sortingFilterTwo; once set, hasPendingBindings reports true until the next
     * executeBindings clears it.
     */
    public final boolean onChangeSortingFilterTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 for sortingFilterOne, by the same rule.
     */
    public final boolean onChangeSortingFilterOne(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelAllChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDescendingChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDateSortingChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelAscendingChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFileNameSortingChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelImagesChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits of mDirtyFlags: 0x1 videos, 0x2 ascending, 0x4 file name sorting, 0x8 all, 0x10
        // images, 0x20 date sorting, 0x80 descending, 0x40 and 0x100 the two included bindings,
        // 0x200 a new view model, 0x400 full invalidation.
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change that lands during
            // this pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPTokioGalleryFiltersViewModel viewModel = mViewModel;
        ObservableBoolean viewModelAscendingChecked;
        boolean fileNameSortingChecked;
        boolean imagesChecked;
        ObservableBoolean viewModelDescendingChecked;
        boolean videosChecked;
        boolean dateSortingChecked;
        boolean allChecked;

        // 0x6bf is every bit that feeds a value read below; the included-binding bits 0x40 and
        // 0x100 are not part of it.
        if ((dirtyFlags & 0x6bfL) != 0L) {
            // Each group mask is its own bit plus 0x600, so a value is re-read when its observable
            // changed, when the view model was replaced or after a full invalidation. Example:
            // setViewModel sets 0x200, and 0x200 & 0x601 is nonzero, so videosChecked is re-read
            // together with all the others.
            if ((dirtyFlags & 0x601L) != 0L) {
                ObservableBoolean viewModelVideosChecked;
                if (viewModel != null) {
                    viewModelVideosChecked = viewModel.getVideosChecked();
                } else {
                    viewModelVideosChecked = null;
                }
                // Moves the slot 0 listener onto the current observable and drops the previous
                // one; a null view model gives a null observable, which empties the slot and reads
                // as false.
                updateRegistration(0, viewModelVideosChecked);
                if (viewModelVideosChecked != null) {
                    videosChecked = viewModelVideosChecked.get();
                } else {
                    videosChecked = false;
                }
            } else {
                videosChecked = false;
            }
            // Ascending and descending stay ObservableBoolean objects and are handed unchanged to
            // the included widgets' setEnabled.
            if ((dirtyFlags & 0x602L) != 0L) {
                if (viewModel != null) {
                    viewModelAscendingChecked = viewModel.getAscendingChecked();
                } else {
                    viewModelAscendingChecked = null;
                }
                updateRegistration(1, viewModelAscendingChecked);
            } else {
                viewModelAscendingChecked = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableBoolean viewModelFileNameSortingChecked;
                if (viewModel != null) {
                    viewModelFileNameSortingChecked = viewModel.getFileNameSortingChecked();
                } else {
                    viewModelFileNameSortingChecked = null;
                }
                updateRegistration(2, viewModelFileNameSortingChecked);
                if (viewModelFileNameSortingChecked != null) {
                    fileNameSortingChecked = viewModelFileNameSortingChecked.get();
                } else {
                    fileNameSortingChecked = false;
                }
            } else {
                fileNameSortingChecked = false;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableBoolean viewModelAllChecked;
                if (viewModel != null) {
                    viewModelAllChecked = viewModel.getAllChecked();
                } else {
                    viewModelAllChecked = null;
                }
                updateRegistration(3, viewModelAllChecked);
                if (viewModelAllChecked != null) {
                    allChecked = viewModelAllChecked.get();
                } else {
                    allChecked = false;
                }
            } else {
                allChecked = false;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableBoolean viewModelImagesChecked;
                if (viewModel != null) {
                    viewModelImagesChecked = viewModel.getImagesChecked();
                } else {
                    viewModelImagesChecked = null;
                }
                updateRegistration(4, viewModelImagesChecked);
                if (viewModelImagesChecked != null) {
                    imagesChecked = viewModelImagesChecked.get();
                } else {
                    imagesChecked = false;
                }
            } else {
                imagesChecked = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableBoolean viewModelDateSortingChecked;
                if (viewModel != null) {
                    viewModelDateSortingChecked = viewModel.getDateSortingChecked();
                } else {
                    viewModelDateSortingChecked = null;
                }
                updateRegistration(5, viewModelDateSortingChecked);
                if (viewModelDateSortingChecked != null) {
                    dateSortingChecked = viewModelDateSortingChecked.get();
                } else {
                    dateSortingChecked = false;
                }
            } else {
                dateSortingChecked = false;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (viewModel != null) {
                    viewModelDescendingChecked = viewModel.getDescendingChecked();
                } else {
                    viewModelDescendingChecked = null;
                }
                updateRegistration(7, viewModelDescendingChecked);
            } else {
                viewModelDescendingChecked = null;
            }
        } else {
            viewModelDescendingChecked = null;
            viewModelAscendingChecked = null;
            dateSortingChecked = false;
            fileNameSortingChecked = false;
            videosChecked = false;
            imagesChecked = false;
            allChecked = false;
        }
        // batch finished
        if ((dirtyFlags & 0x608L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked skips the call when the box already has that
            // state, so a rebind does not fire the inverse listener without need.
            CompoundButtonBindingAdapter.setChecked(this.checkBox1, allChecked);
        }
        if ((dirtyFlags & 0x400L) != 0L) {
            // first binding: attach the inverse listeners and the static sorting labels
            CompoundButtonBindingAdapter.setListeners(this.checkBox1, null, allCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, dateSortingCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox3, null, fileNameSortingCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox4, null, imagesCheckedListener);
            // The widgets' text comes from string resources and is set only on full invalidation,
            // because it does not depend on the view model.
            this.sortingFilterOne.setText(getRoot().getResources().getString(2132018751));
            this.sortingFilterTwo.setText(getRoot().getResources().getString(2132018753));
            CompoundButtonBindingAdapter.setListeners(this.checkBox5, null, videosCheckedListener);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox2, dateSortingChecked);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox3, fileNameSortingChecked);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox4, imagesChecked);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            // sortingFilterOne is enabled from descendingChecked, and sortingFilterTwo from
            // ascendingChecked.
            this.sortingFilterOne.setEnabled(viewModelDescendingChecked);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            this.sortingFilterTwo.setEnabled(viewModelAscendingChecked);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox5, videosChecked);
        }
        // The included bindings run their own pending work last, after this pass has pushed text
        // and enabled state into them.
        executeBindingsOn(sortingFilterTwo);
        executeBindingsOn(sortingFilterOne);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (153 == variableId) {
            setViewModel((CPTokioGalleryFiltersViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPTokioGalleryFiltersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }
}
