/*
 * Binds a FriendsViewModel and an IUserProfileFriendsHandler to the friends screen and drives four
 * included bindings: a progress bar, a no-entries panel and two dotted separators. Setters and
 * observable callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads the view model, re-registers each
 * observable in its slot 0 to 8, and writes only the views whose bits are set. Bit 0x800 is part
 * of every mask, so invalidateAll refreshes everything. A click on the floating button reaches the
 * handler's onFabClick through onCallbackClick.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.corecommand.rx.ProgressState;
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.FriendsViewModel;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendInvitationViewModel;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendRequestViewModel;
import de.melledor.spo.hunting.profile.tabs.handlers.IUserProfileFriendsHandler;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.SwipeRefreshBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.ViewBindingAdaptersKt;
import de.melledor.spo.hunting.shared.models.UserInfoModel;
import de.melledor.spo.hunting.shared.tools.DiffObservableList;
import de.melledor.spo.hunting.shared.views.IconScaleCenterFab;

public class FragmentMyProfileFriendsBindingSw600dpImpl extends FragmentMyProfileFriendsBinding implements OnClickListener.Listener {

    /**
     * Describes the included layouts. The include inside view slot 0 gets binding slot 12, the one
     * inside slot 2 gets slot 13, and the two separators inside slot 3 get slots 14 and 15. The 19
     * passed to mapBindings is the total number of slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    /**
     * Maps the ids of views that carry no binding expression to slots 16, 17 and 18, so
     * mapBindings also places them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final WidgetProgressBarBinding progressBarBinding;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Shown only while the view model's getShowSeparator value is true, which is tracked under bit
     * 0x1.
     */
    @NonNull
    public final TextView txtInviations;
    /**
     * Included binding from slot 13. When present it is registered with setContainedBinding, and
     * it is run, invalidated and checked for pending work together with this binding.
     */
    @Nullable
    public final FragmentMyProfileFriendsNoEntriesBinding noEntriesBinding;
    /**
     * Its root is set to VISIBLE or GONE from getHasRequests, under bit 0x80.
     */
    @Nullable
    public final SeparatorDottedBinding requestsSeparator;
    /**
     * Its root is set to VISIBLE or GONE from getHasInvitations, under bit 0x8.
     */
    @Nullable
    public final SeparatorDottedBinding invitationsSeparator;
    // listeners
    @Nullable
    public final OnClickListener fabClickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"widget_progress_bar"}, new int[]{12}, new int[]{2131624661});
        sIncludes.setIncludes(2, new String[]{"fragment_my_profile_friends_no_entries"}, new int[]{13}, new int[]{2131624330});
        sIncludes.setIncludes(3, new String[]{"separator_dotted", "separator_dotted"},
            new int[]{14, 15},
            new int[]{2131624579, 2131624579});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428475, 16);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.scrollView, 17);
        sViewsWithIds.put(2131429305, 18);
    }

    /**
     * mapBindings walks root once and returns the 19 views and included bindings in slot order.
     * The private constructor then casts each one to its type.
     */
    public FragmentMyProfileFriendsBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1, 10 and 12 to 15 are kept in this class, and the others go to the base class.
     * Included bindings are null-checked before setContainedBinding.
     */
    private FragmentMyProfileFriendsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (IconScaleCenterFab) bindings[11]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[5]
            , (View) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Views that mapBindings located through their tags get the tag cleared once they are
        // mapped.
        this.fab.setTag(null);
        this.noEntriesLayout.setTag(null);
        this.progressBarBinding = (WidgetProgressBarBinding) bindings[12];
        if (this.progressBarBinding != null) {
            setContainedBinding(this.progressBarBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.txtInviations = (TextView) bindings[10];
        this.txtInviations.setTag(null);
        this.noEntriesBinding = (FragmentMyProfileFriendsNoEntriesBinding) bindings[13];
        if (this.noEntriesBinding != null) {
            setContainedBinding(this.noEntriesBinding);
        }
        ((LinearLayout) bindings[3]).setTag(null);
        this.requestsSeparator = (SeparatorDottedBinding) bindings[14];
        if (this.requestsSeparator != null) {
            setContainedBinding(this.requestsSeparator);
        }
        this.invitationsSeparator = (SeparatorDottedBinding) bindings[15];
        if (this.invitationsSeparator != null) {
            setContainedBinding(this.invitationsSeparator);
        }
        this.friendsList.setTag(null);
        this.invitationsList.setTag(null);
        this.requestsList.setTag(null);
        this.friendsCountText.setTag(null);
        this.invitationsCountText.setTag(null);
        this.requestsCountText.setTag(null);
        // Stores this binding on the root under a keyed tag, so it can be looked up from the view.
        root.setTag(2131427809, this);
        // listeners
        fabClickListener = new OnClickListener(this, 1);
        // Runs last because invalidateAll also invalidates the four included bindings, which must
        // already be assigned. It replaces the initial -1 with 0x800, so the first pass updates
        // every view.
        invalidateAll();
    }

    /**
     * Bits per source are 0x1 getShowSeparator, 0x2 getHasAnyItems, 0x4 progress state, 0x8
     * getHasInvitations, 0x10 isPlaceholderVisible, 0x20 friend requests list, 0x40 friend
     * invitations list, 0x80 getHasRequests, 0x100 friends list, 0x200 handler, 0x400 view model
     * and 0x800 full invalidation. Each value is read only when its mask matches, and each view is
     * written under the same mask.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets new bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        IUserProfileFriendsHandler handler = mHandler;
        FriendsViewModel viewModel = mViewModel;
        // This mask covers the progress bit plus the handler, view model and invalidation bits.
        // With only 0x200 set, this mask matches but 0xc04 does not, so a new handler only
        // re-fetches its refresh listener and re-applies bindRefreshing.
        long refreshFlags = dirtyFlags & 0xe04L;
        SwipeRefreshLayout.OnRefreshListener refreshListener =
            refreshFlags != 0L && handler != null ? handler.getRefreshListener() : null;
        boolean inviteTextVisible;
        boolean friendsVisible;
        boolean notContent;
        boolean notInProgress;
        boolean invitationsVisible;
        int invitationsSeparatorVisibility;
        boolean requestsVisible;
        int requestsSeparatorVisibility;
        boolean noEntriesVisible;
        boolean inProgress;
        String requestsCount;
        String invitationsCount;
        String friendsCount;
        // If none of the twelve low bits is set, every value keeps its default and no view below
        // is written. The included bindings still run.
        if ((dirtyFlags & 0xfffL) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getShowSeparator() : null;
                // Registers the observable in slot 0 and replaces the previous one. With no view
                // model, null is registered, which drops the old listener, and the value falls
                // back to false.
                updateRegistration(0, observable);
                inviteTextVisible = observable != null && observable.get();
            } else {
                inviteTextVisible = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getHasAnyItems() : null;
                updateRegistration(1, observable);
                friendsVisible = observable != null && observable.get();
            } else {
                friendsVisible = false;
            }
            if (refreshFlags != 0L) {
                // The state comes from the progressState field of getGetFriendsProgress, observed
                // in slot 2. A missing command or field gives a null state, which counts as
                // neither Progress nor Content.
                RxCommandProgress progress = viewModel != null ? viewModel.getGetFriendsProgress() : null;
                ObservableField progressField = progress != null ? progress.progressState : null;
                updateRegistration(2, progressField);
                ProgressState state = progressField != null ? (ProgressState) progressField.get() : null;
                inProgress = state == ProgressState.Progress;
                // notContent and notInProgress are only computed under 0xc04. On a handler-only
                // pass, inProgress alone is needed, for bindRefreshing.
                if ((dirtyFlags & 0xc04L) != 0L) {
                    notContent = state != ProgressState.Content;
                    notInProgress = state != ProgressState.Progress;
                } else {
                    notInProgress = false;
                    notContent = false;
                }
            } else {
                notInProgress = false;
                notContent = false;
                inProgress = false;
            }
            long invitationsFlags = dirtyFlags & 0xc08L;
            if (invitationsFlags != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getHasInvitations() : null;
                updateRegistration(3, observable);
                invitationsVisible = observable != null && observable.get();
                if (invitationsFlags != 0L) {
                    dirtyFlags |= invitationsVisible ? 32768L : 16384L;
                }
                // The separator root takes a plain visibility int: VISIBLE when getHasInvitations
                // is true, otherwise GONE.
                invitationsSeparatorVisibility = invitationsVisible ? View.VISIBLE : View.GONE;
            } else {
                invitationsVisible = false;
                // This 0 is never applied, because the separator is written only under the same
                // 0xc08 mask.
                invitationsSeparatorVisibility = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.isPlaceholderVisible() : null;
                updateRegistration(4, observable);
                noEntriesVisible = observable != null && observable.get();
            } else {
                noEntriesVisible = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                DiffObservableList<ItemFriendRequestViewModel> requests = viewModel != null ? viewModel.getFriendRequests() : null;
                updateRegistration(5, requests);
                // A null list counts as 0 items.
                int count = requests != null ? requests.size() : 0;
                // The item count is formatted into a string resource. For example, 3 pending
                // requests pass the argument 3.
                requestsCount = String.format(requestsCountText.getResources().getString(2132020569), count);
            } else {
                requestsCount = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                DiffObservableList<ItemFriendInvitationViewModel> invitations = viewModel != null ? viewModel.getFriendInvitations() : null;
                updateRegistration(6, invitations);
                int count = invitations != null ? invitations.size() : 0;
                invitationsCount = String.format(invitationsCountText.getResources().getString(2132020566), count);
            } else {
                invitationsCount = null;
            }
            long requestsFlags = dirtyFlags & 0xc80L;
            if (requestsFlags != 0L) {
                ObservableBoolean observable = viewModel != null ? viewModel.getHasRequests() : null;
                updateRegistration(7, observable);
                requestsVisible = observable != null && observable.get();
                if (requestsFlags != 0L) {
                    dirtyFlags |= requestsVisible ? 8192L : 4096L;
                }
                requestsSeparatorVisibility = requestsVisible ? View.VISIBLE : View.GONE;
            } else {
                requestsSeparatorVisibility = 0;
                requestsVisible = false;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                // The friends list is observed in slot 8 under bit 0x100. Its count text updates
                // independently of the friends visibility bit 0x2.
                DiffObservableList<UserInfoModel> userList = viewModel != null ? viewModel.getFriends() : null;
                updateRegistration(8, userList);
                int count = userList != null ? userList.size() : 0;
                friendsCount = String.format(friendsCountText.getResources().getString(2132020563), count);
            } else {
                friendsCount = null;
            }
        } else {
            noEntriesVisible = false;
            invitationsCount = null;
            inProgress = false;
            requestsSeparatorVisibility = 0;
            friendsVisible = false;
            notInProgress = false;
            inviteTextVisible = false;
            requestsVisible = false;
            friendsCount = null;
            invitationsVisible = false;
            invitationsSeparatorVisibility = 0;
            notContent = false;
            requestsCount = null;
        }
        // The single listener made in the constructor is attached only on a full invalidation,
        // since it never changes.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.fab.setOnClickListener(fabClickListener);
        }
        // Example: state Progress makes notInProgress false and notContent true, so both
        // visibility adapters get false and setLoading gets true. State Content gives the opposite
        // for all three.
        if ((dirtyFlags & 0xc04L) != 0L) {
            BindableAdapter.bindInvisibleUnless(this.fab, notInProgress);
            this.progressBarBinding.setLoading(notContent);
            BindableAdapter.bindGoneUnless(this.swipeRefresh, notInProgress);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            // The fab position depends on whether the placeholder is shown, and also uses
            // contentLayout and anchorView from the base class.
            ViewBindingAdaptersKt.setFabPosition(this.fab, noEntriesVisible, this.contentLayout, this.anchorView);
            BindableAdapter.bindGoneUnless(this.noEntriesLayout, noEntriesVisible);
        }
        if ((dirtyFlags & 0xe04L) != 0L) {
            // The refresh listener is the handler's, or null when there is no handler.
            SwipeRefreshBindingAdapterKt.bindRefreshing(this.swipeRefresh, inProgress, refreshListener);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            BindableAdapter.bindGoneUnless(this.txtInviations, inviteTextVisible);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            // The requests separator, list and count text all follow the same getHasRequests
            // value.
            this.requestsSeparator.getRoot().setVisibility(requestsSeparatorVisibility);
            BindableAdapter.bindGoneUnless(this.requestsList, requestsVisible);
            BindableAdapter.bindGoneUnless(this.requestsCountText, requestsVisible);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            this.invitationsSeparator.getRoot().setVisibility(invitationsSeparatorVisibility);
            BindableAdapter.bindGoneUnless(this.invitationsList, invitationsVisible);
            BindableAdapter.bindGoneUnless(this.invitationsCountText, invitationsVisible);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            BindableAdapter.bindGoneUnless(this.friendsList, friendsVisible);
            BindableAdapter.bindGoneUnless(this.friendsCountText, friendsVisible);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(this.friendsCountText, friendsCount);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.invitationsCountText, invitationsCount);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.requestsCountText, requestsCount);
        }
        // Included bindings run after this binding's own views are written.
        executeBindingsOn(progressBarBinding);
        executeBindingsOn(noEntriesBinding);
        executeBindingsOn(requestsSeparator);
        executeBindingsOn(invitationsSeparator);
    }

    /**
     * Called when an observable in slots 0 to 8 changes. It maps the slot to its dirty bit and
     * counts only a fieldId of 0, returning true so that a rebind follows. Unknown slots return
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                // Slot 0 is handled inline with bit 0x1. Every other slot delegates to an onChange
                // method with its own bit.
                ObservableBoolean inviteTextVisible = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                ObservableBoolean friendsVisible = (ObservableBoolean) object;
                return onChangeFriendsVisible(fieldId);
            }
            case 2: {
                ObservableField progress = (ObservableField) object;
                return onChangeProgress(fieldId);
            }
            case 3: {
                ObservableBoolean invitationsVisible = (ObservableBoolean) object;
                return onChangeInvitationsVisible(fieldId);
            }
            case 4: {
                ObservableBoolean noEntriesVisible = (ObservableBoolean) object;
                return onChangeNoEntriesVisible(fieldId);
            }
            case 5: {
                DiffObservableList requests = (DiffObservableList) object;
                return onChangeRequests(fieldId);
            }
            case 6: {
                DiffObservableList invitations = (DiffObservableList) object;
                return onChangeInvitations(fieldId);
            }
            case 7: {
                ObservableBoolean requestsVisible = (ObservableBoolean) object;
                return onChangeRequestsVisible(fieldId);
            }
            case 8: {
                DiffObservableList userList = (DiffObservableList) object;
                return onChangeUserList(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Variable id 35 sets the handler and 153 sets the view model. Any other id returns false,
     * which tells the caller it was not handled.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (35 == variableId) {
            setHandler((IUserProfileFriendsHandler) variable);
        } else {
            if (153 != variableId) {
                return false;
            }
            setViewModel((FriendsViewModel) variable);
        }
        return true;
    }

    /**
     * Bit 0x200 is only in the refresh mask 0xe04, so a new handler changes nothing but the swipe
     * refresh listener.
     */
    @Override
    public final void setHandler(@Nullable IUserProfileFriendsHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    /**
     * Bit 0x400 is in every mask, so a new view model re-reads and re-registers all nine
     * observables on the next pass.
     */
    @Override
    public final void setViewModel(@Nullable FriendsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Bit 0x100 re-formats only the friends count text.
     */
    public final boolean onChangeUserList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 re-formats only the invitations count text.
     */
    public final boolean onChangeInvitations(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 re-formats only the requests count text.
     */
    public final boolean onChangeRequests(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 re-applies the fab, progress bar and swipe layout state.
     */
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 re-applies the fab position and the placeholder visibility.
     */
    public final boolean onChangeNoEntriesVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 toggles the friends list and its count text.
     */
    public final boolean onChangeFriendsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 toggles the invitations separator, list and count text.
     */
    public final boolean onChangeInvitationsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 toggles the requests separator, list and count text.
     */
    public final boolean onChangeRequestsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId) {
        // The handler is read at click time, so a later setHandler takes effect without a new
        // listener. With no handler the click is dropped. sourceId is not checked because only one
        // listener, id 1, exists.
        IUserProfileFriendsHandler handler = mHandler;
        if (handler != null) {
            handler.onFabClick();
        }
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four included bindings
     * has pending bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        if (noEntriesBinding.hasPendingBindings()) {
            return true;
        }
        if (requestsSeparator.hasPendingBindings()) {
            return true;
        }
        if (invitationsSeparator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x800 instead of OR-ing it, which drops other bits. Nothing is lost, because 0x800
     * is in every mask. The included bindings are invalidated too, and then one rebind is
     * requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        progressBarBinding.invalidateAll();
        noEntriesBinding.invalidateAll();
        requestsSeparator.invalidateAll();
        invitationsSeparator.invalidateAll();
        requestRebind();
    }
}
