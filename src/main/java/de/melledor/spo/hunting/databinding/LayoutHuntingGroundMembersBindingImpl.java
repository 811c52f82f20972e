/*
 * Binds a members section to a HuntingGroundDetailsInfoViewModel, a HuntingGroundPermissionHelper
 * and an editable flag, and passes the current user member to an included owner row binding.
 * Setters and observable change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and re-reads only the sources
 * whose bits are set. It registers again on each observable it reads, writes the results to the
 * views, and finally runs the owner row's own bindings. The included ownerItem binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package de.melledor.spo.hunting.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutHuntingGroundMembersBindingImpl extends LayoutHuntingGroundMembersBinding  {

    /**
     * Shared by every instance and passed to mapBindings, so slot 5 is filled with a
     * ListviewHuntingGroundMemberBinding for the include instead of a plain view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six binding slots: the root contentLayout is at 0, the views at 1–4, and the included owner
        // row at 5. The include is attached under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"listview_hunting_ground_member"},
            new int[] {5},
            new int[] {de.melledor.spo.hunting.R.layout.listview_hunting_ground_member});
    }

    public LayoutHuntingGroundMembersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and fills a six-entry array indexed by slot. The
        // private constructor below casts each slot to its view type, so the slot numbers here, in
        // sIncludes and in the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private LayoutHuntingGroundMembersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ListviewHuntingGroundMemberBinding) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[3]
            );
        // Clears the slot tags that mapBindings used to find these views. setRootTag then links
        // the root view to this binding.
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        // Makes ownerItem a child of this binding, so rebind requests from the owner row are
        // routed through this one.
        setContainedBinding(this.ownerItem);
        this.iconView.setTag(null);
        this.countText.setTag(null);
        this.membersList.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. On its first pass every view is written from the current
        // variables.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because bit 0x100 is in every mask tested in
                // executeBindings (0x121, 0x122, 0x128, 0x144, 0x180), so this one bit already
                // refreshes every view and older bits add nothing.
                mDirtyFlags = 0x100L;
        }
        // Invalidating the owner row as well makes the executeBindingsOn(ownerItem) call at the
        // end of the next pass rebind all of its views too.
        ownerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or in the included owner row. The lock keeps
            // a setter on another thread from changing the flags mid-check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ownerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false and is not stored, and a value of the wrong type for a known id fails the cast
        // with ClassCastException.
        if (101 == variableId) {
            setViewModel((HuntingGroundDetailsInfoViewModel) variable);
        }
        else if (113 == variableId) {
            setPermissionHelper((HuntingGroundPermissionHelper) variable);
        }
        else if (89 == variableId) {
            setEditable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundDetailsInfoViewModel ViewModel) {
        // Stores the value and then marks only its own bit. Example: 0x20 matches masks 0x121,
        // 0x122 and 0x128 but not 0x144 or 0x180, so a new view model refreshes the owner row,
        // icon, list and count but not titleText or contentLayout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setPermissionHelper(@Nullable HuntingGroundPermissionHelper PermissionHelper) {
        // Bit 0x40 matches only mask 0x144, so a new permission helper affects titleText and
        // nothing else.
        this.mPermissionHelper = PermissionHelper;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public final void setEditable(@Nullable Boolean Editable) {
        // Bit 0x80 matches only mask 0x180, so only the visibility of contentLayout is recomputed.
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 current
        // user member, 1 info expanded, 2 can manage members, 3 member count. Returning true tells
        // the caller the change was recorded and a rebind is due.
        switch (localFieldId) {
            case 0 :
                // Field id 0 is the id that observable fields report when their whole value
                // changes. Any other id is ignored and returns false, leaving the flags unchanged.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelInfoExpanded(fieldId);
            case 2 :
                return onChangePermissionHelperCanManageMembers(fieldId);
            case 3 :
                return onChangeViewModelMemberCount(fieldId);
            case 4 :
                return onChangeOwnerItem(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 is picked up only by mask 0x122, so the icon and the visibility of membersList are
     * recomputed.
     */
    public final boolean onChangeViewModelInfoExpanded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0x144 block, that is, the visibility of titleText.
     */
    public final boolean onChangePermissionHelperCanManageMembers(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0x128 block, so only the count text is formatted again.
     */
    public final boolean onChangeViewModelMemberCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOwnerItem(int fieldId) {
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
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0. With a null viewModel or permissionHelper the
        // views get those defaults: a null owner view model, the collapsed icon, a count of 0 and
        // false for canManageMembers.
        HuntingGroundMemberViewModel viewModelCurrentUserMember = null;
        HuntingGroundDetailsInfoViewModel viewModel = mViewModel;
        String membersTitle = null;
        int viewModelMemberCount = 0;
        boolean viewModelInfoExpanded = false;
        boolean viewModelInfoCollapsed = false;
        ObservableInt viewModelMemberCount_ = null;
        HuntingGroundPermissionHelper permissionHelper = mPermissionHelper;
        Drawable viewModelInfoExpandedIcon = null;
        ObservableField<HuntingGroundMemberViewModel> viewModelCurrentUserMember_ = null;
        boolean permissionHelperCanManageMembers = false;
        ObservableBoolean permissionHelperCanManageMembers_ = null;
        ObservableBoolean viewModelInfoExpanded_ = null;
        Boolean editable = mEditable;

        // Mask 0x121 means a current-user change (0x1), a new view model (0x20) or a full refresh
        // (0x100).
        if ((dirtyFlags & 0x121L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentUserMember
                    viewModelCurrentUserMember_ = viewModel.getCurrentUserMember();
                }
                // Called even when the observable is null, so the slot 0 registration follows
                // whichever observable the current view model holds. A later change arrives at
                // onFieldChange as case 0.
                updateRegistration(0, viewModelCurrentUserMember_);


                if (viewModelCurrentUserMember_ != null) {
                    // read viewModel.currentUserMember.get()
                    viewModelCurrentUserMember = viewModelCurrentUserMember_.get();
                }
        }
        if ((dirtyFlags & 0x122L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoExpanded
                    viewModelInfoExpanded_ = viewModel.getInfoExpanded();
                }
                updateRegistration(1, viewModelInfoExpanded_);


                if (viewModelInfoExpanded_ != null) {
                    // read viewModel.infoExpanded.get()
                    viewModelInfoExpanded = viewModelInfoExpanded_.get();
                }
            if((dirtyFlags & 0x122L) != 0) {
                if(viewModelInfoExpanded) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // membersList is driven by the inverse of infoExpanded. With no view model,
                // infoExpanded stays false, so viewModelInfoCollapsed is true and the collapsed
                // icon resource is chosen.
                viewModelInfoCollapsed = !viewModelInfoExpanded;


                // the icon depends on viewModel.infoExpanded.get()
                viewModelInfoExpandedIcon = AppCompatResources.getDrawable(iconView.getContext(), viewModelInfoExpanded ? 2131232006 : 2131232010);
        }
        if ((dirtyFlags & 0x128L) != 0) {



                if (viewModel != null) {
                    // read viewModel.memberCount
                    viewModelMemberCount_ = viewModel.getMemberCount();
                }
                updateRegistration(3, viewModelMemberCount_);


                if (viewModelMemberCount_ != null) {
                    // read viewModel.memberCount.get()
                    viewModelMemberCount = viewModelMemberCount_.get();
                }


                // Formats the count into a string resource that takes one integer argument. With a
                // null view model or a null memberCount it is formatted with 0.
                membersTitle = countText.getResources().getString(2132019941, Integer.valueOf(viewModelMemberCount));
        }
        if ((dirtyFlags & 0x144L) != 0) {



                if (permissionHelper != null) {
                    // read permissionHelper.canManageMembers
                    permissionHelperCanManageMembers_ = permissionHelper.getCanManageMembers();
                }
                // Slot 2 matches case 2 in onFieldChange. Mask 0x144 covers a canManageMembers
                // change (0x4), a new helper (0x40) or a full refresh.
                updateRegistration(2, permissionHelperCanManageMembers_);


                if (permissionHelperCanManageMembers_ != null) {
                    // read permissionHelper.canManageMembers.get()
                    permissionHelperCanManageMembers = permissionHelperCanManageMembers_.get();
                }
        }
        // Views are written only after every value is read, and each write is guarded by the same
        // mask as the read that feeds it.
        if ((dirtyFlags & 0x144L) != 0) {

            BindableAdapter.bindGoneUnless(this.titleText, permissionHelperCanManageMembers);
        }
        // 0x180 = 0x100 | 0x80. The whole contentLayout follows editable.
        if ((dirtyFlags & 0x180L) != 0) {

            BindableAdapter.bindGoneUnless(this.contentLayout, editable);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The owner row receives the unwrapped member view model, or null when either the view
            // model or its current member is missing.
            this.ownerItem.setViewModel(viewModelCurrentUserMember);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.iconView.setImageDrawable(viewModelInfoExpandedIcon);
            BindableAdapter.bindGoneUnless(this.membersList, viewModelInfoCollapsed);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            TextViewBindingAdapter.setText(this.countText, membersTitle);
        }
        // Runs the owner row's pending bindings in this same pass, after its view model was set
        // above, so the new member reaches its views at once.
        executeBindingsOn(ownerItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentUserMember
        flag 1 (0x2L): viewModel.infoExpanded
        flag 2 (0x4L): permissionHelper.canManageMembers
        flag 3 (0x8L): viewModel.memberCount
        flag 4 (0x10L): ownerItem
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): permissionHelper
        flag 7 (0x80L): editable
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.infoExpanded.get() is false
        flag 10 (0x400L): viewModel.infoExpanded.get() is true
    flag mapping end*/
}
