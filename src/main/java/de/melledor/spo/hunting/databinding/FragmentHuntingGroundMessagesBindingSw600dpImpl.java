/*
 * Binds the wide-layout hunting ground messages screen to a messages view model and a click
 * handler. It shows or hides four areas: the new-messages group, the read-messages group, a group
 * for when both lists have entries, and the empty-state frame. It also drives a loading indicator
 * and a floating action button, and forwards fab clicks to the handler. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits, rereads the view model, resubscribes to its observables and pushes the
 * results into the views. Three included layouts are owned as child bindings and are invalidated,
 * checked and executed together with this binding.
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
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.global.ListState;
import de.melledor.spo.hunting.shared.tools.DiffObservableList;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

/**
 * Implements the click callback listener so the fab's OnClickListener can route clicks back into
 * onCallbackClick.
 */
public class FragmentHuntingGroundMessagesBindingSw600dpImpl extends FragmentHuntingGroundMessagesBinding implements de.melledor.spo.hunting.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry gives the slot of the parent view (0 root, 1 bottomLayout, 2 frameLayout),
        // the included layout's name, the slot that receives its binding (9, 8, 7) and its layout
        // resource id; 16 must equal the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"widget_progress_bar"},
            new int[] {9},
            new int[] {2131624661});
        sIncludes.setIncludes(1, 
            new String[] {"separator_dotted"},
            new int[] {8},
            new int[] {2131624579});
        sIncludes.setIncludes(2, 
            new String[] {"layout_hunting_ground_messages_no_entries"},
            new int[] {7},
            new int[] {2131624368});
        // Views that have ids but no bound expressions are mapped here to slots 10 to 15 so
        // mapBindings can place them in the same array as the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.scrollView, 10);
        sViewsWithIds.put(2131428589, 11);
        sViewsWithIds.put(2131428588, 12);
        sViewsWithIds.put(2131427439, 13);
        sViewsWithIds.put(2131428586, 14);
        sViewsWithIds.put(2131429305, 15);
    }
    // views
    @Nullable
    public final WidgetProgressBarBinding mboundView0;
    /**
     * Binding of the no-entries layout included inside frameLayout, so it is only visible when
     * frameLayout is.
     */
    @Nullable
    public final LayoutHuntingGroundMessagesNoEntriesBinding mboundView1;
    /**
     * Groups from slots 3, 4 and 5: mboundView2 follows the new-messages visibility, mboundView3
     * the read-messages visibility and mboundView4 the case where both lists have entries.
     */
    @NonNull
    public final Group mboundView2;
    @NonNull
    public final Group mboundView3;
    @NonNull
    public final Group mboundView4;
    /**
     * The only click callback, with source id 1; it is attached to the fab, which is why
     * onCallbackClick can ignore the source id.
     */
    @Nullable
    public final OnClickListener mCallback2;

    public FragmentHuntingGroundMessagesBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated view tree and fills a 16-slot array using the include
        // table and the id map; the private constructor then unpacks that array by index.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentHuntingGroundMessagesBindingSw600dpImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each index must match the slot the static tables and layout tags assign, otherwise a
        // cast fails or the wrong view is bound; the null fills a superclass view parameter that
        // has no view in this layout.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (SeparatorDottedBinding) bindings[8]
            , (FrameLayout) bindings[2]
            , (IconScaleCenterFab) bindings[6]
            , null
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[12]
            , (View) bindings[15]
            );
        // Clearing tags removes the markers mapBindings used to find these views, so the views do
        // not keep them as their tag.
        this.bottomLayout.setTag(null);
        // Registering included bindings as contained ties them to this binding, so their pending
        // work runs through executeBindingsOn in the same pass.
        setContainedBinding(this.separator);
        this.frameLayout.setTag(null);
        this.scaleFab.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView0 = (WidgetProgressBarBinding) bindings[9];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (LayoutHuntingGroundMessagesNoEntriesBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (Group) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Group) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Group) bindings[5];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Invalidating last ensures every field above is assigned before the first bind pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so every view is rebound on the next pass; assigning instead of
                // OR-ing drops any partial bits, including the all-ones initial value.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        mboundView1.invalidateAll();
        separator.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the same lock the setters use; the included bindings are
            // then checked in turn, and any one with pending work makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so callers can tell the variable does not belong to this
        // layout; 101 and 42 are the same ids that setViewModel and setHandler report through
        // notifyPropertyChanged.
        boolean variableSet = true;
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
    public final void setViewModel(@Nullable HuntingGroundMessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the dirty bit is guarded by the lock. 0x20 is part of every mask that reads the
            // view model, so a new view model recomputes all derived state and moves every
            // registration to its observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setHandler(@Nullable IHuntingGroundMessagesHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x40 is tested nowhere in executeBindings: the handler is only read when the fab
            // is clicked, so replacing it needs no view update.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 newMessages, 1 progress state
        // field, 2 readMessages, 3 separator, 4 listState) and fieldId 0 means the whole
        // observable changed; returning true makes the base class schedule a rebind, and other
        // field ids are ignored.
        switch (localFieldId) {
            case 0 :
                // viewModel.newMessages
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelGetMessagesProgressProgressState(fieldId);
            case 2 :
                return onChangeViewModelReadMessages(fieldId);
            case 3 :
                return onChangeSeparator(fieldId);
            case 4 :
                return onChangeViewModelListState(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelGetMessagesProgressProgressState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelReadMessages(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            // Bit 0x8 is in none of the masks in executeBindings, so a separator change only marks
            // this binding pending; the separator's own view updates run through
            // executeBindingsOn.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HuntingGroundMessagesViewModel viewModel = mViewModel;
        boolean viewModelNewMessagesEmpty;
        boolean viewModelNewMessagesNotEmpty;
        DiffObservableList<HuntingGroundMessageViewModel> viewModelReadMessages;
        boolean viewModelReadMessagesEmpty;
        boolean viewModelReadMessagesNotEmpty;
        boolean viewModelListStateGetNormal;
        RxCommandProgress viewModelGetMessagesProgress;
        ProgressState viewModelGetMessagesProgressProgressStateGet;
        boolean viewModelGetMessagesProgressProgressStateGetProgress;
        ObservableField<ProgressState> viewModelGetMessagesProgressProgressState;

        // 0xb7 combines full refresh (0x80), new view model (0x20), listState (0x10), readMessages
        // (0x4), progress state (0x2) and newMessages (0x1); if none is set, no value derived from
        // the view model is recomputed.
        if ((dirtyFlags & 0xb7L) != 0) {

                if ((dirtyFlags & 0xa7L) != 0) {
                        DiffObservableList<HuntingGroundMessageViewModel> viewModelNewMessages = null;
                        if (viewModel != null) {
                            // read viewModel.newMessages
                            viewModelNewMessages = viewModel.getNewMessages();
                        }
                        // Moves slot 0's listener to the current list, dropping any listener on a
                        // previous list; with a null list no listener remains.
                        updateRegistration(0, viewModelNewMessages);

                        // A null view model or list is treated as not empty, so the empty-state
                        // frame stays hidden until an empty list is actually present.
                        viewModelNewMessagesEmpty = false;
                        if(viewModelNewMessages != null) {
                            // read viewModel.newMessages.empty
                            viewModelNewMessagesEmpty = viewModelNewMessages.isEmpty();
                        }
                        // Bits from 0x100 upward exist only in this local copy and record which
                        // branch a condition took: 0x200 and 0x4000 and 0x40000 mean no new
                        // messages, 0x100 and 0x8000 and 0x80000 mean there are some.
                        if(viewModelNewMessagesEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }

                        // read !viewModel.newMessages.empty
                        viewModelNewMessagesNotEmpty = !viewModelNewMessagesEmpty;
                    if((dirtyFlags & 0xa7L) != 0) {
                        if(viewModelNewMessagesEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // 0x80000 is only set when newMessages has entries and one of the new-messages
                    // group's inputs changed; it makes the progress state be read for that group
                    // further down.
                    if((dirtyFlags & 0xa3L) != 0) {
                        if(viewModelNewMessagesEmpty) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                else {
                        viewModelNewMessagesEmpty = false;
                        viewModelNewMessagesNotEmpty = false;
                }
                // 0xa6 leaves out the newMessages bit because the read list and its emptiness do
                // not depend on the new list.
                if ((dirtyFlags & 0xa6L) != 0) {
                        viewModelReadMessages = null;
                        if (viewModel != null) {
                            // read viewModel.readMessages
                            viewModelReadMessages = viewModel.getReadMessages();
                        }
                        updateRegistration(2, viewModelReadMessages);

                        viewModelReadMessagesEmpty = false;
                        if(viewModelReadMessages != null) {
                            // read viewModel.readMessages.empty
                            viewModelReadMessagesEmpty = viewModelReadMessages.isEmpty();
                        }


                        // read !viewModel.readMessages.empty
                        viewModelReadMessagesNotEmpty = !viewModelReadMessagesEmpty;
                    // 0x2000 marks a read list with entries and 0x1000 an empty or null one; the
                    // 0x2000 case later needs the loading state.
                    if((dirtyFlags & 0xa6L) != 0) {
                        if(viewModelReadMessagesNotEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                else {
                        viewModelReadMessages = null;
                        viewModelReadMessagesEmpty = false;
                        viewModelReadMessagesNotEmpty = false;
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        ObservableField<ListState> viewModelListState = null;
                        if (viewModel != null) {
                            // read viewModel.listState
                            viewModelListState = viewModel.getListState();
                        }
                        updateRegistration(4, viewModelListState);

                        // read viewModel.listState.get() == ListState.Normal
                        viewModelListStateGetNormal = (viewModelListState != null ? viewModelListState.get() : null) == ListState.Normal;
                }
                else {
                        viewModelListStateGetNormal = false;
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                        viewModelGetMessagesProgress = null;
                        if (viewModel != null) {
                            // read viewModel.getMessagesProgress
                            viewModelGetMessagesProgress = viewModel.getGetMessagesProgress();
                        }

                        viewModelGetMessagesProgressProgressState = null;
                        if(viewModelGetMessagesProgress != null) {
                            // read viewModel.getMessagesProgress.progressState
                            viewModelGetMessagesProgressProgressState = viewModelGetMessagesProgress.progressState;
                        }

                        // Slot 1 observes the progress state field itself rather than the progress
                        // object, so only state changes reach
                        // onChangeViewModelGetMessagesProgressProgressState.
                        updateRegistration(1, viewModelGetMessagesProgressProgressState);

                        viewModelGetMessagesProgressProgressStateGet = null;
                        if(viewModelGetMessagesProgressProgressState != null) {
                            // read viewModel.getMessagesProgress.progressState.get()
                            viewModelGetMessagesProgressProgressStateGet = viewModelGetMessagesProgressProgressState.get();
                        }


                        // read viewModel.getMessagesProgress.progressState.get() == ProgressState.Progress
                        viewModelGetMessagesProgressProgressStateGetProgress = (viewModelGetMessagesProgressProgressStateGet) == (ProgressState.Progress);
                }
                else {
                        viewModelGetMessagesProgressProgressStateGetProgress = false;
                        viewModelGetMessagesProgress = null;
                        viewModelGetMessagesProgressProgressStateGet = null;
                        viewModelGetMessagesProgressProgressState = null;
                }
        }
        else {
                viewModelNewMessagesEmpty = false;
                viewModelNewMessagesNotEmpty = false;
                viewModelReadMessages = null;
                viewModelGetMessagesProgressProgressStateGetProgress = false;
                viewModelListStateGetNormal = false;
                viewModelGetMessagesProgress = null;
                viewModelGetMessagesProgressProgressStateGet = null;
                viewModelGetMessagesProgressProgressState = null;
                viewModelReadMessagesEmpty = false;
                viewModelReadMessagesNotEmpty = false;
        }
        // 0x8200 is set whenever the new-messages branch ran (0x200 empty, 0x8000 not empty), so
        // the read list is read again here even when only newMessages changed, because the
        // combined empty and filled checks below need its state.
        if ((dirtyFlags & 0x8200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.readMessages
                    viewModelReadMessages = viewModel.getReadMessages();
                }
                updateRegistration(2, viewModelReadMessages);

                if(viewModelReadMessages != null) {
                    // read viewModel.readMessages.empty
                    viewModelReadMessagesEmpty = viewModelReadMessages.isEmpty();
                }

                if ((dirtyFlags & 0x8000L) != 0) {
                        // read !viewModel.readMessages.empty
                        viewModelReadMessagesNotEmpty = !viewModelReadMessagesEmpty;
                    if((dirtyFlags & 0xa6L) != 0) {
                        if(viewModelReadMessagesNotEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
        }
        boolean viewModelGetMessagesProgressProgressStateNotProgress;
        // Only runs when there are new messages; computes the not-loading value used by the
        // new-messages group.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessagesProgress
                    viewModelGetMessagesProgress = viewModel.getGetMessagesProgress();
                }

                if(viewModelGetMessagesProgress != null) {
                    // read viewModel.getMessagesProgress.progressState
                    viewModelGetMessagesProgressProgressState = viewModelGetMessagesProgress.progressState;
                }

                updateRegistration(1, viewModelGetMessagesProgressProgressState);

                if(viewModelGetMessagesProgressProgressState != null) {
                    // read viewModel.getMessagesProgress.progressState.get()
                    viewModelGetMessagesProgressProgressStateGet = viewModelGetMessagesProgressProgressState.get();
                }

                // read viewModel.getMessagesProgress.progressState.get() != ProgressState.Progress
                viewModelGetMessagesProgressProgressStateNotProgress = (viewModelGetMessagesProgressProgressStateGet) != (ProgressState.Progress);
        }
        else {
                // Defaults to false so anything gated on not-loading stays hidden unless a later
                // block computes the real value.
                viewModelGetMessagesProgressProgressStateNotProgress = false;
        }

        // both lists empty / both lists filled
        boolean viewModelNewMessagesEmptyReadMessagesEmpty;
        boolean viewModelNewMessagesNotEmptyReadMessagesNotEmpty;
        if ((dirtyFlags & 0xa7L) != 0) {
                // Example: 3 new and 0 read messages give both-empty false (0x10000) and
                // both-filled false (0x400); 0 and 0 give both-empty true (0x20000); 2 and 5 give
                // both-filled true (0x800).
                viewModelNewMessagesEmptyReadMessagesEmpty = viewModelNewMessagesEmpty && viewModelReadMessagesEmpty;
                viewModelNewMessagesNotEmptyReadMessagesNotEmpty = viewModelNewMessagesNotEmpty && viewModelReadMessagesNotEmpty;
                if(viewModelNewMessagesEmptyReadMessagesEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            if((dirtyFlags & 0xa7L) != 0) {
                if(viewModelNewMessagesNotEmptyReadMessagesNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
                viewModelNewMessagesEmptyReadMessagesEmpty = false;
                viewModelNewMessagesNotEmptyReadMessagesNotEmpty = false;
        }
        // new messages group: new messages present and not loading
        boolean newMessagesVisible = ((dirtyFlags & 0xa3L) != 0 && viewModelNewMessagesNotEmpty) ? viewModelGetMessagesProgressProgressStateNotProgress : false;
        // 0x22800 covers both lists empty (0x20000), read list filled (0x2000) and both filled
        // (0x800), the cases whose visibility also needs the loading state; the value starts true
        // and turns false only for Progress, using the earlier read value when the field is null.
        if ((dirtyFlags & 0x22800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMessagesProgress
                    viewModelGetMessagesProgress = viewModel.getGetMessagesProgress();
                }

                if(viewModelGetMessagesProgress != null) {
                    // read viewModel.getMessagesProgress.progressState
                    viewModelGetMessagesProgressProgressState = viewModelGetMessagesProgress.progressState;
                }

                viewModelGetMessagesProgressProgressStateNotProgress = true;
                updateRegistration(1, viewModelGetMessagesProgressProgressState);
                if ((viewModelGetMessagesProgressProgressState != null ? viewModelGetMessagesProgressProgressState.get() : viewModelGetMessagesProgressProgressStateGet) == ProgressState.Progress) {
                        viewModelGetMessagesProgressProgressStateNotProgress = false;
                }
        }
        boolean bothListsVisible;
        boolean emptyStateVisible;
        if ((dirtyFlags & 0xa7L) != 0) {
                // Both-lists and empty-state visibility also require not-loading, so during
                // Progress neither the both-lists group nor the empty frame is shown.
                bothListsVisible = viewModelNewMessagesNotEmptyReadMessagesNotEmpty ? viewModelGetMessagesProgressProgressStateNotProgress : false;
                emptyStateVisible = viewModelNewMessagesEmptyReadMessagesEmpty ? viewModelGetMessagesProgressProgressStateNotProgress : false;
        }
        else {
                bothListsVisible = false;
                emptyStateVisible = false;
        }
        // read messages group: read messages present and not loading
        boolean readMessagesVisible = (dirtyFlags & 0xa6L) != 0 && viewModelReadMessagesNotEmpty && viewModelGetMessagesProgressProgressStateNotProgress;


        // batch finished

        if ((dirtyFlags & 0xa7L) != 0) {
            // frameLayout holds the no-entries layout, so the empty message appears only when both
            // lists are empty and nothing is loading.
            BindableAdapter.bindGoneUnless(this.frameLayout, emptyStateVisible);
            // The fab position adapter receives the empty-state flag together with frameLayout and
            // dividerView.
            ViewBindingAdaptersKt.setFabPosition(this.scaleFab, emptyStateVisible, this.frameLayout, this.dividerView);
            BindableAdapter.bindGoneUnless(this.mboundView4, bothListsVisible);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Only the full-refresh bit attaches the listener, which the constructor's
            // invalidateAll guarantees once; the callback object never changes, so later passes
            // skip this.
            this.scaleFab.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Fab visibility follows only the list state, independent of the message lists.
            BindableAdapter.bindFabShown(this.scaleFab, viewModelListStateGetNormal);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The included progress widget shows loading exactly when the state is Progress.
            this.mboundView0.setLoading(viewModelGetMessagesProgressProgressStateGetProgress);
        }
        if ((dirtyFlags & 0xa3L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView2, newMessagesVisible);
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            BindableAdapter.bindGoneUnless(this.mboundView3, readMessagesVisible);
        }
        // Included bindings run their pending work after this binding's views are updated, within
        // the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(separator);
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read into a local at click time, so the current one is used without a
        // rebind; with no handler the click does nothing.
        IHuntingGroundMessagesHandler handler = mHandler;
        if (handler != null) {
            handler.onMessagesChanged();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
