/*
 * Drives a screen with two message lists, new and read, and decides when view groups, an empty
 * state, a progress bar and a floating button are visible. Each observable it reads (new list,
 * progress state, read list, list state, separator) has a registration index, and a change ORs one
 * low bit into mDirtyFlags. The setters add bits for the view model and the handler, and
 * invalidateAll sets 0x80. executeBindings takes the bits under the lock, reads only the values
 * they touch, records each boolean outcome as a higher bit, then updates views and runs the three
 * nested bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.presentation.ui.handlers.IHuntingGroundMessagesHandler;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessageViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundMessagesViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.tools.DiffObservableList;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentHuntingGroundMessagesBindingImpl extends FragmentHuntingGroundMessagesBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    /**
     * The root at index 0 holds a progress bar binding in slot 9, the view at index 1 holds the
     * dotted separator in slot 8, and the view at index 2 holds the no-entries layout in slot 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"widget_progress_bar"}, new int[]{9}, new int[]{2131624661});
        sIncludes.setIncludes(1, new String[]{"separator_dotted"}, new int[]{8}, new int[]{2131624579});
        sIncludes.setIncludes(2, new String[]{"layout_hunting_ground_messages_no_entries"}, new int[]{7}, new int[]{2131624368});
        // Views with ids but no expressions get slots 10 to 14, and slots 12 and 14 become the two
        // RecyclerViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.scrollView, 10);
        sViewsWithIds.put(2131428589, 11);
        sViewsWithIds.put(2131428588, 12);
        sViewsWithIds.put(2131428587, 13);
        sViewsWithIds.put(2131428586, 14);
    }
    /**
     * Low bits are 0x1 new list, 0x2 progress state, 0x4 read list, 0x8 list state, 0x10
     * separator, 0x20 view model, 0x40 handler and 0x80 full invalidation. Higher bits are set
     * only inside executeBindings, to carry intermediate outcomes.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final WidgetProgressBarBinding mboundView9;
    @Nullable
    public final LayoutHuntingGroundMessagesNoEntriesBinding mboundView7;
    @NonNull
    public final Group mboundView3;
    @NonNull
    public final Group mboundView4;
    @NonNull
    public final Group mboundView5;
    /**
     * Created once in the constructor with source id 1, so the same listener is reused on every
     * rebind.
     */
    @Nullable
    public final OnClickListener mCallback28;

    public FragmentHuntingGroundMessagesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHuntingGroundMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both bottomLayout and dividerView get null, so those base fields stay null in this
        // binding.
        super(bindingComponent, root
            , null
            , (SeparatorDottedBinding) bindings[8]
            , (FrameLayout) bindings[2]
            , (IconScaleCenterFab) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[12]
            , null
            );
        // Registering each nested binding as contained makes its rebind requests run through this
        // binding.
        ViewDataBinding separatorBinding = separator;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        this.frameLayout.setTag(null);
        this.scaleFab.setTag(null);
        this.emptyStateLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView9 = (WidgetProgressBarBinding) bindings[9];
        if (mboundView9 != null) {
            setContainedBinding(mboundView9);
        }
        this.mboundView7 = (LayoutHuntingGroundMessagesNoEntriesBinding) bindings[7];
        if (mboundView7 != null) {
            setContainedBinding(mboundView7);
        }
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        // tag the root view with this binding (data binding id)
        root.setTag(2131427809, this);
        // The listener is built here, but it is attached to scaleFab only in a pass where bit 0x80
        // is set.
        mCallback28 = new de.melledor.spo.hunting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swapping the flags out under the lock keeps bits set during this pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HuntingGroundMessagesViewModel viewModel = this.mViewModel;
        boolean msgEntriesEmpty;
        boolean hasMsgEntries;
        DiffObservableList<HuntingGroundMessageViewModel> msgHistoryEntries;
        boolean msgHistoryEntriesEmpty;
        boolean hasMsgHistoryEntries;
        boolean historyListStateNormal;
        ObservableField progressStateField;
        ProgressState progressState;
        boolean inProgress;
        RxCommandProgress messagesProgress;
        // Mask 0xaf covers every low bit except separator and handler, because none of the values
        // below depend on those two.
        if ((dirtyFlags & 0xafL) != 0) {
            // Mask 0xa7 covers new list, progress, read list, view model and invalidation. The new
            // list is read when any of these changed, because its emptiness feeds groups that also
            // depend on those inputs.
            long msgEntriesFlags = dirtyFlags & 0xa7L;
            if (msgEntriesFlags != 0) {
                // read viewModel.msgEntries
                DiffObservableList<HuntingGroundMessageViewModel> msgEntries = null;
                if (viewModel != null) {
                    msgEntries = viewModel.getNewMessages();
                }
                updateRegistration(0, msgEntries);
                // A null list leaves msgEntriesEmpty false, so hasMsgEntries becomes true. With no
                // view model, the entries group then depends on the progress state alone.
                if (msgEntries != null) {
                    msgEntriesEmpty = msgEntries.isEmpty();
                }
                else {
                    msgEntriesEmpty = false;
                }
                if (msgEntriesFlags != 0) {
                    // 0x2000 means the new list is empty and 0x1000 that it is not. Later blocks
                    // test these bits rather than the booleans to choose what to recompute.
                    dirtyFlags |= msgEntriesEmpty ? 0x2000L : 0x1000L;
                }
                hasMsgEntries = !msgEntriesEmpty;
                if ((dirtyFlags & 0xa7L) != 0) {
                    // 0x200 or 0x100 records hasMsgEntries for the read-list and combined checks
                    // further down.
                    dirtyFlags |= hasMsgEntries ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0xa3L) != 0) {
                    // 0x80000 tells the progress block that the entries group still hinges on the
                    // loading state; 0x40000 means it is hidden anyway.
                    dirtyFlags |= hasMsgEntries ? 0x80000L : 0x40000L;
                }
            }
            else {
                msgEntriesEmpty = false;
                hasMsgEntries = false;
            }
            // Mask 0xa6 leaves out 0x1 and 0x8, so a change limited to the new list or the list
            // state does not read the read list here.
            long msgHistoryEntriesFlags = dirtyFlags & 0xa6L;
            if (msgHistoryEntriesFlags != 0) {
                // read viewModel.msgHistoryEntries
                if (viewModel != null) {
                    msgHistoryEntries = viewModel.getReadMessages();
                }
                else {
                    msgHistoryEntries = null;
                }
                updateRegistration(2, msgHistoryEntries);
                if (msgHistoryEntries != null) {
                    msgHistoryEntriesEmpty = msgHistoryEntries.isEmpty();
                }
                else {
                    msgHistoryEntriesEmpty = false;
                }
                hasMsgHistoryEntries = !msgHistoryEntriesEmpty;
                if (msgHistoryEntriesFlags != 0) {
                    dirtyFlags |= hasMsgHistoryEntries ? 0x200000L : 0x100000L;
                }
            }
            else {
                msgHistoryEntries = null;
                msgHistoryEntriesEmpty = false;
                hasMsgHistoryEntries = false;
            }
            // Mask 0xaa re-reads the list state after a change to it, the progress state, the view
            // model or a full invalidation.
            long msgHistoryListStateFlags = dirtyFlags & 0xaaL;
            if (msgHistoryListStateFlags != 0) {
                // read viewModel.msgHistoryListState
                ObservableField msgHistoryListState = null;
                if (viewModel != null) {
                    msgHistoryListState = viewModel.getListState();
                }
                updateRegistration(3, msgHistoryListState);
                // Only ListState.Normal counts, so a null field or a null value both yield false
                // and hide the button.
                historyListStateNormal = (msgHistoryListState != null ? (ListState) msgHistoryListState.get() : null) == ListState.Normal;
                if (msgHistoryListStateFlags != 0) {
                    dirtyFlags |= historyListStateNormal ? 0x800L : 0x400L;
                }
            }
            else {
                historyListStateNormal = false;
            }
            // Mask 0xa2 reads the progress state for the progress bar after a change to it, the
            // view model or a full invalidation.
            if ((dirtyFlags & 0xa2L) != 0) {
                // read viewModel.messagesProgress.progressState
                if (viewModel != null) {
                    messagesProgress = viewModel.getGetMessagesProgress();
                }
                else {
                    messagesProgress = null;
                }
                if (messagesProgress != null) {
                    progressStateField = messagesProgress.progressState;
                }
                else {
                    progressStateField = null;
                }
                updateRegistration(1, progressStateField);
                if (progressStateField != null) {
                    progressState = (ProgressState) progressStateField.get();
                }
                else {
                    progressState = null;
                }
                // A null progress object, field or state counts as not loading.
                inProgress = progressState == ProgressState.Progress;
            }
            else {
                inProgress = false;
                progressStateField = null;
                progressState = null;
                messagesProgress = null;
            }
        }
        else {
            msgEntriesEmpty = false;
            hasMsgEntries = false;
            msgHistoryEntries = null;
            inProgress = false;
            historyListStateNormal = false;
            progressStateField = null;
            progressState = null;
            messagesProgress = null;
            msgHistoryEntriesEmpty = false;
            hasMsgHistoryEntries = false;
        }
        // Bits 0x2000 and 0x200 are complementary, so this block runs whenever the new list was
        // read. For example, if only the new list changed (0x1), mask 0xa6 skipped the read list
        // above. It is fetched here so that showHistoryWithEntries and the both-empty test see a
        // current value.
        if ((dirtyFlags & 0x2200L) != 0) {
            if (viewModel != null) {
                msgHistoryEntries = viewModel.getReadMessages();
            }
            updateRegistration(2, msgHistoryEntries);
            if (msgHistoryEntries != null) {
                msgHistoryEntriesEmpty = msgHistoryEntries.isEmpty();
            }
            // hasMsgHistoryEntries matters only when new messages exist, so it is refreshed only
            // under 0x200. With an empty new list, only the read list's emptiness is needed.
            if ((dirtyFlags & 0x200L) != 0) {
                hasMsgHistoryEntries = !msgHistoryEntriesEmpty;
                if ((dirtyFlags & 0xa6L) != 0) {
                    dirtyFlags |= hasMsgHistoryEntries ? 0x200000L : 0x100000L;
                }
            }
        }
        boolean notInProgress;
        // 0x80000 (new entries present) or 0x800 (list state Normal) means a visibility still
        // hinges on loading. The progress state is therefore read here even if bit 0x2 was not
        // dirty.
        if ((dirtyFlags & 0x80800L) != 0) {
            if (viewModel != null) {
                messagesProgress = viewModel.getGetMessagesProgress();
            }
            if (messagesProgress != null) {
                progressStateField = messagesProgress.progressState;
            }
            updateRegistration(1, progressStateField);
            if (progressStateField != null) {
                progressState = (ProgressState) progressStateField.get();
            }
            // A null state counts as not loading, so the dependent view is shown.
            notInProgress = progressState != ProgressState.Progress;
        }
        else {
            notInProgress = false;
        }
        long entriesFlags = dirtyFlags & 0xa7L;
        boolean showHistoryWithEntries;
        if (entriesFlags != 0) {
            if (hasMsgEntries) {
                // The combined group needs entries in both lists; with no new messages it stays
                // hidden whatever the read list holds.
                showHistoryWithEntries = hasMsgHistoryEntries;
            }
            else {
                showHistoryWithEntries = false;
            }
            // from here on: true only if both lists are empty
            if (!msgEntriesEmpty) {
                msgHistoryEntriesEmpty = false;
            }
            if (entriesFlags != 0) {
                dirtyFlags |= showHistoryWithEntries ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xa7L) != 0) {
                // 0x20000 marks that both lists are empty and 0x10000 that at least one has
                // entries.
                dirtyFlags |= msgHistoryEntriesEmpty ? 0x20000L : 0x10000L;
            }
        }
        else {
            showHistoryWithEntries = false;
            msgHistoryEntriesEmpty = false;
        }
        long historyStateFlags = dirtyFlags & 0xaaL;
        // For example, list state Normal with a state other than Progress gives true; while
        // loading, the button is hidden whatever the list state.
        boolean fabVisible = historyStateFlags != 0 && historyListStateNormal ? notInProgress : false;
        long progressFlags = 0xa3L & dirtyFlags;
        // The entries group is visible only when new messages exist and no load is running.
        boolean entriesGroupVisible = progressFlags != 0 && hasMsgEntries ? notInProgress : false;
        // 0x200000, 0x20000 or 0x8000 means the read-list group, the empty state or the combined
        // group needs the loading state. If the field is null now, the state read earlier is
        // reused.
        if ((0x228000L & dirtyFlags) != 0) {
            if (viewModel != null) {
                messagesProgress = viewModel.getGetMessagesProgress();
            }
            if (messagesProgress != null) {
                progressStateField = messagesProgress.progressState;
            }
            updateRegistration(1, progressStateField);
            notInProgress = (progressStateField != null ? (ProgressState) progressStateField.get() : progressState) != ProgressState.Progress;
        }
        long groupFlags = dirtyFlags & 0xa7L;
        boolean historyGroupVisible;
        boolean noEntriesVisible;
        if (groupFlags != 0) {
            // True only when both lists have entries and nothing is loading.
            historyGroupVisible = showHistoryWithEntries ? notInProgress : false;
            if (msgHistoryEntriesEmpty) {
                noEntriesVisible = notInProgress;
            }
            else {
                noEntriesVisible = false;
            }
        }
        else {
            historyGroupVisible = false;
            noEntriesVisible = false;
        }
        long historyFlags = dirtyFlags & 0xa6L;
        // From here notInProgress is the read-list group's visibility: true only when read
        // messages exist and no load is running.
        if (historyFlags == 0 || !hasMsgHistoryEntries) {
            notInProgress = false;
        }
        if (groupFlags != 0) {
            // frameLayout holds the no-entries layout, so it shows only when both lists are empty
            // and nothing is loading.
            BindableAdapter.bindGoneUnless(this.frameLayout, noEntriesVisible);
            BindableAdapter.bindGoneUnless(this.mboundView5, historyGroupVisible);
        }
        // The listener is attached only on a full invalidation. setHandler merely changes the
        // target that onCallbackClick reads at click time.
        if ((0x80L & dirtyFlags) != 0) {
            this.scaleFab.setOnClickListener(mCallback28);
        }
        if (historyStateFlags != 0) {
            BindableAdapter.bindFabShown(this.scaleFab, fabVisible);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The progress bar shows loading exactly when the state equals ProgressState.Progress.
            this.mboundView9.setLoading(inProgress);
        }
        if (progressFlags != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView3, entriesGroupVisible);
        }
        if (historyFlags != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView4, notInProgress);
        }
        // Runs any pending work of the nested bindings in the same pass, since the masks above do
        // not cover their own changes.
        executeBindingsOn(mboundView7);
        executeBindingsOn(separator);
        executeBindingsOn(mboundView9);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Each local id matches an updateRegistration index: 0 new list, 1 progress state, 2 read
        // list, 3 list state, 4 separator. Only fieldId 0, a change of the whole object, sets a
        // bit.
        switch (localFieldId) {
            case 0 : {
                DiffObservableList viewModelMsgEntries = (DiffObservableList) variable;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableField progressStateField = (ObservableField) variable;
                return onChangeMessagesProgressState(fieldId);
            }
            case 2 : {
                DiffObservableList viewModelMsgHistoryEntries = (DiffObservableList) variable;
                return onChangeViewModelMsgHistoryEntries(fieldId);
            }
            case 3 : {
                ObservableField viewModelMsgHistoryListState = (ObservableField) variable;
                return onChangeViewModelMsgHistoryListState(fieldId);
            }
            case 4 : {
                SeparatorDottedBinding separatorBinding = (SeparatorDottedBinding) variable;
                return onChangeSeparator(fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 101 is routed to setViewModel and 42 to setHandler; any other id returns false.
        if (101 == variableId) {
            setViewModel((HuntingGroundMessagesViewModel) variable);
        }
        else if (42 == variableId) {
            setHandler((IHuntingGroundMessagesHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable IHuntingGroundMessagesHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 falls in none of the masks in executeBindings, so setting a handler on its
            // own rebinds no view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundMessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 lies in every input mask, so a new view model causes every observable to be
            // re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Bit 0x10 enters no mask in executeBindings, because the separator's own bindings run through
     * executeBindingsOn.
     */
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMsgHistoryEntries(int fieldId) {
        // Bit 0x4 re-reads the read list and every group that depends on it in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMessagesProgressState(int fieldId) {
        // Bit 0x2 refreshes the progress bar and every visibility that depends on loading.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelMsgHistoryListState(int fieldId) {
        // Bit 0x8 refreshes only the floating button's shown state.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read at click time, so a handler set after binding still receives clicks;
        // if none is set, the click is ignored.
        IHuntingGroundMessagesHandler handler = this.mHandler;
        if (handler != null) {
            handler.onMessagesChanged();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in any nested binding also counts, so a pending separator change keeps the
        // whole binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 0x80, which is in every mask over the low bits, and invalidates the three
            // nested bindings so they rebind fully as well.
            mDirtyFlags = 0x80L;
        }
        mboundView7.invalidateAll();
        separator.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }
}
