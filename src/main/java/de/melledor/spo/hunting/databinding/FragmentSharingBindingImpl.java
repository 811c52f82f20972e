package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Dirty bits: 0x1 allSelected, 0x2 first separator, 0x4 progress state, 0x8 progress bar, 0x10
 * viewModel, 0x20 sharingCount, 0x40 full invalidate. This layout has no card view.
 */
public class FragmentSharingBindingImpl extends FragmentSharingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots, indices 0 to 10, the same count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Both separators use the same include layout and land in slots 4 and 5; the progress bar
        // include inside slot 3 lands in slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"separator_dotted", "separator_dotted"},
            new int[] {4, 5},
            new int[] {2131624579, 2131624579});
        sIncludes.setIncludes(3, 
            new String[] {"widget_progress_bar"},
            new int[] {6},
            new int[] {2131624661});
        // Views found only by id go to slots 7 to 10, which the private constructor casts to their
        // view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428201, 7);
        sViewsWithIds.put(2131429259, 8);
        sViewsWithIds.put(2131427985, 9);
        sViewsWithIds.put(2131428200, 10);
    }
    @NonNull
    public final FrameLayout mboundView3;
    @Nullable
    public final WidgetProgressBarBinding mboundView6;
    // Writes the check box state back into viewModel.allSelected
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checkBoxandroidCheckedAttrChanged = checkBox.isChecked();
            SharingBaseViewModel viewModel = FragmentSharingBindingImpl.this.mViewModel;

            // With no viewModel or no allSelected, the user's check is dropped without error.
            if (viewModel != null) {
                ObservableBoolean viewModelAllSelected = viewModel.allSelected;
                if (viewModelAllSelected != null) {
                    viewModelAllSelected.set(checkBoxandroidCheckedAttrChanged);
                }
            }
        }
    };

    public FragmentSharingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array from mapBindings is indexed by the same slot numbers as sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSharingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must stay in step with the static tables. For example, slot 2 is the check box and
        // slot 10 the list.
        super(bindingComponent, root
            , null
            , (CheckBox) bindings[2]
            , (RecyclerView) bindings[10]
            , (EditText) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (SeparatorDottedBinding) bindings[4]
            , (SeparatorDottedBinding) bindings[5]
            , (Button) bindings[1]
            );
        this.checkBox.setTag(null);
        this.constraintLayout.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (WidgetProgressBarBinding) bindings[6];
        // Contained bindings are flushed by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView6);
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
        mboundView6.invalidateAll();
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
        if (mboundView6.hasPendingBindings()) {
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
        ObservableBoolean viewModelAllSelected = null;
        Integer sharingCount = mSharingCount;
        boolean viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanTrue = false;
        boolean viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanFalse = false;
        ProgressState viewModelLoadProgressProgressStateGetValue = null;
        RxCommandProgress viewModelLoadProgress = null;
        int sharingCountMillageGoalAmount = 0;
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
                    // hides and the button shows.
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

        if ((dirtyFlags & 0x51L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAllSelectedGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full invalidate installs the listener, so ordinary property changes never
            // replace it.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The two flags are negations of each other, so exactly one of progress frame and
            // button is visible.
            BindableAdapter.bindGoneUnless(this.mboundView3, viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanTrue);
            BindableAdapter.bindGoneUnless(this.button, viewModelLoadProgressProgressStateViewModelLoadProgressProgressStategetValueProgressBooleanFalse);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.button.setText(sharingCountMillageGoalAmount);
        }
        // Included bindings are flushed after this layout's own views.
        executeBindingsOn(separatorFirst);
        executeBindingsOn(separatorSecond);
        executeBindingsOn(mboundView6);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
