/*
 * Binds an editable member row: the member's full name and profile image come from the view model,
 * and the permission text comes from an observed field. The permission text view also serves as a
 * click target that hands the row's view model to an OnPermissionClick listener. Changes set bits
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits and writes only the
 * views they cover, then binds the included separator. The click path reads the listener and view
 * model at click time rather than from bound state.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundBindingAdapterKt;
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter;
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class ListviewHuntingGroundMemberEditBindingImpl extends ListviewHuntingGroundMemberEditBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The separator_dotted include is found under slot 0 and its binding fills slot 4 of six.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[]{"separator_dotted"},
                new int[]{4},
                new int[]{R.layout.separator_dotted});
        // Slot 5 holds the guideline, which has an id but no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage_guideLine, 5);
    }

    /**
     * Bits: 0x1 permission field, 0x2 separator, 0x4 view model, 0x8 click listener, 0x10 full
     * refresh. Starting at -1 means all dirty until the constructor's invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback1;

    public ListviewHuntingGroundMemberEditBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The slots are 0 the root layout, 1 the profile image, 2 the name text, 3 the permission
        // text, 4 the separator binding and 5 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListviewHuntingGroundMemberEditBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order matches the superclass parameters: nameView, permissionView, profileImageView,
        // separator.
        super(bindingComponent, root, (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (SeparatorDottedBinding) bindings[4]);
        this.nameView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.permissionView.setTag(null);
        this.profileImageView.setTag(null);
        // Making the separator a contained child lets this binding run its bindings within each
        // pass.
        ViewDataBinding containedBinding = this.separator;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so it exists when the first full pass attaches it to the
        // permission view.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    // Local field 0 is the view model's permission field, local field 1 the included separator;
    // a field id of 0 stands for a change of all properties.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                return onChangeSeparator(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 is recorded. Bit 0x2 is in none of the masks in executeBindings, which binds
     * the separator on every pass.
     */
    public final boolean onChangeSeparator(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public final void setClickListener(@Nullable final de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter.OnPermissionClick clickListener) {
        // Bit 0x8 is in none of the masks, so a new listener rewrites no view; onCallbackClick
        // reads mClickListener when a click arrives.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 114 is the id that setVariable maps to the click listener.
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The lock makes read-and-clear one step, so bits set during the pass survive for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberFullName = null;
        de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel viewModel = this.viewModel;
        de.melledor.spo.hunting.shared.models.UserInfoModel viewModelMember = null;
        ObservableField viewModelPermissionField = null;
        HuntingGroundPermission viewModelPermissionFieldO = null;

        // 0x15 = 0x1|0x4|0x10 and 0x14 = 0x4|0x10. A permission change alone gives 0x1: it passes
        // 0x15 but not 0x14, so only the permission text is rewritten. A new view model gives 0x4,
        // which updates name, image and permission.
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

            // Observes the current permission field under local id 0 and replaces any earlier one;
            // null removes the registration. A change in the field then calls onFieldChange(0,
            // ...).
            updateRegistration(0, viewModelPermissionField);


            if (viewModelPermissionField != null) {
                viewModelPermissionFieldO = (HuntingGroundPermission) viewModelPermissionField.get();
            }
        }

        // The click callback and hint text depend on no variable, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.permissionView.setOnClickListener(mCallback1);

            // The hint is a string resource fetched by its numeric id as written.
            BindableAdapter.bindHintText(this.permissionView, this.permissionView.getResources().getString(2132020503));

        }
        // Name and image are null when there is no view model or member.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, viewModelMemberFullName);
            ProfileImageBindingAdapterKt.setProfileImage(this.profileImageView, viewModelMember);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The permission text is written after the hint on a refresh pass, and gets null when
            // no permission is available.
            HuntingGroundBindingAdapterKt.bindPermissionText(this.permissionView, viewModelPermissionFieldO);
        }
        // Runs on every pass, outside the dirty checks.
        executeBindingsOn(this.separator);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own bits are checked first, then any pending work in the separator.
        if (this.separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, which passes every mask; the separator is reset too.
            mDirtyFlags = 0x10L;
        }
        this.separator.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // The view model has no separate setter here, so the field is written, bit 0x4 is raised,
        // observers of 101 are told, and a rebind is requested inline.
        if (101 == variableId) {
            this.viewModel = (HuntingGroundMemberViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(101);
            requestRebind();
        } else if (114 == variableId) {
            setClickListener((HuntingGroundMembersEditAdapter.OnPermissionClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void onCallbackClick(final int sourceId) {
        // sourceId is not checked, since one callback feeds this method. Both fields are read at
        // click time, so the latest listener and view model are used.
        final de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundMembersEditAdapter.OnPermissionClick clickListener = this.mClickListener;
        final de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel viewModel = this.viewModel;

        // A click with no listener is dropped; a null view model is still passed on as null.
        final boolean clickListenerJavaLangObjectNull = (clickListener) != null;
        if (clickListenerJavaLangObjectNull) {
            clickListener.onPermissionClick(viewModel);
        }
    }
}
