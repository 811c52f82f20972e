/*
 * Binds a gallery filter panel of five check boxes and two included sorting widgets to a
 * CPDti4GalleryFiltersViewModel, keeping each box and one ObservableBoolean of the view model in
 * step both ways. setViewModel, invalidateAll and the onChange* handlers only OR bits into
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock and refreshes just
 * the views whose mask matches. Each observable it reads is registered under a local field id, so
 * later changes return through onFieldChange. Each box's InverseBindingListener writes isChecked
 * back into its observable, and both included WidgetFilterSortingBinding objects are invalidated,
 * polled and executed with this binding.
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

import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery.CPDti4GalleryFiltersViewModel;

/**
 * The five check boxes, the container and both included bindings reach the superclass as typed
 * fields; the remaining mapped views are only cast locally in the constructor.
 */
public class FragmentDti4GalleryFiltersBindingImpl extends FragmentDti4GalleryFiltersBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Layout description for 14 mapped slots: the view in slot 1 includes the
        // widget_filter_sorting layout twice, and those two inclusions fill slots 7 and 8, which
        // become the included sorting bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"widget_filter_sorting", "widget_filter_sorting"},
            new int[] {7, 8},
            new int[] {de.melledor.spo.hunting.R.layout.widget_filter_sorting,
                de.melledor.spo.hunting.R.layout.widget_filter_sorting});
        // Views that carry an id but no binding expression are placed in slots 9 to 13, so
        // mapBindings can still return them by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427951, 9);
        sViewsWithIds.put(2131429070, 10);
        sViewsWithIds.put(2131427952, 11);
        sViewsWithIds.put(2131429258, 12);
        sViewsWithIds.put(2131427984, 13);
    }


    public FragmentDti4GalleryFiltersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the views under root and returns an array of 14 entries, indexed by
        // the slot numbers set up in the static block; the private constructor unpacks it.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDti4GalleryFiltersBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 2 to 6 hold the check boxes, slot 1 the container, and slots 8 and 7 the included
        // sorting bindings; the superclass stores them in the fields used below.
        super(root, (AppCompatCheckBox) bindings[2]
            , (AppCompatCheckBox) bindings[5]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatCheckBox) bindings[3]
            , (AppCompatCheckBox) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (WidgetFilterSortingBinding) bindings[8]
            , (WidgetFilterSortingBinding) bindings[7]
            , bindingComponent);
        final TextView firstTitleView = (TextView) bindings[9];
        final TextView secondTitleView = (TextView) bindings[11];
        final View separatorView = (View) bindings[10];
        final Guideline topGuideline = (Guideline) bindings[13];
        final Guideline bottomGuideline = (Guideline) bindings[12];
        // Tags are reset on every bound view once mapping has located it, the root ScrollView in
        // slot 0 included.
        this.filterCheckBoxOne.setTag(null);
        this.filterCheckBoxTwo.setTag(null);
        this.filterCheckBoxThree.setTag(null);
        this.filterCheckBoxFour.setTag(null);
        this.filterContainer.setTag(null);
        // mark this binding as the containing binding of the included layouts
        ViewDataBinding sortingBinding = this.sortingFilterBinding;
        if (sortingBinding != null) {
            setContainedBinding(sortingBinding);
        }
        ViewDataBinding secondarySortingBinding = this.secondarySortingFilterBinding;
        if (secondarySortingBinding != null) {
            setContainedBinding(secondarySortingBinding);
        }
        this.filterCheckBoxFive.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // The root keeps a reference to this binding under the dataBinding tag id, which is how
        // the binding is found again from its view.
        root.setTag(de.melledor.spo.hunting.R.id.dataBinding, this);
        // invalidateAll sets the full-refresh bit 0x400, replacing the all-ones initial value of
        // mDirtyFlags, so the first executeBindings reads every property and installs the check
        // box listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it in; every mask tested in executeBindings contains that
     * bit, so the next pass rereads all observables, sets every box and reinstalls the listeners
     * and texts. The two included bindings are invalidated too before the rebind request.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        secondarySortingFilterBinding.invalidateAll();
        sortingFilterBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or if either included sorting binding still has work;
     * the lock guards only the read of mDirtyFlags, and the included bindings are asked outside
     * it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondarySortingFilterBinding.hasPendingBindings()) {
            return true;
        }
        if (sortingFilterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 153, the view model, is accepted; any other id returns false, and a value
     * of another type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((CPDti4GalleryFiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in each of the seven per-property masks, so the next pass rereads every
     * observable from the new model and moves the registrations to it. With flags 0x200, 0x200 &
     * 0x620 is nonzero so allSelected is read, while 0x200 & 0x400 is zero so listeners and texts
     * are not set again.
     */
    @Override
    public final void setViewModel(@Nullable CPDti4GalleryFiltersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration and picks the bit to set: 0 videos 0x1, 1
     * ascending 0x2, 2 primary sorting binding 0x4, 3 secondary sorting binding 0x8, 4 file name
     * 0x10, 5 all 0x20, 6 images 0x40, 7 date sorting 0x80, 8 descending 0x100. Only a BR._all
     * notification sets a bit and returns true; other field ids and unknown local ids return
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                ObservableBoolean videosSelected = (ObservableBoolean) object;
                boolean changed = false;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                ObservableBoolean ascendingSelected = (ObservableBoolean) object;
                return onChangeViewModelAscendingSelected(fieldId);
            }
            case 2 : {
                WidgetFilterSortingBinding sortingBinding = (WidgetFilterSortingBinding) object;
                return onChangeSortingFilterBinding(fieldId);
            }
            case 3 : {
                WidgetFilterSortingBinding secondarySortingBinding = (WidgetFilterSortingBinding) object;
                return onChangeSecondarySortingFilterBinding(fieldId);
            }
            case 4 : {
                ObservableBoolean fileNameSortingSelected = (ObservableBoolean) object;
                return onChangeViewModelFileNameSortingSelected(fieldId);
            }
            case 5 : {
                ObservableBoolean allSelected = (ObservableBoolean) object;
                return onChangeViewModelAllSelected(fieldId);
            }
            case 6 : {
                ObservableBoolean imagesSelected = (ObservableBoolean) object;
                return onChangeViewModelImagesSelected(fieldId);
            }
            case 7 : {
                ObservableBoolean dateSortingSelected = (ObservableBoolean) object;
                return onChangeViewModelDateSortingSelected(fieldId);
            }
            case 8 : {
                ObservableBoolean descendingSelected = (ObservableBoolean) object;
                return onChangeViewModelDescendingSelected(fieldId);
            }
        }
        return false;
    }
    /**
     * All the onChange* helpers share this rule: a BR._all notification ORs in a single bit and
     * returns true, while any specific property id is ignored and returns false.
     */
    public final boolean onChangeViewModelAscendingSelected(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is outside 0x7f3 and every other mask, so a change inside the primary sorting widget
     * refreshes none of this layout's own views; that widget is brought up to date only by
     * executeBindingsOn at the end of the pass.
     */
    public final boolean onChangeSortingFilterBinding(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is likewise in no mask here; only the trailing executeBindingsOn call on the
     * secondary widget acts on it.
     */
    public final boolean onChangeSecondarySortingFilterBinding(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFileNameSortingSelected(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelAllSelected(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelImagesSelected(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDateSortingSelected(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x100 is tested only by the 0x700 mask, which passes descendingSelected to the primary
     * sorting widget's setEnabled.
     */
    public final boolean onChangeViewModelDescendingSelected(int fieldId) {
        switch (fieldId) {
            case de.melledor.spo.hunting.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside the lock means bits set while the pass runs are kept
     * for a later pass rather than cleared unseen. The rest works only on the local copy, reading
     * each observable when its own bit, 0x200 or 0x400 is present.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVideosSelectedPrimitiveGet = false;
        ObservableBoolean viewModelAscendingSelected = null;
        CPDti4GalleryFiltersViewModel ViewModel = mViewModel;
        boolean viewModelAllSelectedPrimitiveGet = false;
        boolean viewModelImagesSelectedPrimitiveGet = false;
        ObservableBoolean viewModelDescendingSelected = null;
        boolean viewModelDateSortingSelectedPrimitiveGet = false;
        boolean viewModelFileNameSortingSelectedPrimitiveGet = false;

        // 0x7f3 is every bit except 0x4 and 0x8, so the read phase is skipped entirely when only
        // an included sorting widget changed.
        if ((dirtyFlags & 0x7f3L) != 0) {

            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean allSelected = null;
                if (ViewModel != null) {
                    // read ViewModel.allSelected
                    allSelected = ViewModel.getAllSelected();
                }
                // Registering under id 5 routes later changes of allSelected to
                // onChangeViewModelAllSelected; with no view model or no observable, the box value
                // stays false.
                updateRegistration(5, allSelected);
                if (allSelected != null) {
                    // read ViewModel.allSelected.get()
                    viewModelAllSelectedPrimitiveGet = allSelected.get();
                }
            }

            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean dateSortingSelected = null;
                if (ViewModel != null) {
                    // read ViewModel.dateSortingSelected
                    dateSortingSelected = ViewModel.getDateSortingSelected();
                }
                updateRegistration(7, dateSortingSelected);
                if (dateSortingSelected != null) {
                    // read ViewModel.dateSortingSelected.get()
                    viewModelDateSortingSelectedPrimitiveGet = dateSortingSelected.get();
                }
            }

            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean fileNameSortingSelected = null;
                if (ViewModel != null) {
                    // read ViewModel.fileNameSortingSelected
                    fileNameSortingSelected = ViewModel.getFileNameSortingSelected();
                }
                updateRegistration(4, fileNameSortingSelected);
                if (fileNameSortingSelected != null) {
                    // read ViewModel.fileNameSortingSelected.get()
                    viewModelFileNameSortingSelectedPrimitiveGet = fileNameSortingSelected.get();
                }
            }

            // videosSelected is registered under id 0, whose change is handled inline in
            // onFieldChange rather than by a helper, and its value feeds the fifth box.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean videosSelected = null;
                if (ViewModel != null) {
                    // read ViewModel.videosSelected
                    videosSelected = ViewModel.getVideosSelected();
                }
                updateRegistration(0, videosSelected);
                if (videosSelected != null) {
                    // read ViewModel.videosSelected.get()
                    viewModelVideosSelectedPrimitiveGet = videosSelected.get();
                }
            }

            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean imagesSelected = null;
                if (ViewModel != null) {
                    // read ViewModel.imagesSelected
                    imagesSelected = ViewModel.getImagesSelected();
                }
                updateRegistration(6, imagesSelected);
                if (imagesSelected != null) {
                    // read ViewModel.imagesSelected.get()
                    viewModelImagesSelectedPrimitiveGet = imagesSelected.get();
                }
            }

            // Descending and ascending are kept as ObservableBoolean objects rather than read with
            // get(), since the included widgets' setEnabled is passed the observable itself; both
            // stay null without a view model.
            if ((dirtyFlags & 0x700L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.descendingSelected
                    viewModelDescendingSelected = ViewModel.getDescendingSelected();
                }
                updateRegistration(8, viewModelDescendingSelected);
            }

            if ((dirtyFlags & 0x602L) != 0) {
                if (ViewModel != null) {
                    // read ViewModel.ascendingSelected
                    viewModelAscendingSelected = ViewModel.getAscendingSelected();
                }
                updateRegistration(1, viewModelAscendingSelected);
            }
        }
        // Write phase: each view is set only when its mask matched, using the value read above; a
        // bare 0x400 from invalidateAll matches every block.
        if ((dirtyFlags & 0x620L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterCheckBoxOne, viewModelAllSelectedPrimitiveGet);
        }
        // Only invalidateAll sets 0x400, so listeners and the two widget texts are installed once
        // per full invalidation rather than on each property change. Passing null as the first
        // listener adds no plain OnCheckedChangeListener, only the inverse listener that writes
        // the state back.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.filterCheckBoxOne, (android.widget.CompoundButton.OnCheckedChangeListener) null, firstCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.filterCheckBoxTwo, (android.widget.CompoundButton.OnCheckedChangeListener) null, secondCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.filterCheckBoxThree, (android.widget.CompoundButton.OnCheckedChangeListener) null, thirdCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.filterCheckBoxFour, (android.widget.CompoundButton.OnCheckedChangeListener) null, fourthCheckBoxListener);
            this.sortingFilterBinding.setText(getRoot().getResources().getString(2132018227));
            this.secondarySortingFilterBinding.setText(getRoot().getResources().getString(2132018229));
            CompoundButtonBindingAdapter.setListeners(this.filterCheckBoxFive, (android.widget.CompoundButton.OnCheckedChangeListener) null, fifthCheckBoxListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterCheckBoxTwo, viewModelDateSortingSelectedPrimitiveGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterCheckBoxThree, viewModelFileNameSortingSelectedPrimitiveGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterCheckBoxFour, viewModelImagesSelectedPrimitiveGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The primary widget is enabled from descendingSelected and the secondary from
            // ascendingSelected.
            this.sortingFilterBinding.setEnabled(viewModelDescendingSelected);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.secondarySortingFilterBinding.setEnabled(viewModelAscendingSelected);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.filterCheckBoxFive, viewModelVideosSelectedPrimitiveGet);
        }
        // The included bindings run their own pending work after this layout's views are updated,
        // secondary first.
        executeBindingsOn(secondarySortingFilterBinding);
        executeBindingsOn(sortingFilterBinding);
    }
    // Listener Stub Implementations
    public final InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        // Fires when the first box changes: copies isChecked into allSelected, doing nothing if
        // the view model or that observable is null. When the value differs, ObservableBoolean.set
        // notifies its observers, so the registration from executeBindings marks 0x20 and the next
        // pass sets the box to the state it already shows.
        @Override
        public final void onChange() {
            // Inverse of ViewModel.allSelected
            //         is ViewModel.allSelected.set((boolean) value)
            boolean callbackArg_0 = filterCheckBoxOne.isChecked();
            // localize variables for thread safety
            CPDti4GalleryFiltersViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableBoolean allSelected = ViewModel.getAllSelected();
                if (allSelected != null) {
                    allSelected.set(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        // Same write-back for the second box and dateSortingSelected, whose change marks 0x80.
        @Override
        public final void onChange() {
            // Inverse of ViewModel.dateSortingSelected
            //         is ViewModel.dateSortingSelected.set((boolean) value)
            boolean callbackArg_0 = filterCheckBoxTwo.isChecked();
            // localize variables for thread safety
            CPDti4GalleryFiltersViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableBoolean dateSortingSelected = ViewModel.getDateSortingSelected();
                if (dateSortingSelected != null) {
                    dateSortingSelected.set(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        // Same write-back for the third box and fileNameSortingSelected, marked by 0x10.
        @Override
        public final void onChange() {
            // Inverse of ViewModel.fileNameSortingSelected
            //         is ViewModel.fileNameSortingSelected.set((boolean) value)
            boolean callbackArg_0 = filterCheckBoxThree.isChecked();
            // localize variables for thread safety
            CPDti4GalleryFiltersViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableBoolean fileNameSortingSelected = ViewModel.getFileNameSortingSelected();
                if (fileNameSortingSelected != null) {
                    fileNameSortingSelected.set(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener fourthCheckBoxListener = new InverseBindingListener() {
        // Same write-back for the fourth box and imagesSelected, marked by 0x40.
        @Override
        public final void onChange() {
            // Inverse of ViewModel.imagesSelected
            //         is ViewModel.imagesSelected.set((boolean) value)
            boolean callbackArg_0 = filterCheckBoxFour.isChecked();
            // localize variables for thread safety
            CPDti4GalleryFiltersViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableBoolean imagesSelected = ViewModel.getImagesSelected();
                if (imagesSelected != null) {
                    imagesSelected.set(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener fifthCheckBoxListener = new InverseBindingListener() {
        // Same write-back for the fifth box and videosSelected, marked by 0x1.
        @Override
        public final void onChange() {
            // Inverse of ViewModel.videosSelected
            //         is ViewModel.videosSelected.set((boolean) value)
            boolean callbackArg_0 = filterCheckBoxFive.isChecked();
            // localize variables for thread safety
            CPDti4GalleryFiltersViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ObservableBoolean videosSelected = ViewModel.getVideosSelected();
                if (videosSelected != null) {
                    videosSelected.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
