package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel;

/**
 * Large-screen variant with a card view. Dirty bits: 0x1 allSelected, 0x2 first separator, 0x4
 * progress state, 0x8 progress bar, 0x10 viewModel, 0x20 sharingCount, 0x40 full invalidate.
 */
public class FragmentSharingBindingSw600dpImpl extends FragmentSharingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 10 slots, indices 0 to 9, one fewer than the default layout; the same count is passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both separators use the same include layout and land in slots 4 and 5 of the default
        // layout's numbering shifted by one, here 5 and 6. The progress bar include inside slot 4
        // lands in slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"separator_dotted", "separator_dotted"},
            new int[] {5, 6},
            new int[] {2131624579, 2131624579});
        sIncludes.setIncludes(4, 
            new String[] {"widget_progress_bar"},
            new int[] {7},
            new int[] {2131624661});
        // Only the edit text and the list are found by id, in slots 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428201, 8);
        sViewsWithIds.put(2131428200, 9);
    }
    @NonNull
    public final FrameLayout mboundView4;
    @Nullable
    public final WidgetProgressBarBinding mboundView7;
    // Writes the check box state back into viewModel.allSelected
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checkBoxandroidCheckedAttrChanged = checkBox.isChecked();
            SharingBaseViewModel viewModel = FragmentSharingBindingSw600dpImpl.this.mViewModel;

            // With no viewModel or no allSelected, the user's check is dropped without error.
            if (viewModel != null) {
                ObservableBoolean viewModelAllSelected = viewModel.allSelected;
                if (viewModelAllSelected != null) {
                    viewModelAllSelected.set(checkBoxandroidCheckedAttrChanged);
                }
            }
        }
    };

    public FragmentSharingBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array from mapBindings is indexed by the same slot numbers as sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSharingBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the card view that the default layout lacks. Every later slot is shifted by
        // one, so the check box is 3 here, not 2.
        super(bindingComponent, root
            , (CardView) bindings[2]
            , (CheckBox) bindings[3]
            , (RecyclerView) bindings[9]
            , (EditText) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (SeparatorDottedBinding) bindings[5]
            , (SeparatorDottedBinding) bindings[6]
            , (Button) bindings[1]
            );
        this.cardView.setTag(null);
        this.checkBox.setTag(null);
        this.constraintLayout.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (WidgetProgressBarBinding) bindings[7];
        // Contained bindings are flushed by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView7);
        setContainedBinding(this.separatorFirst);
        setContainedBinding(this.separatorSecond);
        this.button.setTag(null);
        setRootTag(root);
        // Sets 0x40 so the first pass writes every view and installs the check box listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed. This is enough because 0x40 is part of every mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        separatorFirst.invalidateAll();
        separatorSecond.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the included bindings are asked afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorFirst.hasPendingBindings()) {
            return true;
        }
        if (separatorSecond.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 101 and 129 are accepted; any other id leaves everything unchanged and returns
        // false.
        if (101 == variableId) {
            setViewModel((SharingBaseViewModel) variable);
        }
        else if (129 == variableId) {
            setSharingCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SharingBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 reaches both the allSelected branch (mask 0x51) and the progress branch (mask
            // 0x54).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setSharingCount(@Nullable Integer sharingCount) {
        this.mSharingCount = sharingCount;
        synchronized(this) {
            // 0x20 reaches only the button text branch (mask 0x60).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only fieldId 0 marks the bit
        // dirty; other ids return false.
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
                return onChangeSeparatorFirst(fieldId);
            case 2 :
                return onChangeViewModelLoadProgressProgressState(fieldId);
            case 3 :
                return onChangeProgressBar(fieldId);
        }
        return false;
    }
    public final boolean onChangeSeparatorFirst(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoadProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving during binding sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharingBaseViewModel viewModel = mViewModel;
        boolean viewModelAllSelectedGet = false;
        Integer sharingCount = mSharingCount;
        ObservableBoolean viewModelAllSelected = null;
        boolean viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanTrue = false;
        boolean viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanFalse = false;
        ProgressState viewModelLoadProgressProgressStateGetValue = null;
        int sharingCountMillageGoalAmount = 0;
        RxCommandProgress viewModelLoadProgress = null;
        ObservableField viewModelLoadProgressProgressState = null;

        // 0x55 = 0x40 | 0x10 | 0x4 | 0x1, the bits that need reads through the viewModel.
        if ((dirtyFlags & 0x55L) != 0) {


            // 0x51 = full invalidate, new viewModel or allSelected changed.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.allSelected
                        viewModelAllSelected = viewModel.allSelected;
                    }
                    // Re-registers slot 0 to the current allSelected, even when it is null, so
                    // later changes arrive through onFieldChange case 0.
                    updateRegistration(0, viewModelAllSelected);


                    if (viewModelAllSelected != null) {
                        // read viewModel.allSelected.get()
                        viewModelAllSelectedGet = viewModelAllSelected.get();
                    }
            }
            // 0x54 = full invalidate, new viewModel or progress state changed.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadProgress
                        viewModelLoadProgress = viewModel.loadProgress;
                    }


                    if (viewModelLoadProgress != null) {
                        // read viewModel.loadProgress.progressState
                        viewModelLoadProgressProgressState = viewModelLoadProgress.progressState;
                    }
                    updateRegistration(2, viewModelLoadProgressProgressState);


                    // If viewModel, loadProgress or progressState is missing, the value stays
                    // null. The constant-first equals then gives false, so the progress frame
                    // hides while card and button show.
                    if (viewModelLoadProgressProgressState != null) {
                        // read viewModel.loadProgress.progressState.get()
                        viewModelLoadProgressProgressStateGetValue = (ProgressState) viewModelLoadProgressProgressState.get();
                    }


                    // read ProgressState.Progress.equals(viewModel.loadProgress.progressState.get())
                    viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanTrue = (ProgressState.Progress.equals(viewModelLoadProgressProgressStateGetValue));
                    // read !ProgressState.Progress.equals(viewModel.loadProgress.progressState.get())
                    viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanFalse = !viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanTrue;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // safeUnbox turns a null sharingCount into 0.
                sharingCountMillageGoalAmount = safeUnbox(sharingCount);
        }

        if ((dirtyFlags & 0x54L) != 0) {
            // Card view and button share the not-in-progress flag, and the progress frame gets its
            // negation, so the frame never shows together with them.
            BindableAdapter.bindGoneUnless(this.cardView, viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanFalse);
            BindableAdapter.bindGoneUnless(this.mboundView4, viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanTrue);
            BindableAdapter.bindGoneUnless(this.button, viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanFalse);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAllSelectedGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full invalidate installs the listener, so ordinary property changes never
            // replace it.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.button.setText(sharingCountMillageGoalAmount);
        }
        // Included bindings are flushed after this layout's own views.
        executeBindingsOn(separatorFirst);
        executeBindingsOn(separatorSecond);
        executeBindingsOn(mboundView7);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
