/*
 * Binds an editable member row with no separator: the name and profile image come from the view
 * model's member, and the permission text comes from an observed field. The permission view is a
 * click target that gives the view model to an OnPermissionClick listener. Setters and field
 * changes set bits in mDirtyFlags and request a rebind. executeBindings uses those bits to decide
 * which views to rewrite.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundBindingAdapterKt;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter;
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ListviewHuntingGroundMemberEditBindingSw600dpImpl extends ListviewHuntingGroundMemberEditBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The guideline only occupies slot 4, the last of five, so that the tree walk can place
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage_guideLine, 4);
    }

    /**
     * Bits: 0x1 permission field, 0x2 separator, 0x4 view model, 0x8 click listener, 0x10 full
     * refresh. -1 counts as all dirty until invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1;
    @Nullable
    public final OnClickListener mCallback1;

    public ListviewHuntingGroundMemberEditBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots and no include table: 0 the root layout, 1 the image, 2 the name text, 3 the
        // permission text, 4 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListviewHuntingGroundMemberEditBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no separator include in this layout, the superclass receives null for it.
        super(bindingComponent, root, (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , null);
        // The tags only served to find the views while mapping, so they are cleared once the
        // fields hold the views.
        this.nameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.permissionView.setTag(null);
        this.profileImageView.setTag(null);
        // The binding can later be fetched from the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // The click callback has to exist before the first full pass attaches it to the permission
        // view.
        this.mCallback1 = new OnClickListener(this, 1);
        // The full-refresh bit makes the first pass write all views even before any variable is
        // set.
        invalidateAll();
    }

    // Local field 0 is the view model's permission field, local field 1 the separator;
    // a field id of 0 stands for a change of all properties.
    @Override
    public final boolean onFieldChange(int localFieldId, Object boundedViewModel, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                return onChangeSeparator(fieldId);
            }
        }
        return false;
    }

    /**
     * Only a whole-object change (fieldId 0) sets bit 0x2; it is tested by none of the masks in
     * executeBindings.
     */
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
                    mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public final void setClickListener(@Nullable de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter.OnPermissionClick clickListener) {
        // Bit 0x8 is in none of the masks; the click handler reads the field at click time, so no
        // view has to change.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 114 is the click listener's variable id in setVariable.
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and reset under the lock; bits that arrive during the pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberFullName = null;
        de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel viewModel = this.viewModel;
        de.melledor.spo.hunting.shared.models.UserInfoModel viewModelMember = null;
        ObservableField viewModelPermissionField = null;
        HuntingGroundPermission viewModelPermissionFieldO = null;

        // 0x15 = 0x1|0x4|0x10 and 0x14 = 0x4|0x10. A refresh (0x10) passes both and rewrites every
        // view. A field change (0x1) passes only 0x15, so the member is skipped and only the
        // permission text changes.
        if ((dirtyFlags & 0x15L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {

                if (viewModel != null) {
                    viewModelMember = viewModel.getMember();
                }

                if (viewModelMember != null) {
                    viewModelMemberFullName = viewModelMember.getFullName();
                }
            }
            if (viewModel != null) {
                viewModelPermissionField = viewModel.getPermissionField();
            }

                        // Observes the view model's current permission field under local id 0 and
                        // replaces any earlier one; passing null unregisters.
                        updateRegistration(0, viewModelPermissionField);


            if (viewModelPermissionField != null) {
                viewModelPermissionFieldO = (HuntingGroundPermission) viewModelPermissionField.get();
            }
        }

        // Attached only on a full refresh, since neither the callback nor the hint depends on a
        // variable.
        if ((dirtyFlags & 0x10L) != 0) {
            this.permissionView.setOnClickListener(mCallback1);

                TextView textView = this.permissionView;
                // The hint string is fetched by its numeric resource id as written.
                BindableAdapter.bindHintText(textView, textView.getResources().getString(2132020503));

        }
        // Both adapters receive null when there is no view model or no member.
        if ((dirtyFlags & 0x14L) != 0) {

                        TextViewBindingAdapter.setText(this.nameView, viewModelMemberFullName);
            ProfileImageBindingAdapterKt.setProfileImage(this.profileImageView, viewModelMember);
        }
        // Ends the pass; there is no child binding to run afterwards.
        if ((dirtyFlags & 0x15L) != 0) {

                        HuntingGroundBindingAdapterKt.bindPermissionText(this.permissionView, viewModelPermissionFieldO);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the row's own bits count, as there is no child binding.
        synchronized(this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                    return false;
                }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                    // Replacing the bits with 0x10 makes the next pass rewrite every view.
                    mDirtyFlags = 0x10L;
                }
                requestRebind();
    }

    @Override
    public final boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Without a separate setter, the field is written, bit 0x4 set, observers of 101 notified
        // and a rebind requested right here.
        if (101 == variableId) {
                    this.viewModel = (HuntingGroundMemberViewModel) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    notifyPropertyChanged(101);
                    requestRebind();
                }
        else if (114 == variableId) {
                    // Any other id returns false, so the caller knows the variable was not set.
                    setClickListener((HuntingGroundMembersEditAdapter.OnPermissionClick) variable);
                }
        else  {
                    variableSet = false;
                }
                return variableSet;
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        // Reads the current listener and view model at click time; sourceId is not examined.
        de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter.OnPermissionClick clickListener = this.mClickListener;
        de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel viewModel = this.viewModel;
        boolean clickListenerJavaLangObjectNull = false;



        // With no listener the click is ignored; a null view model is passed on unchanged.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onPermissionClick(viewModel);
        }
    }
}
