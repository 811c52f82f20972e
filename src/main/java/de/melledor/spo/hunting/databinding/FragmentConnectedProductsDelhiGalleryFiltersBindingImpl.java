/*
 * Keeps five filter checkboxes and two included sorting widgets in step with a filters view model,
 * in both directions. Each of the model's seven ObservableBoolean fields owns one observer slot
 * and one bit in mDirtyFlags. A change sets its bit, and the next executeBindings pass takes and
 * clears all bits under the lock, then updates only the views whose mask meets a set bit. Bit 512
 * marks a new view model and bit 1024 a full refresh; both sit in every mask, so either one
 * refreshes every view. Checkbox taps flow back through the inverse listeners, which write each
 * box's state into the matching model field.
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery.CPDelhiGalleryFiltersViewModel;

/**
 * The ScrollView root sits in bindings slot 0. This instance is the lock that every method takes
 * before it reads or writes mDirtyFlags.
 */
public class FragmentConnectedProductsDelhiGalleryFiltersBindingImpl
        extends FragmentConnectedProductsDelhiGalleryFiltersBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Describes 14 binding slots, 0 to 13. The view in slot 1 includes the same layout twice,
        // and mapBindings places those two bindings at slots 7 and 8.
        INCLUDED_LAYOUTS =
                new ViewDataBinding.IncludedLayouts(14);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"widget_filter_sorting",
                        "widget_filter_sorting"},
                new int[]{7, 8}, new int[]{2131624657,
                        2131624657});
        // Views that have ids but no bound values get slots 9 to 13, after the two includes, which
        // is why the bindings array needs all 14 entries.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131427851, 9);
        VIEW_IDS.put(2131429070, 10);
        VIEW_IDS.put(2131427852, 11);
        VIEW_IDS.put(2131429258, 12);
        VIEW_IDS.put(2131427984, 13);
    }

    /**
     * Bits 1 to 64 are the seven model observables in observer-slot order (slot 0 is bit 1, slot 6
     * is bit 64). Bits 128 and 256 belong to the two included widgets, 512 to the view model and
     * 1024 to a full refresh. The -1 start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentConnectedProductsDelhiGalleryFiltersBindingImpl(@NonNull View view,
                                                                   @Nullable DataBindingComponent component) {
        // mapBindings walks the inflated tree once and returns one object per slot: plain views by
        // index, and the included layouts as their own bindings.
        this(view, component, ViewDataBinding.mapBindings(component, view, 14, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private FragmentConnectedProductsDelhiGalleryFiltersBindingImpl(View view,
                                                                    DataBindingComponent component,
                                                                    Object[] bindings) {
        super(view, (AppCompatCheckBox) bindings[2],
                (AppCompatCheckBox) bindings[5],
                (AppCompatCheckBox) bindings[6],
                (AppCompatCheckBox) bindings[3],
                (AppCompatCheckBox) bindings[4],
                (ConstraintLayout) bindings[1],
                (WidgetFilterSortingBinding) bindings[8],
                (WidgetFilterSortingBinding) bindings[7],
                component);
        TextView textView9 = (TextView) bindings[9];
        TextView textView11 = (TextView) bindings[11];
        Guideline guideline13 = (Guideline) bindings[13];
        View view10 = (View) bindings[10];
        Guideline guideline12 = (Guideline) bindings[12];
        // The views' tags are cleared once mapping is done, so the markers the layout used to find
        // them do not stay on the views.
        this.filterBox1.setTag(null);
        this.filterBox2.setTag(null);
        this.filterBox3.setTag(null);
        this.filterBox4.setTag(null);
        this.container.setTag(null);
        // setContainedBinding makes this binding the container of each included widget binding, so
        // their rebind requests are routed through it. The null checks cover a slot the mapping
        // left empty.
        if (this.sortingFirst != null) {
            setContainedBinding(this.sortingFirst);
        }
        if (this.sortingSecond != null) {
            setContainedBinding(this.sortingSecond);
        }
        this.filterBox5.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // registers this binding as the tag of the root view
        view.setTag(2131427809, this);
        // Sets the full-refresh bit and schedules the first pass. That pass also installs the
        // checkbox listeners and the sorting labels.
        invalidateAll();
    }

    /**
     * Runs one update pass. It reads only the observables whose own bit, or bit 512 or 1024, is
     * set, re-registers observers on them and then writes the values into the views.
     */
    @Override
    public final void executeBindings() {
        long mp;
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are updating sets a fresh bit, which the next pass applies instead of losing it.
        synchronized (this) {
            mp = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With no view model, every lookup below yields null and every checkbox value stays false,
        // so the boxes render unchecked.
        CPDelhiGalleryFiltersViewModel model = this.mViewModel;
        ObservableBoolean filtersVideos = null;
        boolean filtersVideos1 = false;
        ObservableBoolean filtersSortingAscending = null;
        ObservableBoolean filtersSortingFilename = null;
        boolean filtersSortingFilename1 = false;
        ObservableBoolean allChecked = null;
        boolean allChecked1 = false;
        ObservableBoolean filtersImages = null;
        boolean filtersImages1 = false;
        ObservableBoolean filtersSortingDate = null;
        boolean filtersSortingDate1 = false;
        ObservableBoolean filtersSortingDescending = null;
        // 1663 is 1024 + 512 + 127, so this block runs when any observable bit, the model bit or
        // the full-refresh bit is set. For example, if only imagesChecked changed, mp is 16 and
        // only the 1552 branch (1024 + 512 + 16) reads a value.
        if ((mp & 1663L) != 0) {

            if ((mp & 1537L) != 0) {


                if (model != null) {
                    // read viewModel.videosChecked
                    filtersVideos = model.getVideosChecked();
                } else {
                    filtersVideos = null;
                }
                // Registering in slot 0 routes later changes of this observable to onFieldChange
                // with slot 0, which sets bit 1. Passing null drops the observer left over from an
                // earlier model.
                updateRegistration(0, filtersVideos);


                if (filtersVideos != null) {
                    // read viewModel.videosChecked.get()
                    filtersVideos1 = filtersVideos.get();
                } else {
                    filtersVideos1 = false;
                }
            }
            // Ascending and descending are kept as observable objects without calling get(). They
            // are handed to the included widgets' setEnabled variables as they are.
            if ((mp & 1538L) != 0) {


                if (model != null) {
                    // read viewModel.ascendingChecked
                    filtersSortingAscending = model.getAscendingChecked();
                } else {
                    filtersSortingAscending = null;
                }
                updateRegistration(1, filtersSortingAscending);
            }
            if ((mp & 1540L) != 0) {


                if (model != null) {
                    // read viewModel.fileNameSortingChecked
                    filtersSortingFilename = model.getFileNameSortingChecked();
                } else {
                    filtersSortingFilename = null;
                }
                updateRegistration(2, filtersSortingFilename);


                if (filtersSortingFilename != null) {
                    // read viewModel.fileNameSortingChecked.get()
                    filtersSortingFilename1 = filtersSortingFilename.get();
                } else {
                    filtersSortingFilename1 = false;
                }
            }
            if ((mp & 1544L) != 0) {


                if (model != null) {
                    // read viewModel.allChecked
                    allChecked = model.getAllChecked();
                } else {
                    allChecked = null;
                }
                updateRegistration(3, allChecked);


                if (allChecked != null) {
                    // read viewModel.allChecked.get()
                    allChecked1 = allChecked.get();
                } else {
                    allChecked1 = false;
                }
            }
            if ((mp & 1552L) != 0) {


                if (model != null) {
                    // read viewModel.imagesChecked
                    filtersImages = model.getImagesChecked();
                } else {
                    filtersImages = null;
                }
                updateRegistration(4, filtersImages);


                if (filtersImages != null) {
                    // read viewModel.imagesChecked.get()
                    filtersImages1 = filtersImages.get();
                } else {
                    filtersImages1 = false;
                }
            }
            if ((mp & 1568L) != 0) {


                if (model != null) {
                    // read viewModel.dateSortingChecked
                    filtersSortingDate = model.getDateSortingChecked();
                } else {
                    filtersSortingDate = null;
                }
                updateRegistration(5, filtersSortingDate);


                if (filtersSortingDate != null) {
                    // read viewModel.dateSortingChecked.get()
                    filtersSortingDate1 = filtersSortingDate.get();
                } else {
                    filtersSortingDate1 = false;
                }
            }
            if ((mp & 1600L) != 0) {


                if (model != null) {
                    // read viewModel.descendingChecked
                    filtersSortingDescending = model.getDescendingChecked();
                } else {
                    filtersSortingDescending = null;
                }
                updateRegistration(6, filtersSortingDescending);
            }
        }
        // Each view update reuses the exact mask of its read block, so a view is written only when
        // its own source, the model or the full-refresh bit changed.
        if ((mp & 1544L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterBox1, allChecked1);
        }
        // Only invalidateAll sets bit 1024, so the inverse listeners and the two sorting labels
        // are installed once per full refresh and not on every value change.
        if ((mp & 1024L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.filterBox1, null, allCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.filterBox2, null, dateSortingCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.filterBox3, null, fileNameSortingCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.filterBox4, null, imagesCheckedListener);
            // Both label texts come from string resources looked up through the root view's
            // Resources.
            this.sortingFirst.setText(getRoot().getResources().getString(2132018751));
            this.sortingSecond.setText(getRoot().getResources().getString(2132018753));
            CompoundButtonBindingAdapter.setListeners(this.filterBox5, null, videosCheckedListener);
        }
        if ((mp & 1568L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterBox2, filtersSortingDate1);
        }
        if ((mp & 1540L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterBox3, filtersSortingFilename1);
        }
        if ((mp & 1552L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterBox4, filtersImages1);
        }
        if ((mp & 1600L) != 0) {
            this.sortingFirst.setEnabled(filtersSortingDescending);
        }
        if ((mp & 1538L) != 0) {
            this.sortingSecond.setEnabled(filtersSortingAscending);
        }
        if ((mp & 1537L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterBox5, filtersVideos1);
        }
        // The included widgets run their own pending updates last, after receiving the variables
        // set above, so they bind the values just passed to them.
        executeBindingsOn(this.sortingSecond);
        executeBindingsOn(this.sortingFirst);
    }

    /**
     * Maps a change from observer slot localFieldId to its dirty bit. Field id 0 is the
     * whole-value change that ObservableBoolean.set sends; any other field id is ignored.
     * Returning true tells the base class to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableBoolean videosChecked = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableBoolean ascendingChecked = (ObservableBoolean) object;
                return onAscendingCheckedChanged(fieldId);
            }
            case 2: {
                ObservableBoolean fileNameSortingChecked = (ObservableBoolean) object;
                return onFileNameSortingCheckedChanged(fieldId);
            }
            case 3: {
                ObservableBoolean allChecked = (ObservableBoolean) object;
                return onAllCheckedChanged(fieldId);
            }
            case 4: {
                ObservableBoolean imagesChecked = (ObservableBoolean) object;
                return onImagesCheckedChanged(fieldId);
            }
            case 5: {
                ObservableBoolean dateSortingChecked = (ObservableBoolean) object;
                return onDateSortingCheckedChanged(fieldId);
            }
            case 6: {
                ObservableBoolean descendingChecked = (ObservableBoolean) object;
                return onDescendingCheckedChanged(fieldId);
            }
            case 7: {
                WidgetFilterSortingBinding sortingWidget = (WidgetFilterSortingBinding) object;
                return onSortingWidget1Changed(fieldId);
            }
            case 8: {
                WidgetFilterSortingBinding sortingWidget = (WidgetFilterSortingBinding) object;
                return onSortingWidget2Changed(fieldId);
            }
            // No slot past 8 is registered by this binding, so nothing is marked.
            default:
                return false;
        }
    }

    /**
     * Slot 6, descending: bit 64 meets only the 1600 mask, which passes the observable to
     * sortingFirst.
     */
    public final boolean onDescendingCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, date sorting: bit 32 meets the 1568 mask, which re-reads the value and checks
     * filterBox2.
     */
    public final boolean onDateSortingCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 7 and 8 are the included sorting widgets. Their bits 128 and 256 make
     * hasPendingBindings report pending work.
     */
    public final boolean onSortingWidget1Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, file-name sorting: bit 4 drives filterBox3 through the 1540 mask.
     */
    public final boolean onFileNameSortingCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, images: bit 16 drives filterBox4 through the 1552 mask.
     */
    public final boolean onImagesCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, ascending: bit 2 meets the 1538 mask, which passes the observable to sortingSecond.
     */
    public final boolean onAscendingCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, all: bit 8 drives filterBox1 through the 1544 mask.
     */
    public final boolean onAllCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSortingWidget2Changed(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included widget has some.
     * The flags are checked under the lock, and the child checks run after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sortingSecond.hasPendingBindings()) {
            return true;
        }
        if (this.sortingFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 1024 rather than OR-ing them in. Because 1024 is in every mask, the
     * next pass rebinds every view and reinstalls the listeners. Both included widgets are
     * invalidated as well, and requestRebind schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        this.sortingSecond.invalidateAll();
        this.sortingFirst.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only variable id 153, the id that setFiltersViewModel passes to
     * notifyPropertyChanged. Any other id returns false, so the caller learns the variable was not
     * applied.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (153 == variableId) {
            setFiltersViewModel((CPDelhiGalleryFiltersViewModel) variable);
            handled = true;
        }
        return handled;
    }

    /**
     * Stores the model and sets bit 512, which is in all seven read masks, so the next pass
     * re-reads and re-registers every observable from the new model. With null, those observers
     * are dropped and the boxes uncheck.
     */
    @Override
    public final void setFiltersViewModel(@Nullable CPDelhiGalleryFiltersViewModel model) {
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Inverse path for filterBox1. When its checked state changes, the state is copied into the
     * model's allChecked field, and a missing model or field drops the change. The set call
     * notifies slot 3, bit 8 is set, and the next pass writes the same value back to the box.
     */
    public final InverseBindingListener allCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean checked = filterBox1.isChecked();

            CPDelhiGalleryFiltersViewModel viewModel = FragmentConnectedProductsDelhiGalleryFiltersBindingImpl.this.mViewModel;
            boolean modelSet = viewModel != null;
            if (modelSet) {
                final ObservableBoolean allChecked = viewModel.getAllChecked();
                boolean observableSet = allChecked != null;
                if (observableSet) {
                    allChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same inverse path from filterBox2 into dateSortingChecked, observed in slot 5 with bit 32.
     */
    public final InverseBindingListener dateSortingCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean checked = filterBox2.isChecked();

            CPDelhiGalleryFiltersViewModel viewModel = FragmentConnectedProductsDelhiGalleryFiltersBindingImpl.this.mViewModel;
            boolean modelSet = viewModel != null;
            if (modelSet) {
                final ObservableBoolean dateSortingChecked = viewModel.getDateSortingChecked();
                boolean observableSet = dateSortingChecked != null;
                if (observableSet) {
                    dateSortingChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same inverse path from filterBox3 into fileNameSortingChecked, observed in slot 2 with bit
     * 4.
     */
    public final InverseBindingListener fileNameSortingCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean checked = filterBox3.isChecked();

            CPDelhiGalleryFiltersViewModel viewModel = FragmentConnectedProductsDelhiGalleryFiltersBindingImpl.this.mViewModel;
            boolean modelSet = viewModel != null;
            if (modelSet) {
                final ObservableBoolean fileNameSortingChecked = viewModel.getFileNameSortingChecked();
                boolean observableSet = fileNameSortingChecked != null;
                if (observableSet) {
                    fileNameSortingChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same inverse path from filterBox4 into imagesChecked, observed in slot 4 with bit 16.
     */
    public final InverseBindingListener imagesCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean checked = filterBox4.isChecked();

            CPDelhiGalleryFiltersViewModel viewModel = FragmentConnectedProductsDelhiGalleryFiltersBindingImpl.this.mViewModel;
            boolean modelSet = viewModel != null;
            if (modelSet) {
                final ObservableBoolean imagesChecked = viewModel.getImagesChecked();
                boolean observableSet = imagesChecked != null;
                if (observableSet) {
                    imagesChecked.set(checked);
                }
            }
        }
    };
    /**
     * Same inverse path from filterBox5 into videosChecked, observed in slot 0 with bit 1.
     * Ascending and descending have no such listener, so they flow only from the model to the
     * widgets.
     */
    public final InverseBindingListener videosCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean checked = filterBox5.isChecked();

            CPDelhiGalleryFiltersViewModel viewModel = FragmentConnectedProductsDelhiGalleryFiltersBindingImpl.this.mViewModel;
            boolean modelSet = viewModel != null;
            if (modelSet) {
                final ObservableBoolean videosChecked = viewModel.getVideosChecked();
                boolean observableSet = videosChecked != null;
                if (observableSet) {
                    videosChecked.set(checked);
                }
            }
        }
    };
}
