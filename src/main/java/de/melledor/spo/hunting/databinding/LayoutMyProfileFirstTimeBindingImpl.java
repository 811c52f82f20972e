/*
 * Binds the first-time my-profile layout to a MyProfileFirstTimeViewModel: the full name and email
 * fields fill two text views, and the initials field is forwarded to an included avatar
 * placeholder binding. Dirty bits 0x1 full name, 0x2 email, 0x4 initials, 0x8 view model and 0x10
 * full invalidation decide in executeBindings which fields are re-read and which views are
 * written. The included binding is invalidated, checked for pending work and executed together
 * with this one, so both update in the same pass.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel;

public class LayoutMyProfileFirstTimeBindingImpl extends LayoutMyProfileFirstTimeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final TextView fullNameView;

    static {
        // Six view slots are mapped. The include is declared on slot 1, and its binding is placed
        // in slot 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"layout_my_profile_avatar_placeholder"}, new int[]{4}, new int[]{2131624374});
        sViewsWithIds = new SparseIntArray();
        // actionButton carries no expressions but is captured by its id into slot 5, which the
        // base constructor receives.
        sViewsWithIds.put(R.id.actionButton, 5);
    }


    public LayoutMyProfileFirstTimeBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, sViewsWithIds));
    }

    private LayoutMyProfileFirstTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] objectArray) {
        super(bindingComponent, view, (Button) objectArray[5]);
        ((LinearLayout) objectArray[0]).setTag(null);
        ((RelativeLayout) objectArray[1]).setTag(null);
        // Slot 4 holds the included placeholder binding; setContainedBinding registers it as a
        // child of this binding.
        avatarPlaceholder = (LayoutMyProfileAvatarPlaceholderBinding) objectArray[4];
        if (avatarPlaceholder != null) {
            setContainedBinding(avatarPlaceholder);
        }
        emailView = (TextView) objectArray[2];
        emailView.setTag(null);
        fullNameView = (TextView) objectArray[3];
        fullNameView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Nullable
    public final LayoutMyProfileAvatarPlaceholderBinding avatarPlaceholder;


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a change to the placeholder alone
        // still reports true.
        if (avatarPlaceholder.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which is part of every mask in executeBindings. The included binding is
            // invalidated as well so that its own views refill.
            dirtyFlags = 16L;
        }
        avatarPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 full name, 1 email, 2 initials. Only fieldId
        // 0 marks a slot dirty.
        switch (localFieldId) {

            case 0: {
                ObservableField<?> field = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableField<?> field = (ObservableField<?>) object;
                return onChangeViewModelValidEmail(fieldId);
            }
            case 2: {
                ObservableField<?> field = (ObservableField<?>) object;
                return onChangeViewModelValidInitials(fieldId);
            }
        }
        return false;

    }

    public final boolean onChangeViewModelValidEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelValidInitials(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String fullName = null;
        String email = null;
        String initials = null;
        MyProfileFirstTimeViewModel viewModel = this.mViewModel;
        // 0x1F covers every bit. Section masks add 0x8 and 0x10 to the field's own bit, e.g. 0x1A
        // = 0x10 | 0x8 | 0x2 for email, so a new view model re-reads all three fields.
        if ((flags & 0x1FL) != 0L) {
            if ((flags & 0x19L) != 0L) {
                ObservableField<String> fullNameField;
                if (viewModel != null) {
                    fullNameField = viewModel.getFullName();
                } else {
                    fullNameField = null;
                }

                updateRegistration(0, fullNameField);
                if (fullNameField != null) {
                    fullName = (String) fullNameField.get();
                }
            }
            if ((flags & 0x1AL) != 0L) {
                ObservableField<String> emailField;
                if (viewModel != null) {
                    emailField = viewModel.getEmail();
                } else {
                    emailField = null;
                }

                updateRegistration(1, emailField);
                if (emailField != null) {
                    email = (String) emailField.get();
                }
            }
            if ((flags & 0x1CL) != 0L) {
                ObservableField<String> initialsField;
                if (viewModel != null) {
                    initialsField = viewModel.getInitials();
                } else {
                    initialsField = null;
                }

                updateRegistration(2, initialsField);
                if (initialsField != null) {
                    initials = (String) initialsField.get();
                }
            }
        }
        // The initials are passed to the placeholder only when re-read in this pass; otherwise the
        // null local would blank the avatar.
        if ((flags & 0x1CL) != 0L) {
            avatarPlaceholder.setText(initials);
        }
        if ((flags & 0x1AL) != 0L) {
            TextViewBindingAdapter.setText(emailView, email);
        }
        if ((flags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(fullNameView, fullName);
        }
        // Runs the included binding's pending work after its setText call, so the initials just
        // set show up in this same pass.
        executeBindingsOn(this.avatarPlaceholder);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 153 is handled; other ids return false.
        if (153 != variableId) {
            return false;
        }
        setViewModel((MyProfileFirstTimeViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable MyProfileFirstTimeViewModel myProfileFirstTimeViewModel) {
        mViewModel = myProfileFirstTimeViewModel;
        synchronized (this) {
            // Setting 0x8 makes every section re-read its field from the new view model.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }


}
