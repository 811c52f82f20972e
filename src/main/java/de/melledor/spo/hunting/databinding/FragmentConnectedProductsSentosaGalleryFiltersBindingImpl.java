/*
 * Ties the filter checkboxes to the view model's ObservableBoolean flags in both directions. Model
 * changes arrive through onFieldChange or setViewModel, which OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears those bits, re-registers observers
 * on the current model fields and pushes only the affected checked states. User taps flow the
 * other way through five InverseBindingListener fields, each copying isChecked() into its flag.
 * Two included filter-sorting bindings get fixed texts and enabled flags, and are invalidated,
 * checked and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.gallery.CPSentosaGalleryFiltersViewModel;

public class FragmentConnectedProductsSentosaGalleryFiltersBindingImpl extends FragmentConnectedProductsSentosaGalleryFiltersBinding {

    /**
     * Describes the two included widget_filter_sorting layouts, which sit inside the view at slot
     * 1; mapBindings puts their bindings into slots 7 and 8 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 14 slots, matching the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);

        sIncludes.setIncludes(1, new String[]{"widget_filter_sorting", "widget_filter_sorting"}, new int[]{7, 8}, new int[]{2131624657, 2131624657});
        // Maps view ids to the slots after the included layouts, 9 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429065, 9);
        sViewsWithIds.put(2131429070, 10);
        sViewsWithIds.put(2131429066, 11);
        sViewsWithIds.put(2131429258, 12);
        sViewsWithIds.put(2131427984, 13);
    }

    // listeners
    public final InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        // Fires when firstCheckBox changes and writes its state into viewModel.allFilter. With no
        // view model, or a null field, the change is dropped and the model stays as it was.
        @Override
        public final void onChange() {
            // viewModel.allFilter
            ObservableBoolean viewModelAllFilter = null;
            // viewModel
            CPSentosaGalleryFiltersViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // firstCheckBox.isChecked()
            boolean firstCheckBoxIsChecked = false;

            firstCheckBoxIsChecked = firstCheckBox.isChecked();
            // Works on the local copy taken above, so the null check and the field read see the
            // same model even if setViewModel runs in between.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAllFilter = viewModel.allFilter;
                if (viewModelAllFilter != null) {
                    // Setting the flag notifies the observer registered in executeBindings, which
                    // sets bit 0x20 and schedules a rebind. setChecked then finds the box already
                    // matching and leaves it alone, so no loop forms.
                    viewModelAllFilter.set(firstCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * Same pattern as the first listener, with secondCheckBox feeding dateSortFilter (bit 0x80 on
     * the way back).
     */
    public final InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // viewModel.dateSortFilter
            ObservableBoolean viewModelDateSortFilter = null;
            // viewModel
            CPSentosaGalleryFiltersViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // secondCheckBox.isChecked()
            boolean secondCheckBoxIsChecked = false;

            secondCheckBoxIsChecked = secondCheckBox.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDateSortFilter = viewModel.dateSortFilter;
                if (viewModelDateSortFilter != null) {
                    viewModelDateSortFilter.set(secondCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * thirdCheckBox feeds fileNameSortFilter, observed under local id 4 (bit 0x10).
     */
    public final InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // viewModel
            CPSentosaGalleryFiltersViewModel viewModel = mViewModel;
            // viewModel.fileNameSortFilter
            ObservableBoolean viewModelFileNameSortFilter = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // thirdCheckBox.isChecked()
            boolean thirdCheckBoxIsChecked = false;

            thirdCheckBoxIsChecked = thirdCheckBox.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFileNameSortFilter = viewModel.fileNameSortFilter;
                if (viewModelFileNameSortFilter != null) {
                    viewModelFileNameSortFilter.set(thirdCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * fourthCheckBox feeds imagesFilter, observed under local id 6 (bit 0x40).
     */
    public final InverseBindingListener fourthCheckBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // viewModel.imagesFilter
            ObservableBoolean viewModelImagesFilter = null;
            // viewModel
            CPSentosaGalleryFiltersViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // fourthCheckBox.isChecked()
            boolean fourthCheckBoxIsChecked = false;

            fourthCheckBoxIsChecked = fourthCheckBox.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelImagesFilter = viewModel.imagesFilter;
                if (viewModelImagesFilter != null) {
                    viewModelImagesFilter.set(fourthCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * fifthCheckBox feeds videosFilter, observed under local id 0 (bit 0x1).
     */
    public final InverseBindingListener fifthCheckBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // fifthCheckBox.isChecked()
            boolean fifthCheckBoxIsChecked = false;
            // viewModel
            CPSentosaGalleryFiltersViewModel viewModel = mViewModel;
            // viewModel.videosFilter
            ObservableBoolean viewModelVideosFilter = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            fifthCheckBoxIsChecked = fifthCheckBox.isChecked();
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelVideosFilter = viewModel.videosFilter;
                if (viewModelVideosFilter != null) {
                    viewModelVideosFilter.set(fifthCheckBoxIsChecked);
                }
            }
        }
    };
    // Dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array of views and included
     * bindings, which the private constructor then casts by position.
     */
    public FragmentConnectedProductsSentosaGalleryFiltersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentConnectedProductsSentosaGalleryFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: 0 is the root ScrollView, 1 the constraint layout, 2 to 6
        // the checkboxes, and 8 and 7 the filter-sorting bindings. Note that
        // firstFilterSortingBinding comes from slot 8.
        super(root
            , (AppCompatCheckBox) bindings[2]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (WidgetFilterSortingBinding) bindings[8]
            , (WidgetFilterSortingBinding) bindings[7]
            , bindingComponent
            );
        ((ScrollView) bindings[0]).setTag(null);
        // Clears the view tags that mapBindings relied on to locate these views.
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox.setTag(null);
        this.constraintLayout.setTag(null);
        // Makes this binding the container of each included binding, so their rebinds go through
        // this one.
        setContainedBinding(this.firstFilterSortingBinding);
        setContainedBinding(this.secondFilterSortingBinding);
        this.fifthCheckBox.setTag(null);
        // Stores this binding on the root view as a keyed tag, so it can be found from the view
        // later.
        root.setTag(2131427809, this);
        // Must come after every field is assigned, because it calls into both included bindings.
        // It sets bit 0x400, so the first pass attaches listeners and texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. It replaces mDirtyFlags, which starts at -1 (all
            // bits), with the single full-refresh bit 0x400, which every mask in executeBindings
            // includes.
            mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches their views.
        secondFilterSortingBinding.invalidateAll();
        firstFilterSortingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits first, then each included binding; pending work in
            // any of them reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondFilterSortingBinding.hasPendingBindings()) {
            return true;
        }
        if (firstFilterSortingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model variable id is handled, and any other id returns false. A value of
        // the wrong type for this id fails the cast with ClassCastException.
        if (153 == variableId) {
            setViewModel((CPSentosaGalleryFiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPSentosaGalleryFiltersViewModel ViewModel) {
        // Observers are not moved here. executeBindings does that under bit 0x200, and
        // re-registering a slot drops the observer on the old model's field.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of this binding's own bindable property before the rebind is
        // scheduled.
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case sets one dirty bit and
        // returns true only for fieldId 0, the whole-object change event of an ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                // viewModel.videosFilter
                if (fieldId == 0) {
                    // Handled inline rather than in a helper; 0x1 is the videosFilter bit.
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelAscendingFilter(fieldId);
            case 2 :
                return onChangeMboundView01(fieldId);
            case 3 :
                return onChangeMboundView02(fieldId);
            case 4 :
                return onChangeViewModelFileNameSortFilter(fieldId);
            case 5 :
                return onChangeViewModelAllFilter(fieldId);
            case 6 :
                return onChangeViewModelImagesFilter(fieldId);
            case 7 :
                return onChangeViewModelDateSortFilter(fieldId);
            case 8 :
                return onChangeViewModelDescendingFilter(fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 0x2 marks ascendingFilter as changed. The helpers below repeat this shape with 0x4, 0x8,
     * 0x10 for fileNameSortFilter, 0x20 for allFilter, 0x40 for imagesFilter, 0x80 for
     * dateSortFilter and 0x100 for descendingFilter.
     */
    public final boolean onChangeViewModelAscendingFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMboundView01(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMboundView02(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelFileNameSortFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelAllFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelImagesFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDateSortFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDescendingFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the bits under the lock, so a change arriving during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. Every field access below is null-checked, so a null model binds all
        // checkboxes to unchecked and both enabled inputs to null.
        CPSentosaGalleryFiltersViewModel viewModel = mViewModel;
        ObservableBoolean viewModelAscendingFilter;
        boolean viewModelFileNameSortFilterGet;
        boolean viewModelImagesFilterGet;
        ObservableBoolean viewModelDescendingFilter;
        boolean viewModelVideosFilterGet;
        boolean viewModelDateSortFilterGet;
        boolean viewModelAllFilterGet;
        // each bit marks one observed field of the view model as changed
        if ((dirtyFlags & 0x7f3L) != 0) {
            // Each mask is one field bit plus 0x200 (model replaced) and 0x400 (full refresh).
            // Example: a videosFilter change alone gives dirtyFlags 0x1, so only this branch runs;
            // 0x1 & 0x602 is 0, so ascendingFilter keeps its old registration.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelVideosFilter = viewModel != null ? viewModel.videosFilter : null;
                // Moves observer slot 0 to the current field, so later set() calls on it reach
                // onFieldChange case 0.
                updateRegistration(0, viewModelVideosFilter);
                // A null field reads as unchecked.
                viewModelVideosFilterGet = viewModelVideosFilter != null && viewModelVideosFilter.get();
            } else {
                viewModelVideosFilterGet = false;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // ascendingFilter is passed on as the ObservableBoolean object rather than its
                // value.
                viewModelAscendingFilter = viewModel != null ? viewModel.ascendingFilter : null;
                updateRegistration(1, viewModelAscendingFilter);
            } else {
                viewModelAscendingFilter = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelFileNameSortFilter = viewModel != null ? viewModel.fileNameSortFilter : null;
                updateRegistration(4, viewModelFileNameSortFilter);
                viewModelFileNameSortFilterGet = viewModelFileNameSortFilter != null && viewModelFileNameSortFilter.get();
            } else {
                viewModelFileNameSortFilterGet = false;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean viewModelAllFilter = viewModel != null ? viewModel.allFilter : null;
                updateRegistration(5, viewModelAllFilter);
                viewModelAllFilterGet = viewModelAllFilter != null && viewModelAllFilter.get();
            } else {
                viewModelAllFilterGet = false;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean viewModelImagesFilter = viewModel != null ? viewModel.imagesFilter : null;
                updateRegistration(6, viewModelImagesFilter);
                viewModelImagesFilterGet = viewModelImagesFilter != null && viewModelImagesFilter.get();
            } else {
                viewModelImagesFilterGet = false;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean viewModelDateSortFilter = viewModel != null ? viewModel.dateSortFilter : null;
                updateRegistration(7, viewModelDateSortFilter);
                viewModelDateSortFilterGet = viewModelDateSortFilter != null && viewModelDateSortFilter.get();
            } else {
                viewModelDateSortFilterGet = false;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                viewModelDescendingFilter = viewModel != null ? viewModel.descendingFilter : null;
                updateRegistration(8, viewModelDescendingFilter);
            } else {
                viewModelDescendingFilter = null;
            }
        } else {
            // No relevant bit is set. These defaults only satisfy definite assignment, because
            // every view update below is guarded by a mask that is also zero here.
            viewModelDescendingFilter = null;
            viewModelAscendingFilter = null;
            viewModelDateSortFilterGet = false;
            viewModelFileNameSortFilterGet = false;
            viewModelVideosFilterGet = false;
            viewModelImagesFilterGet = false;
            viewModelAllFilterGet = false;
        }
        // setChecked only touches the box when its state differs, so echoing a user tap back does
        // nothing.
        if ((dirtyFlags & 0x620L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelAllFilterGet);
        }
        // Listeners are attached only on a full refresh. They read mViewModel at each change, so
        // replacing the model needs no new listeners.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, fourthCheckBoxListener);
            // The texts come from fixed string resources, so they are set only on a full refresh.
            this.firstFilterSortingBinding.setText(this.getRoot().getResources().getString(2132018429));
            this.secondFilterSortingBinding.setText(this.getRoot().getResources().getString(2132018431));
            CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, fifthCheckBoxListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelDateSortFilterGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelFileNameSortFilterGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, viewModelImagesFilterGet);
        }
        // firstFilterSortingBinding is enabled by descendingFilter, and secondFilterSortingBinding
        // by ascendingFilter below.
        if ((dirtyFlags & 0x700L) != 0) {
            // read viewModel.descendingFilter
            this.firstFilterSortingBinding.setEnabled(viewModelDescendingFilter);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // read viewModel.ascendingFilter
            this.secondFilterSortingBinding.setEnabled(viewModelAscendingFilter);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, viewModelVideosFilterGet);
        }
        // Runs pending work in the included bindings after their inputs were set above.
        ViewDataBinding.executeBindingsOn(secondFilterSortingBinding);
        ViewDataBinding.executeBindingsOn(firstFilterSortingBinding);
    }
}
