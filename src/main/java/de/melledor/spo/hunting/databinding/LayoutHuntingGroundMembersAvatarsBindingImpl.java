/*
 * Shows up to two member avatars and the owner's avatar for a hunting ground, using three included
 * thumbnail bindings under one root layout. setHuntingGround stores the model and marks bit 0x8.
 * executeBindings reads the member list and owner, decides which thumbnails are visible, hands
 * each one its UserInfoModel, and then lets every child binding run its own pending work.
 * invalidateAll and hasPendingBindings also reach into the three children, so both cover the whole
 * group.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.BR;
import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.models.UserInfoModel;

import java.util.List;

public class LayoutHuntingGroundMembersAvatarsBindingImpl extends LayoutHuntingGroundMembersAvatarsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 0 is the root and slots 1 to 3 each hold an include of view_user_thumbnail, giving
        // four entries in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_user_thumbnail", "view_user_thumbnail", "view_user_thumbnail"},
                new int[] {1, 2, 3},
                new int[] {R.layout.view_user_thumbnail, R.layout.view_user_thumbnail, R.layout.view_user_thumbnail});
    }
    // 0x1, 0x2, 0x4: included bindings changed, 0x8: huntingGround changed, 0x10: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutHuntingGroundMembersAvatarsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private LayoutHuntingGroundMembersAvatarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include in slot 2 becomes firstMemberThumbnail and the one in slot 1 becomes
        // secondMemberThumbnail, so the field order differs from the layout slot order.
        super(bindingComponent, root
            , (ViewUserThumbnailBinding) bindings[2]
            , (ViewUserThumbnailBinding) bindings[1]
            , (ViewUserThumbnailBinding) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        if (this.firstMemberThumbnail != null) {
            // Makes each thumbnail a contained child, so a rebind request from a thumbnail is
            // routed through this binding.
            setContainedBinding(this.firstMemberThumbnail);
        }
        if (this.secondMemberThumbnail != null) {
            setContainedBinding(this.secondMemberThumbnail);
        }
        if (this.ownerThumbnail != null) {
            setContainedBinding(this.ownerThumbnail);
        }

        root.setTag(2131427809, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone satisfies the (dirtyFlags & 0x18) test in executeBindings, so the
                // whole avatar block is recomputed; the children are invalidated too so their own
                // views are rewritten.
                mDirtyFlags = 0x10L;
        }
        secondMemberThumbnail.invalidateAll();
        firstMemberThumbnail.invalidateAll();
        ownerThumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding, even when its own flags
        // are zero.
        if (secondMemberThumbnail.hasPendingBindings()) {
            return true;
        }
        if (firstMemberThumbnail.hasPendingBindings()) {
            return true;
        }
        if (ownerThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 to 2 set bits 0x1, 0x2 and 0x4 on whole-object notifications; other field
                // ids are ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSecondMemberThumbnail(fieldId);
            case 2 :
                return onChangeOwnerThumbnail(fieldId);
        }
        return false;
    }
    public final boolean onChangeSecondMemberThumbnail(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeOwnerThumbnail(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setHuntingGround((HuntingGroundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public final void setHuntingGround(@Nullable HuntingGroundModel huntingGround) {
            // No observable registration is made for the model, so changes inside the same
            // HuntingGroundModel object are seen only after setHuntingGround or invalidateAll runs
            // again.
            this.mHuntingGround = huntingGround;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HuntingGroundModel huntingGround = mHuntingGround;
        HuntingGroundMemberModel MemberList1 = null;
        UserInfoModel MemberModelR1Member = null;
        int MembersSize2 = 0;
        int MembersSizeIntegerPARSE1Integer3 = 0;
        HuntingGroundMemberModel MemberList0 = null;
        boolean MembersIsEmpty = false;
        List<HuntingGroundMemberModel> Members = null;
        boolean MembersSizeIntegerPARSE1Integer = false;
        boolean MembersNotEmpty = false;
        boolean MembersSizeIntegerPARSE0Integer = false;
        UserInfoModel MemberModelR0Member = null;
        UserInfoModel Owner = null;
        int MembersSizeIntegerPARSE0Integer4 = 0;

        // Bit 0x8 or 0x10: the hunting ground changed or a full rebind was requested.
        if ((dirtyFlags & 0x18L) != 0) {

                if (huntingGround != null) {
                    Members = huntingGround.getMembers();
                    Owner = huntingGround.getOwner();
                }

                // A null list leaves size at 0 and MembersIsEmpty at false, so MembersNotEmpty
                // ends up true; an empty list gives size 0 and MembersNotEmpty false.
                if (Members != null) {
                    MembersSize2 = Members.size();
                    MembersIsEmpty = Members.isEmpty();
                }
                if((MembersSize2) > (0)) {
                    MembersSizeIntegerPARSE0Integer = true;
                }
                if((MembersSize2) > (1)) {
                    MembersSizeIntegerPARSE1Integer = true;
                }
                MembersNotEmpty = !MembersIsEmpty;

                if((dirtyFlags & 0x18L) != 0) {
                    // A non-empty list sets bit 0x400, which below enables reading element 0, and
                    // a list of at least two sets 0x1000 for element 1; these bits keep get(0) and
                    // get(1) within range.
                    if(MembersSizeIntegerPARSE0Integer) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(MembersSizeIntegerPARSE1Integer) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // Example: three members make both thumbnails VISIBLE; one member makes the first
                // VISIBLE and the second GONE; none makes both GONE.
                if(MembersSizeIntegerPARSE1Integer) {
                    MembersSizeIntegerPARSE1Integer3 = View.VISIBLE;
                }
                else {
                    MembersSizeIntegerPARSE1Integer3 = View.GONE;
                }
                if(MembersSizeIntegerPARSE0Integer) {
                    MembersSizeIntegerPARSE0Integer4 = View.VISIBLE;
                }
                else {
                    MembersSizeIntegerPARSE0Integer4 = View.GONE;
                }
        }
        // Reached only when the list has two or more entries; a null entry or a null getMember
        // result leaves the second avatar null.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (Members != null) {
                    MemberList1 = Members.get(1);
                }

                if (MemberList1 != null) {
                    MemberModelR1Member = MemberList1.getMember();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (Members != null) {
                    MemberList0 = Members.get(0);
                }

                if (MemberList0 != null) {
                    MemberModelR0Member = MemberList0.getMember();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A hidden thumbnail still receives a null avatar, so it holds no user from an earlier
            // hunting ground.
            UserInfoModel secondMember = MembersSizeIntegerPARSE1Integer ? MemberModelR1Member : null;
            UserInfoModel firstMember = MembersSizeIntegerPARSE0Integer ? MemberModelR0Member : null;

            // MembersNotEmpty decides, through bindGoneUnless, whether the whole root layout
            // shows; the owner thumbnail gets no visibility call here and receives Owner, which is
            // null when huntingGround is null.
            BindableAdapter.bindGoneUnless(this.mboundView0, MembersNotEmpty);
            this.firstMemberThumbnail.getRoot().setVisibility(MembersSizeIntegerPARSE0Integer4);
            this.firstMemberThumbnail.setAvatar(firstMember);
            this.secondMemberThumbnail.getRoot().setVisibility(MembersSizeIntegerPARSE1Integer3);
            this.secondMemberThumbnail.setAvatar(secondMember);
            this.ownerThumbnail.setAvatar(Owner);
        }
            // These run on every pass, whether or not this binding's own bits were set, so each
            // thumbnail applies the avatar just given to it along with any changes of its own.
            executeBindingsOn(this.secondMemberThumbnail);
            executeBindingsOn(this.firstMemberThumbnail);
            executeBindingsOn(this.ownerThumbnail);
    }
}
