/*
 * Binds a LoaderDialogViewModel to a loader dialog layout. The progress, iconVisible,
 * counterVisible, title, message and hint observables are registered under local slots 0 to 5.
 * Each change, or a new view model, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock, rereads the flagged properties,
 * derives visibilities and a dimension from them, and writes only the affected views. The full bit
 * set by invalidateAll also triggers a one-time initView on the trailing icon.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.command.relay.PromiseCommand;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.dialogs.viewmodels.LoaderDialogViewModel;
import de.melledor.spo.hunting.shared.views.ProgressBarView;

public class DialogLoaderBindingImpl extends DialogLoaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 12 are views found by id and slots 0 to 9 are tagged views. The layout has
        // no includes, so null is passed to mapBindings.
        sViewsWithIds.put(R.id.ivRightArrow, 10);
        sViewsWithIds.put(R.id.tvHint, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final TextView mboundView7;

    public DialogLoaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings returns a 13-slot array that the private constructor casts to view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private DialogLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ProgressBarView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            );
        // the remaining views with ids are only checked for their types
        Barrier barrier = (Barrier) bindings[10];
        Barrier secondBarrier = (Barrier) bindings[12];
        ImageView icon = (ImageView) bindings[11];
        this.counterText.setTag(null);
        this.dismissIcon.setTag(null);
        this.leadingIcon.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 5 and 7 have no id, so they are kept here only to be bound.
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvMessage.setTag(null);
        this.trailingIcon.setTag(null);
        this.title.setTag(null);
        // tag the root view with this binding
        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside every mask in executeBindings and alone gates initView, so this
                // bit refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 101 is accepted; other ids return false.
        if (101 == variableId) {
            setViewModel((LoaderDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LoaderDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is inside every property mask except the initView test, so a new view model
            // rebinds all views but does not rerun initView.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Only fieldId 0, a change of the whole
     * observable, marks a bit and returns true.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each cast checks the type of the changed observable
        switch (localFieldId) {
            case 0 : {
                ObservableInt viewModelProgress = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableBoolean viewModelIconVisible = (ObservableBoolean) object;
                return onChangeViewModelIconVisible(fieldId);
            }
            case 2 : {
                ObservableBoolean viewModelCounterVisible = (ObservableBoolean) object;
                return onChangeViewModelCounterVisible(fieldId);
            }
            case 3 : {
                ObservableField<?> viewModelTitle = (ObservableField<?>) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 4 : {
                ObservableField<?> viewModelMessage = (ObservableField<?>) object;
                return onChangeViewModelMessage(fieldId);
            }
            case 5 : {
                ObservableField<?> viewModelHint = (ObservableField<?>) object;
                return onChangeViewModelHint(fieldId);
            }
        }
        return false;
    }
    /**
     * Bit 0x2 drives dismissIcon, progressBar and mboundView5 through mask 0xc2.
     */
    public final boolean onChangeViewModelIconVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives mboundView7's visibility through mask 0xc4.
     */
    public final boolean onChangeViewModelCounterVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the title text through mask 0xc8.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives tvMessage through mask 0xd0.
     */
    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives counterText and trailingIcon through mask 0xe0.
     */
    public final boolean onChangeViewModelHint(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared atomically, so changes that arrive during the pass
        // trigger a new rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderDialogViewModel viewModel = mViewModel;
        String viewModelHintGetValue = null;
        int viewModelProgressGet;
        int viewModelProgressVisibility;
        float viewModelProgressDimension;
        PromiseCommand viewModelDismissCommand;
        boolean viewModelIconVisibleGet;
        boolean viewModelIconVisibleNot;
        boolean viewModelCounterVisibleGet;
        String viewModelTitleGetValue;
        String viewModelMessageGetValue;
        int viewModelHintVisibility;

        if ((dirtyFlags & 0xffL) != 0) {
            // Progress is reread when its own bit, the view model bit or the full bit is set: 0xc1
            // = 0x1 | 0x40 | 0x80.
            long progressFlags = dirtyFlags & 0xc1L;
            if (progressFlags != 0) {
                ObservableInt viewModelProgress = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                updateRegistration(0, viewModelProgress);
                viewModelProgressGet = (viewModelProgress != null) ? viewModelProgress.get() : 0;
                boolean viewModelProgressIsZero = viewModelProgressGet == 0;
                if (progressFlags != 0) {
                    // Bits 0x800 and 0x2000 record a zero progress, and bits 0x400 and 0x1000 a
                    // non-zero one.
                    if (viewModelProgressIsZero) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // a value of 0 hides the leading icon
                viewModelProgressVisibility = viewModelProgressIsZero ? 8 : 0;
                // For a progress of 0, the visibility is 8 (View.GONE) and the first dimension
                // resource is used; for a progress of 5, the visibility is 0 (View.VISIBLE) and
                // the second one is used.
                viewModelProgressDimension = this.leadingIcon.getResources().getDimension(viewModelProgressIsZero ? 2131166316 : 2131166311);
            }
            else {
                viewModelProgressGet = 0;
                // These defaults are never written to the views, because the writes below use the
                // same 0xc1 mask.
                viewModelProgressVisibility = 0;
                viewModelProgressDimension = 0.0f;
            }
            // read viewModel.dismissCommand
            viewModelDismissCommand = ((dirtyFlags & 0xc0L) != 0 && viewModel != null) ? viewModel.getDismissCommand() : null;
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean viewModelIconVisible = null;
                if (viewModel != null) {
                    // read viewModel.iconVisible
                    viewModelIconVisible = viewModel.iconVisible;
                }
                updateRegistration(1, viewModelIconVisible);
                viewModelIconVisibleGet = (viewModelIconVisible != null) ? viewModelIconVisible.get() : false;
                // The progress bar gets the opposite flag, so showing dismissIcon and mboundView5
                // hides the progress bar, and the reverse.
                viewModelIconVisibleNot = !viewModelIconVisibleGet;
            }
            else {
                viewModelIconVisibleGet = false;
                viewModelIconVisibleNot = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean viewModelCounterVisible = null;
                if (viewModel != null) {
                    // read viewModel.counterVisible
                    viewModelCounterVisible = viewModel.counterVisible;
                }
                updateRegistration(2, viewModelCounterVisible);
                // A missing view model or field reads as false, which hides mboundView7.
                viewModelCounterVisibleGet = (viewModelCounterVisible != null) ? viewModelCounterVisible.get() : false;
            }
            else {
                viewModelCounterVisibleGet = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(3, viewModelTitle);
                // A missing title field leaves the title text null.
                viewModelTitleGetValue = (viewModelTitle != null) ? viewModelTitle.get() : null;
            }
            else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                updateRegistration(4, viewModelMessage);
                viewModelMessageGetValue = (viewModelMessage != null) ? viewModelMessage.get() : null;
            }
            else {
                viewModelMessageGetValue = null;
            }
            long hintFlags = dirtyFlags & 0xe0L;
            if (hintFlags != 0) {
                ObservableField<String> viewModelHint = null;
                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.hint;
                }
                updateRegistration(5, viewModelHint);
                if (viewModelHint != null) {
                    // Without a view model or hint field, viewModelHintGetValue keeps its initial
                    // null.
                    viewModelHintGetValue = viewModelHint.get();
                }
                // String.valueOf turns null into "null", which is not empty, so a null hint counts
                // as non-empty.
                boolean viewModelHintIsEmpty = String.valueOf(viewModelHintGetValue).isEmpty();
                if (hintFlags != 0) {
                    dirtyFlags |= viewModelHintIsEmpty ? 0x200L : 0x100L;
                }
                // Example: a hint of "" gives 8 and hides both counterText and trailingIcon; a
                // hint of null or "3" gives 0 and shows them.
                viewModelHintVisibility = !viewModelHintIsEmpty ? 0 : 8;
            }
            else {
                viewModelHintVisibility = 0;
            }
        }
        else {
            viewModelDismissCommand = null;
            viewModelMessageGetValue = null;
            viewModelTitleGetValue = null;
            viewModelProgressDimension = 0.0f;
            viewModelProgressGet = 0;
            viewModelIconVisibleGet = false;
            viewModelProgressVisibility = 0;
            viewModelHintVisibility = 0;
            viewModelIconVisibleNot = false;
            viewModelCounterVisibleGet = false;
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            // counterText shows the hint, and trailingIcon follows the same visibility.
            TextViewBindingAdapter.setText(this.counterText, viewModelHintGetValue);
            this.counterText.setVisibility(viewModelHintVisibility);
            this.trailingIcon.setVisibility(viewModelHintVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The dismiss command is attached to counterText's clicks, and is null when there is
            // no view model.
            ViewBindingAdaptersKt.bindClickCommand(this.counterText, viewModelDismissCommand);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindableAdapter.bindGoneUnless(this.dismissIcon, viewModelIconVisibleGet);
            BindableAdapter.bindGoneUnless(this.progressBar, viewModelIconVisibleNot);
            BindableAdapter.bindGoneUnless(this.mboundView5, viewModelIconVisibleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The leading icon receives the dimension, the image resource and the visibility, all
            // taken from the progress value.
            ViewBindingAdaptersKt.setDimension(this.leadingIcon, viewModelProgressDimension);
            this.leadingIcon.setImageResource(viewModelProgressGet);
            this.leadingIcon.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView7, viewModelCounterVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, viewModelMessageGetValue);
        }
        // only on the first binding after invalidateAll
        if ((dirtyFlags & 0x80L) != 0) {
            // initView runs only when the full bit is set, meaning after invalidateAll; field
            // changes and setViewModel do not repeat it.
            de.melledor.spo.hunting.core.extensions.ViewBindingAdaptersKt.initView(this.trailingIcon);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The title view shows the view model's title.
            TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
    }
    // dirty flags: 0x1 progress, 0x2 iconVisible, 0x4 counterVisible, 0x8 title, 0x10 message, 0x20 hint, 0x40 viewModel, 0x80 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
