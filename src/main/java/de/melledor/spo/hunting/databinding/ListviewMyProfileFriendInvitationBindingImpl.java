/*
 * Binds one friend-invitation row by turning the hidden flag and the item view model into view
 * state. Setters and observable callbacks only OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * refreshes only the view groups whose masks overlap the snapshot. The view model's two busy flags
 * are observed through local slots 0 and 1, so a flag flip re-runs its button group without a new
 * setVariable call. The included dotted separator is kept in step through invalidateAll,
 * hasPendingBindings and executeBindingsOn.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel;
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendInvitationViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ListviewMyProfileFriendInvitationBindingImpl extends ListviewMyProfileFriendInvitationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots, filled by mapBindings in the constructor; slot 6 receives the
        // included separator binding and slot 7 the view whose id is center.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The separator layout is included under slot 0, the root ConstraintLayout.
        sIncludes.setIncludes(0,
            new String[] {"separator_dotted"},
            new int[] {6},
            new int[] {de.melledor.spo.hunting.R.layout.separator_dotted});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.center, 7);
    }
    /**
     * Bit meanings: 0x1 decline busy flag changed, 0x2 accept busy flag changed, 0x4 hidden set,
     * 0x8 view model set, 0x10 full invalidation. The constructor's invalidateAll replaces the
     * initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final SeparatorDottedBinding separatorBinding;
    @NonNull
    public final ProgressBar declineProgress;
    @NonNull
    public final ProgressBar acceptProgress;

    public ListviewMyProfileFriendInvitationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListviewMyProfileFriendInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[1]
            );
        Barrier barrier = (Barrier) bindings[7];
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.emailText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.separatorBinding = (SeparatorDottedBinding) bindings[6];
        // Registers the separator as a child binding of this one.
        setContainedBinding(this.separatorBinding);
        this.declineProgress = (ProgressBar) bindings[3];
        this.declineProgress.setTag(null);
        this.acceptProgress = (ProgressBar) bindings[5];
        this.acceptProgress.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass fill every view, because bit 0x10 is part of every
        // mask tested there.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, since 0x10 alone already selects
                // every group.
                mDirtyFlags = 0x10L;
        }
        // The separator is invalidated as well, so its own bindings are redone in the same pass.
        separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here, or if the included separator still has
            // unbound changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 and 153 are the BR ids of the hidden flag and the view model
        if (77 == variableId) {
            setHidden((Boolean) variable);
        }
        else if (153 == variableId) {
            // Setting the view model only marks bit 0x8; its busy flags are registered for
            // observation later, inside executeBindings.
            this.viewModel = (ItemFriendInvitationViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(153);
            super.requestRebind();
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHidden(@Nullable Boolean hidden) {
        // Null is accepted; executeBindings unboxes it to false, which leaves the separator
        // visible.
        this.mHidden = hidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the decline busy flag and slot 1 the accept busy flag, matching the
        // updateRegistration calls in executeBindings. Only a whole-object change (BR._all) sets a
        // dirty bit; any other field id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 : {
                ObservableBoolean declineLoading = (ObservableBoolean) object;
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ObservableBoolean acceptLoading = (ObservableBoolean) object;
                return onChangeAcceptLoading(fieldId);
            }
        }
        return false;
    }
    /**
     * Handles slot 1 by the same rule as case 0, but sets bit 0x2.
     */
    public final boolean onChangeAcceptLoading(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a bit set after this point stays in
        // mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int separatorVisibility = 0;
        String viewModelInviteEmail = null;
        FriendInviteModel viewModelInvite = null;
        ObservableBoolean viewModelDeclineLoading = null;
        boolean viewModelAcceptLoadingGet = false;
        boolean hiddenUnboxed = false;
        Boolean hidden = null;
        boolean viewModelDeclineLoadingGet = false;
        ObservableBoolean viewModelAcceptLoading = null;
        boolean notDeclineLoading = false;
        ItemFriendInvitationViewModel viewModel = this.viewModel;
        boolean notAcceptLoading = false;

        // 0x14 is hidden or full invalidation. Example: hidden true gives INVISIBLE, so the
        // separator keeps its space but is not drawn; false or null gives VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            hidden = this.mHidden;

            hiddenUnboxed = ViewDataBinding.safeUnbox(hidden);
        if((dirtyFlags & 0x14L) != 0) {
            if(hiddenUnboxed) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

            // read safeUnbox(hidden) ? View.INVISIBLE : View.VISIBLE
            separatorVisibility = ((hiddenUnboxed) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // 0x1b combines the three read groups below, so nothing is read when only the hidden bit
        // is dirty. Each inner mask adds 0x8 and 0x10 to its own observable bit.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.declineLoading
                        viewModelDeclineLoading = viewModel.isCancelBusy();
                    }
                    // Ties slot 0 to whichever decline flag the current view model returns, so its
                    // later flips reach onFieldChange case 0.
                    updateRegistration(0, viewModelDeclineLoading);

                    if (viewModelDeclineLoading != null) {
                        // read viewModel.declineLoading.get()
                        viewModelDeclineLoadingGet = viewModelDeclineLoading.get();
                    }

                    // read !viewModel.declineLoading.get()
                    notDeclineLoading = !viewModelDeclineLoadingGet;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acceptLoading
                        viewModelAcceptLoading = viewModel.isAcceptBusy();
                    }
                    updateRegistration(1, viewModelAcceptLoading);

                    if (viewModelAcceptLoading != null) {
                        // read viewModel.acceptLoading.get()
                        viewModelAcceptLoadingGet = viewModelAcceptLoading.get();
                    }

                    // read !viewModel.acceptLoading.get()
                    notAcceptLoading = !viewModelAcceptLoadingGet;
            }
            // Without a view model or invite, the email stays null and the text view is given
            // null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invite
                        viewModelInvite = viewModel.getModel();
                    }

                    if (viewModelInvite != null) {
                        // read viewModel.invite.getEmail()
                        viewModelInviteEmail = viewModelInvite.getEmail();
                    }
            }
        }
        // While declining, the accept button is disabled, and the decline button and its progress
        // bar get opposite values from bindGoneUnless.
        if ((dirtyFlags & 0x19L) != 0) {

            this.acceptButton.setEnabled(notDeclineLoading);
            BindableAdapter.bindGoneUnless(this.declineButton, notDeclineLoading);
            BindableAdapter.bindGoneUnless(this.declineProgress, viewModelDeclineLoadingGet);
        }
        // Mirrors the block above for accepting. Example: if only the accept flag flips,
        // dirtyFlags is 0x2; 0x2 & 0x1a is nonzero, but 0x2 & 0x19 and 0x2 & 0x18 are zero, so
        // only these three calls run.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindableAdapter.bindGoneUnless(this.acceptButton, notAcceptLoading);
            this.declineButton.setEnabled(notAcceptLoading);
            BindableAdapter.bindGoneUnless(this.acceptProgress, viewModelAcceptLoadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.emailText, viewModelInviteEmail);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.separatorBinding.getRoot().setVisibility(separatorVisibility);
        }
        // Runs the separator's own pending bindings in this same pass, after its root visibility
        // has been set.
        executeBindingsOn(separatorBinding);
    }

}
