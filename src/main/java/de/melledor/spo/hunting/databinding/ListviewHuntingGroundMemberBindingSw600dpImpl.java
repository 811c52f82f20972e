/*
 * Binds a member row to a HuntingGroundMemberViewModel: the member's full name fills a text view,
 * the member object feeds a profile image adapter, and an observed permission field drives a role
 * text view. Each change is first recorded as a bit in mDirtyFlags and followed by a rebind
 * request. executeBindings then consumes the bits and rewrites only the affected views. A dotted
 * separator include is kept as a child binding and bound at the end of each pass.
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

public class ListviewHuntingGroundMemberBindingSw600dpImpl extends ListviewHuntingGroundMemberBinding {

    @Nullable public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable public static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots; the separator_dotted include sits under slot 0 and its binding takes
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0, new String[]{"separator_dotted"},
                new int[]{4},
                new int[]{R.layout.separator_dotted});
        // The guideline needs no expression and only takes slot 5 so that the tree walk can place
        // it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImage_guideLine, 5);
    }

    /**
     * Bit meanings: 0x1 permission field, 0x2 separator, 0x4 view model, 0x8 full refresh. The
     * value -1 counts as all dirty until invalidateAll in the constructor replaces it with 0x8.
     */
    public long mDirtyFlags = -1;

    public ListviewHuntingGroundMemberBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The tree walk fills six slots: 0 the root ConstraintLayout, 1 the image view, 2 and 3
        // the text views, 4 the separator binding, 5 the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListviewHuntingGroundMemberBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (SeparatorDottedBinding) bindings[4]);
        // Tags were only needed to find the views while mapping, so they are cleared now that
        // fields hold the views.
        this.viewName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.roleText.setTag(null);
        this.avatarImage.setTag(null);
        // As the contained child, the separator has its bindings run from this binding's pass.
        ViewDataBinding containedBinding = this.separatorBinding;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        // Lets the binding be retrieved later from its root view through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        // Requests a first pass with the full-refresh bit, so all views are written even without a
        // view model.
        invalidateAll();
    }

    // Local field 0 is the view model's permission field, local field 1 the included separator;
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
     * Changes other than a whole-object change (fieldId 0) return false and mark nothing. Bit 0x2
     * is tested by neither mask, since the separator is bound on every pass regardless.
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
    public final void setViewModel(@Nullable HuntingGroundMemberViewModel viewModel) {
        // The field is set before bit 0x4, so a pass that reads the bit also reads the new view
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 101 is the view model's variable id, as in setVariable; after notifying,
        // requestRebind schedules the pass.
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Bits are read and reset in one locked step, so a change that arrives during the pass
        // stays set for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMemberFullName = null;
        de.melledor.spo.hunting.shared.models.UserInfoModel viewModelMember = null;
        ObservableField viewModelPermissionField = null;
        HuntingGroundPermission viewModelPermissionFieldO = null;
        HuntingGroundMemberViewModel viewModel = this.mViewModel;

        // With 0xd = 0x1|0x4|0x8 and 0xc = 0x4|0x8: a refresh of 0x8 passes both and rewrites
        // name, image and role. A field change of 0x1 passes only 0xd, so the member is not read
        // and only the role text changes.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // Without a view model or member, both stay null and the adapters receive null.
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

                        // Points local id 0 at the view model's current permission field,
                        // replacing any earlier one; null unregisters. Changes in that field then
                        // call onFieldChange(0, ...).
                        updateRegistration(0, viewModelPermissionField);

            if (viewModelPermissionField != null) {
                viewModelPermissionFieldO = (HuntingGroundPermission) viewModelPermissionField.get();
            }
        }

        // The name and image are written only on a new view model or a full refresh, never on a
        // permission change alone.
        if ((dirtyFlags & 0xcL) != 0) {
                        TextViewBindingAdapter.setText(this.viewName, viewModelMemberFullName);
            ProfileImageBindingAdapterKt.setProfileImage(this.avatarImage, viewModelMember);
        }

        if ((dirtyFlags & 0xdL) != 0) {
                        // The permission adapter receives null when no permission is available.
                        HuntingGroundBindingAdapterKt.bindPermissionText(this.roleText, viewModelPermissionFieldO);
        }
        // Called on every pass, outside the dirty checks, after this row's views are written.
        executeBindingsOn(this.separatorBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own bits are checked first; otherwise the answer comes from the separator's own
        // pending state.
        synchronized(this) {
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
        synchronized(this) {
                    // Replacing the bits with 0x8 makes the next pass rewrite everything; the
                    // separator is reset before the single rebind request.
                    mDirtyFlags = 0x8L;
                }
                this.separatorBinding.invalidateAll();
                requestRebind();
    }

    @Override
    public final boolean setVariable (int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 101 is handled; other ids return false, and a wrong type under 101 fails the
        // cast.
        if (101 == variableId) {
                    setViewModel((HuntingGroundMemberViewModel) variable);
                }
        else  {
                    variableSet = false;
                }
                return variableSet;
    }

}
