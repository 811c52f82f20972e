/*
 * Binds one member row to a HuntingGroundMemberViewModel: the member's full name goes to a text
 * view, the member object to a profile image adapter, and the permission held in an observable
 * field to a role text view. Setters and change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes the bits, clears them, and rewrites only the views those
 * bits cover. An included dotted separator binding is held as a child and bound at the end of each
 * pass.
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
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundBindingAdapterKt;
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;

public class ListviewHuntingGroundMemberBindingImpl extends ListviewHuntingGroundMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include lives under the view at index 0, and its binding is placed at index 4 of the
        // six-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[]{"separator_dotted"},
                new int[]{4},
                new int[]{R.layout.separator_dotted});
        // The guideline has an id but no expression, so it is given slot 5 only so that
        // mapBindings can account for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage_guideLine, 5);
    }

    /**
     * Bits: 0x1 permission field changed, 0x2 separator changed, 0x4 view model replaced, 0x8 full
     * refresh. Starting at -1 marks everything dirty until the constructor's invalidateAll sets it
     * to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ListviewHuntingGroundMemberBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under root and returns six slots: 0 the root
        // ConstraintLayout, 1 the image, 2 and 3 the two text views, 4 the separator binding, 5
        // the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListviewHuntingGroundMemberBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (SeparatorDottedBinding) bindings[4]);
        // The tags served to find these views during mapping; they are cleared once the views are
        // held in fields.
        this.viewName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.roleText.setTag(null);
        this.avatarImage.setTag(null);
        // Registering the separator as contained makes this binding its parent, so its bindings
        // run inside this binding's pass.
        ViewDataBinding containedBinding = this.separatorBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Storing the binding under R.id.dataBinding on the root lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit, so the first pass fills every view even before any view model
        // is set.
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
                // The lock guards mDirtyFlags against executeBindings clearing it at the same
                // moment; true reports that the change was recorded.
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
     * Only a whole-object change (fieldId 0) is recorded; other ids return false. Bit 0x2 is in
     * neither mask of executeBindings, which binds the separator on every pass anyway.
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
    public final void setViewModel(@Nullable final HuntingGroundMemberViewModel viewModel) {
        // The field is written before bit 0x4 is raised, so a pass that sees the bit also sees the
        // new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 101 is the id that setVariable maps to the view model; observers of this binding are
        // told of the change, then requestRebind schedules executeBindings.
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so bits raised after this point stay set for the next
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberFullName = null;
        de.melledor.spo.hunting.shared.models.UserInfoModel viewModelMember = null;
        ObservableField viewModelPermissionField = null;
        HuntingGroundPermission viewModelPermissionFieldO = null;
        HuntingGroundMemberViewModel viewModel = this.mViewModel;

        // 0xd covers the permission, view model and refresh bits; 0xc covers only the last two. A
        // permission change alone gives 0x1: 0x1 & 0xd is nonzero and 0x1 & 0xc is zero, so only
        // the role text is rewritten. A new view model gives 0x4, which passes both masks and
        // rewrites all three views.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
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

            // Makes this binding the observer of the current permission field under local id 0,
            // replacing any earlier field; passing null drops the old registration. A later change
            // in the field arrives as onFieldChange(0, ...).
            updateRegistration(0, viewModelPermissionField);

            if (viewModelPermissionField != null) {
                viewModelPermissionFieldO = (HuntingGroundPermission) viewModelPermissionField.get();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.viewName, viewModelMemberFullName);
            ProfileImageBindingAdapterKt.setProfileImage(this.avatarImage, viewModelMember);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when there is no view model, no field, or the field holds nothing.
            HuntingGroundBindingAdapterKt.bindPermissionText(this.roleText, viewModelPermissionFieldO);
        }
        // Runs outside the dirty checks, so the separator is bound on every pass after this row's
        // own views.
        executeBindingsOn(this.separatorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The row is pending if any of its own bits are set or if the separator has work of its
        // own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed: 0x8 alone passes both masks, so the next pass rewrites
            // every view. The separator is reset too before one rebind is requested.
            mDirtyFlags = 0x8L;
        }
        this.separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 101 is the only id accepted here; any other id returns false so the caller knows nothing
        // was set, and a non-view-model object under 101 fails the cast.
        if (101 == variableId) {
            setViewModel((HuntingGroundMemberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
