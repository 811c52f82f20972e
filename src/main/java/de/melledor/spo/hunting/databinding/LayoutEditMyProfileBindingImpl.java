/*
 * Keeps the edit-profile views in step with a MyProfileEditViewModel: nine observables of the
 * model feed the text views, the avatar image, the two name inputs and two included
 * validation-error layouts, and inverse listeners on the name inputs write typed text back into
 * the model. Observable changes, setViewModel and invalidateAll only set bits in mDirtyFlags and
 * schedule a rebind. executeBindings later takes and clears those bits, re-reads and re-registers
 * just the fields they cover, writes the matching views and then runs the included bindings.
 * Invalidation and pending checks are passed on to the three included layouts.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutEditMyProfileBindingImpl extends LayoutEditMyProfileBinding {

    /**
     * Inverse listeners installed as text watchers in the one-time setup pass of executeBindings;
     * each reads its input's text and writes it into a model field, dropping the edit when
     * mViewModel or that field is null.
     */
    public final InverseBindingListener firstNameListener;
    public final InverseBindingListener lastNameListener;
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x100 mark slots 0 to 8 (lastNameField, isEditing, passion, displayName,
     * country, avatar, email, birthDateText, isUploading), 0x200 a new view model and 0x400 a full
     * invalidation; every read and write goes through synchronized (this).
     */
    public long mDirtyFlags;

    static {
        // Fourteen binding slots: the root at 0 includes a dotted separator at slot 11, and the
        // LinearLayout at 3 includes two validation-error layouts at slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"separator_dotted"}, new int[]{11}, new int[]{2131624579});
        sIncludes.setIncludes(3, new String[]{"layout_validation_field_error", "layout_validation_field_error"}, new int[]{9, 10}, new int[]{2131624379, 2131624379});
        // fab and tv_save carry ids but no expressions, so mapBindings finds them by id into slots
        // 12 and 13; only fab is kept in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fab, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
    }

    /**
     * Filled from slots 9, 10 and 11 in the constructor.
     */
    @Nullable
    public final LayoutValidationFieldErrorBinding firstNameError;
    @Nullable
    public final LayoutValidationFieldErrorBinding lastNameError;
    @Nullable
    public final SeparatorDottedBinding mboundView11;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public LayoutEditMyProfileBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the 14 slots described above, which the
        // private constructor unpacks.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutEditMyProfileBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // Slot-to-view order for the superclass: 6 country, 7 subtitle, 12 fab, 8 passion, 5 first
        // name, 4 last name.
        super(bindingComponent, _root, (TextView) _bindings[6], (TextView) _bindings[7], (FloatingActionButton) _bindings[12], (TextView) _bindings[8], (EditText) _bindings[5], (EditText) _bindings[4]);
        this.firstNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the text now in firstNameInput and stores it into the model's
                // getLastNameField observable; that set fires the observable's change, which marks
                // bit 0x1 and rebinds firstNameInput with the same text.
                String firstNameInputTextBindingAdapterAttrValue = TextViewBindingAdapter.getTextString(firstNameInput);
                MyProfileEditViewModel viewModelLastNameField = mViewModel;
                if ((viewModelLastNameField != null)) {
                    final androidx.databinding.ObservableField<String> lastName = viewModelLastNameField.getLastNameField();
                    if (lastName != null) {
                        lastName.set(firstNameInputTextBindingAdapterAttrValue);
                    }
                }
            }
        };
        this.lastNameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same pattern for lastNameInput, writing into the model's getDisplayName
                // observable, which is watched as slot 3.
                String lastNameInputTextBindingAdapterAttrValue = TextViewBindingAdapter.getTextString(lastNameInput);
                MyProfileEditViewModel viewModelDisplayName = mViewModel;
                if ((viewModelDisplayName != null)) {
                    final androidx.databinding.ObservableField<String> displayName = viewModelDisplayName.getDisplayName();
                    if (displayName != null) {
                        displayName.set(lastNameInputTextBindingAdapterAttrValue);
                    }
                }
            }
        };
        // The -1 is replaced at the end of the constructor by invalidateAll, which sets 0x400 so
        // the first pass runs every block, the setup block included.
        this.mDirtyFlags = -1L;
        // These views were tagged so mapBindings could find them; the tags are cleared now that
        // the views are held in fields.
        this.countryText.setTag(null);
        this.subtitleText.setTag(null);
        ((LinearLayout) _bindings[0]).setTag(null);
        SeparatorDottedBinding separatorDottedBinding = (SeparatorDottedBinding) _bindings[11];
        mboundView11 = separatorDottedBinding;
        // Included layouts are linked as contained bindings only when mapBindings found them.
        if (separatorDottedBinding != null) {
            setContainedBinding(separatorDottedBinding);
        }
        this.avatarImage = (ImageView) _bindings[1];
        this.avatarImage.setTag(null);
        TextView textView = (TextView) _bindings[2];
        nameText = textView;
        nameText.setTag(null);
        ((LinearLayout) _bindings[3]).setTag(null);
        LayoutValidationFieldErrorBinding layoutValidationFieldErrorBinding = (LayoutValidationFieldErrorBinding) _bindings[9];
        firstNameError = layoutValidationFieldErrorBinding;
        if (layoutValidationFieldErrorBinding != null) {
            setContainedBinding(layoutValidationFieldErrorBinding);
        }
        LayoutValidationFieldErrorBinding layoutValidationFieldErrorBinding2 = (LayoutValidationFieldErrorBinding) _bindings[10];
        lastNameError = layoutValidationFieldErrorBinding2;
        if (layoutValidationFieldErrorBinding2 != null) {
            setContainedBinding(layoutValidationFieldErrorBinding2);
        }
        this.passionText.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        // Stores this binding on the root view under a keyed tag so it can be looked up from the
        // view.
        _root.setTag(2131427809, this);
        // Called last so every field above is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a change arriving during the pass sets new bits and leads
        // to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailModelLastNameFieldGet = null;
        androidx.databinding.ObservableBoolean emailModelIsEditingGet = null;
        androidx.databinding.ObservableBoolean emailModelIsUploadingGet = null;
        de.melledor.spo.hunting.profile.tabs.myprofile.models.AvatarModel emailModelAvatarGet = null;
        java.lang.String emailModelEmailGet = null;
        de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion emailModelPassionGet = null;
        java.lang.String emailModelDisplayNameGet = null;
        java.lang.String emailModelBirthDateTextGet = null;
        de.melledor.spo.hunting.location.models.Country emailModelCountryGet = null;
        // The model is read once, so one pass never mixes fields of two models if setViewModel
        // runs meanwhile.
        MyProfileEditViewModel viewModelInt0 = mViewModel;
        androidx.databinding.ObservableField<String> emailModelLastNameField = null;
        androidx.databinding.ObservableBoolean emailModelIsEditing = null;
        androidx.databinding.ObservableField<de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion> emailModelPassion = null;
        androidx.databinding.ObservableField<String> emailModelDisplayName = null;
        androidx.databinding.ObservableField<de.melledor.spo.hunting.location.models.Country> emailModelCountry = null;
        androidx.databinding.ObservableField<de.melledor.spo.hunting.profile.tabs.myprofile.models.AvatarModel> emailModelAvatar = null;
        androidx.databinding.ObservableField<String> emailModelEmail = null;
        androidx.databinding.ObservableField<String> emailModelBirthDateText = null;
        androidx.databinding.ObservableBoolean emailModelIsUploading = null;

        // 0x7ff covers every bit this class sets, so reading and registration happen whenever
        // anything is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each mask is one slot bit plus 0x200 and 0x400, so a field is re-read when it
            // changed, the model was replaced or everything was invalidated. For example, flags of
            // 0x4 from a passion change pass only the 0x604 test, leaving the other eight fields
            // untouched.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelLastNameField = viewModelInt0.getLastNameField();
                    }
                    // Watches the new observable as slot 0, dropping any listener on the one it
                    // replaces; a null model registers null, leaving the slot unwatched.
                    updateRegistration(0, emailModelLastNameField);


                    if (emailModelLastNameField != null) {
                        emailModelLastNameFieldGet = emailModelLastNameField.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelIsEditing = viewModelInt0.isEditing();
                    }
                    // Only the ObservableBoolean itself is needed later, not its value, so no
                    // get() follows.
                    updateRegistration(1, emailModelIsEditing);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelPassion = viewModelInt0.getPassion();
                    }
                    updateRegistration(2, emailModelPassion);


                    if (emailModelPassion != null) {
                        emailModelPassionGet = emailModelPassion.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelDisplayName = viewModelInt0.getDisplayName();
                    }
                    updateRegistration(3, emailModelDisplayName);


                    if (emailModelDisplayName != null) {
                        emailModelDisplayNameGet = emailModelDisplayName.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelCountry = viewModelInt0.getCountry();
                    }
                    updateRegistration(4, emailModelCountry);


                    if (emailModelCountry != null) {
                        emailModelCountryGet = emailModelCountry.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelAvatar = viewModelInt0.getAvatar();
                    }
                    updateRegistration(5, emailModelAvatar);


                    if (emailModelAvatar != null) {
                        emailModelAvatarGet = emailModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelEmail = viewModelInt0.getEmail();
                    }
                    updateRegistration(6, emailModelEmail);


                    if (emailModelEmail != null) {
                        emailModelEmailGet = emailModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelBirthDateText = viewModelInt0.getBirthDateText();
                    }
                    updateRegistration(7, emailModelBirthDateText);


                    if (emailModelBirthDateText != null) {
                        emailModelBirthDateTextGet = emailModelBirthDateText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModelInt0 != null) {
                        emailModelIsUploading = viewModelInt0.isUploading();
                    }
                    updateRegistration(8, emailModelIsUploading);
            }
        }
        // Second phase: each view is written under the same mask that read its value, so a view
        // only changes when its source may have.
        if ((dirtyFlags & 0x610L) != 0) {

            BindableAdapter.bindStringResText(this.countryText, emailModelCountryGet);
        }
        // 0x400 is set only by invalidateAll, so hints, error messages and the two inverse text
        // watchers are installed once per full invalidation and not again when setViewModel sets
        // 0x200.
        if ((dirtyFlags & 0x400L) != 0) {

            BindableAdapter.bindHintText(this.countryText, this.countryText.getResources().getString(2132020503));
            BindableAdapter.bindHintText(this.subtitleText, this.subtitleText.getResources().getString(2132020503));
            this.firstNameError.setErrorMessage(getRoot().getResources().getString(2132020438));
            this.lastNameError.setErrorMessage(getRoot().getResources().getString(2132020436));
            BindableAdapter.bindHintText(this.passionText, this.passionText.getResources().getString(2132020503));
            // Only the after-change callback is given, so the inverse listener runs after each
            // edit of the text.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, lastNameListener);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, emailModelBirthDateTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ProfileImageBindingAdapterKt.setProfileImage(this.avatarImage, emailModelAvatarGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, emailModelEmailGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The error layouts receive the ObservableBoolean itself, which is null when there is
            // no model.
            this.firstNameError.setErrorVisible(emailModelIsUploading);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.lastNameError.setErrorVisible(emailModelIsEditing);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            BindableAdapter.bindStringResText(this.passionText, emailModelPassionGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // echoing a value the inverse listener just stored does not reset the input.
            TextViewBindingAdapter.setText(this.firstNameInput, emailModelLastNameFieldGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.lastNameInput, emailModelDisplayNameGet);
        }
        // Runs the included bindings now, so their error message and visibility changes land in
        // the same pass.
        executeBindingsOn(firstNameError);
        executeBindingsOn(lastNameError);
        executeBindingsOn(mboundView11);
    }

    /**
     * True while this binding or any included one still has unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstNameError.hasPendingBindings()) {
            return true;
        }
        if (lastNameError.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 0x400 alone, which every field mask contains, so the next pass re-reads all nine fields
     * and runs the setup block; included bindings are invalidated too and the rebind is scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024;
        }
        firstNameError.invalidateAll();
        lastNameError.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration and fieldId the changed property. Only
     * fieldId 0, a change of the whole observable, marks a bit and returns true so a rebind
     * follows. For example, a new isEditing value arrives as slot 1 and sets 0x2.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeField1(fieldId);
            case 2 :
                return onChangeField2(fieldId);
            case 3 :
                return onChangeField3(fieldId);
            case 4 :
                return onChangeField4(fieldId);
            case 5 :
                return onChangeField5(fieldId);
            case 6 :
                return onChangeField6(fieldId);
            case 7 :
                return onChangeField7(fieldId);
            case 8 :
                return onChangeField8(fieldId);
        }
        return false;
    }

    /**
     * Slot n sets bit 1 << n; the same rule holds for onChangeField2 to onChangeField8, up to
     * 0x100 for slot 8.
     */
    public final boolean onChangeField1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField5(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField6(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField7(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField8(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 153, the same id setViewModel reports, is accepted; any other id returns
     * false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (153 == variableId) {
            setViewModel((de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 lies in every field mask but not in the 0x400 setup mask, so a new model refreshes
     * and re-registers all nine fields without reinstalling the text watchers.
     */
    @Override
    public final void setViewModel(@Nullable de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

}
