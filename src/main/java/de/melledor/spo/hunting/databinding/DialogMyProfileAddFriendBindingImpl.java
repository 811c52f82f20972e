/*
 * Binds an add-friend dialog layout to an AddFriendViewModel. The view model's friend name fills
 * the username field and takes edits back, its status message fills a text view, and its progress
 * state drives the two action buttons and a progress bar. Setters and change callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits were set. Bit 0x1 is the progress state,
 * 0x2 the status message, 0x4 the friend name, 0x10 the view model and 0x20 a full refresh.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.AddFriendViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

import de.melledor.spo.hunting.R;

public class DialogMyProfileAddFriendBindingImpl extends DialogMyProfileAddFriendBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots are used; the root in slot 0 includes one separator_dotted layout,
        // and its binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"separator_dotted"},
            new int[] {6}, new int[] {2131624579});
        // Title and subtitle have ids but no binding expressions, so they are mapped to slots 7
        // and 8 only to be located, and are never updated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
    }
    // views
    @NonNull
    public final ProgressBar mboundView5;
    /**
     * Slot 2; shows the view model's status message.
     */
    @NonNull
    public final TextView mboundView2;
    // listeners
    // writes the text of the name input back into the view model
    public final InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the username field's current text, then stores it only when both the view
            // model and its friendName field are non-null; otherwise the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(usernameEdittext);
            AddFriendViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> friendName = viewModel.getFriendName();
                if (friendName != null) {
                    // Setting the field fires its change callback, which marks bit 0x4 and leads
                    // back to setText on the same field; TextViewBindingAdapter.setText skips text
                    // that has not changed, so this does not loop.
                    friendName.set(text);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Maps the nine slots of the inflated root view, then hands the resulting array to the private
     * constructor.
     */
    public DialogMyProfileAddFriendBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogMyProfileAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the two action buttons, slot 1 the username field and slot 6 the
        // included separator binding, passed in the order the base constructor takes them.
        super(root, (Button) bindings[3], (Button) bindings[4], (EditText) bindings[1], (SeparatorDottedBinding) bindings[6]
            , bindingComponent);
        // Title and subtitle are fetched but not kept, because nothing binds to them.
        TextView subtitleView = (TextView) bindings[8];
        TextView titleView = (TextView) bindings[7];
        ((android.widget.Button) this.actionBack).setTag(null);
        ((android.widget.Button) this.actionFirst).setTag(null);
        // Tags on bound views are cleared once mapping has used them to find the views.
        this.usernameEdittext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        // Registers the separator as a child binding so that its state is tied to this one.
        if (this.view2 != null) {
            setContainedBinding(this.view2);
        }
        // registers this binding on its root view
        root.setTag(2131427809, this);
        // Starts with a full refresh, so the first executeBindings fills every view and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the dirty bits in one locked step; a change flagged while the views
        // update is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressProgressStateProgress = false;
        boolean viewModelProgressProgressStateInverseProgress = false;
        AddFriendViewModel viewModel = mViewModel;
        String viewModelStatusMessageGet = null;
        String viewModelFriendNameGet = null;

        // 0x37 joins every bit that needs a view-model read. Each sub-mask below adds 0x30 (view
        // model and full refresh) to its own bit, so a new view model or a full refresh re-reads
        // all three values.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.progress
                RxCommandProgress viewModelProgress = viewModel != null ? viewModel.getProgress() : null;
                // read viewModel.progress.progressState
                ObservableField<ProgressState> viewModelProgressProgressState = viewModelProgress != null ? viewModelProgress.progressState : null;
                // Points local field 0 at the current progressState observable and drops any
                // listener left on an earlier one; with a null progress or view model nothing is
                // observed.
                updateRegistration(0, viewModelProgressProgressState);
                ProgressState viewModelProgressProgressStateGet = null;
                if (viewModelProgressProgressState != null) {
                    viewModelProgressProgressStateGet = (ProgressState) viewModelProgressProgressState.get();
                }
                // A missing view model or state counts as not in progress: with no view model the
                // state is null, so progress becomes false and its inverse true.
                viewModelProgressProgressStateProgress = viewModelProgressProgressStateGet == ProgressState.Progress;
                viewModelProgressProgressStateInverseProgress = viewModelProgressProgressStateGet != ProgressState.Progress;
            }
            // Status message and friend name are read only when their own bit or the view-model
            // and full-refresh bits are set; otherwise their locals stay null and are also not
            // applied below.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.statusMessage
                ObservableField<String> viewModelStatusMessage1 = viewModel != null ? viewModel.getStatusMessage() : null;
                updateRegistration(1, viewModelStatusMessage1);
                if (viewModelStatusMessage1 != null) {
                    viewModelStatusMessageGet = (String) viewModelStatusMessage1.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.friendName
                ObservableField<String> viewModelFriendName2 = viewModel != null ? viewModel.getFriendName() : null;
                updateRegistration(2, viewModelFriendName2);
                if (viewModelFriendName2 != null) {
                    viewModelFriendNameGet = (String) viewModelFriendName2.get();
                }
            }
        }
        // The two buttons get the inverse flag and the progress bar the direct one, so the two
        // sides always receive opposite values.
        if ((dirtyFlags & 0x31L) != 0) {
            BindableAdapter.bindGoneUnless(this.actionBack, viewModelProgressProgressStateInverseProgress);
            BindableAdapter.bindGoneUnless(this.actionFirst, viewModelProgressProgressStateInverseProgress);
            BindableAdapter.bindGoneUnless(this.mboundView5, viewModelProgressProgressStateProgress);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.usernameEdittext, viewModelFriendNameGet);
        }
        // The text watcher is attached only on a full refresh (0x20), which happens after
        // construction or invalidateAll, not on each field change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.usernameEdittext, null, null, null, nameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusMessageGet);
        }
        // The separator's own pending bindings run last, on every pass.
        executeBindingsOn(this.view2);
    }

    /**
     * Handles local field 3. Like the other handlers it reacts only to fieldId 0, meaning the
     * whole observable changed, and returns whether the change was accepted.
     */
    public final boolean onSeparatorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 1, the status message registration, by setting bit 0x2 so the status
     * text view is rewritten.
     */
    public final boolean subtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local field 2, the friend name, by setting bit 0x4 so the username field's text is
     * rewritten.
     */
    public final boolean viewModelFriendName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 0x10 so all three view-model reads run again, then
     * notifies listeners and schedules a rebind; the views change only when executeBindings runs.
     */
    @Override
    public final void setViewModel(@Nullable AddFriendViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or the included separator has bindings of
     * its own waiting.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (view2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x20 instead of adding to them; every mask in executeBindings
     * contains 0x20, so the next pass redoes everything, and the separator is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        view2.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a local observable index to its dirty bit; an unknown index or a fieldId other than 0
     * returns false and causes no rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // viewModel.progress.progressState
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return subtitle(fieldId);
            case 2 :
                return viewModelFriendName(fieldId);
            case 3 :
                return onSeparatorChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 153 is the id of the viewModel variable
        if (153 == variableId) {
            setViewModel((AddFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
