/*
 * Binds a scrollable my-profile layout to a MyProfileViewModel: six observable fields of the view
 * model feed a profile image and five text views. Each field, the view model itself and a full
 * invalidation own one bit in dirtyFlags. Change callbacks and setViewModel set bits and request a
 * rebind. executeBindings then reads and clears the bits under the object's lock, re-subscribes to
 * the fields whose bits are set and pushes their current values to the matching views. The
 * constructor captures every bound view before calling invalidateAll, because the first pass
 * touches all of them.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.location.models.Country;
import de.melledor.spo.hunting.profile.adapters.ProfileImageBindingAdapterKt;
import de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion;
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel;
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileViewModel;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;

public class LayoutMyProfileBindingImpl extends LayoutMyProfileBinding {

    /**
     * Bits: 0x1 full name, 0x2 profile, 0x4 passion, 0x8 email, 0x10 country, 0x20 birth date
     * text, 0x40 view model replaced, 0x80 full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings clears them.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView profileImageView;

    public LayoutMyProfileBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and collects 7 bound views into an array indexed by
        // slot; no included layouts and no id-only views are passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    private LayoutMyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] objectArray) {
        // Slots 4 to 6 go to the base constructor, while slots 0 to 3 are the root ScrollView, the
        // image, the description and the subtitle views.
        super(bindingComponent, view, (TextView) objectArray[4], (TextView) objectArray[5], (TextView) objectArray[6]);
        ((ScrollView) objectArray[0]).setTag(null);
        profileImageView = (ImageView) objectArray[1];
        profileImageView.setTag(null);
        descriptionView = (TextView) objectArray[2];
        descriptionView.setTag(null);
        subtitleView = (TextView) objectArray[3];
        subtitleView.setTag(null);
        textView1.setTag(null);
        textView2.setTag(null);
        textView3.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        // Sets the 0x80 bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x80 is part of every section
            // mask in executeBindings, so any other pending work is redone anyway.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 full name, 1
        // profile, 2 passion, 3 email, 4 country, 5 birth date. Returning true reports that the
        // binding became dirty; an unknown slot returns false.
        switch (localFieldId) {
            case 0: {
                ObservableField<?> field = (ObservableField<?>) object;
                // Only fieldId 0 marks the slot dirty; any other property id returns false and
                // leaves the flags unchanged.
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
                return onChangeViewModelProfile(fieldId);
            }
            case 2: {
                ObservableField<?> field = (ObservableField<?>) object;
                return onChangeViewModelPassion(fieldId);
            }
            case 3: {
                ObservableField<?> field = (ObservableField<?>) object;
                return onChangeViewModelValidSubtitle(fieldId);
            }
            case 4: {
                ObservableField<?> field = (ObservableField<?>) object;
                return onChangeViewModelValidCountry(fieldId);
            }
            case 5: {
                ObservableField<?> field = (ObservableField<?>) object;
                return onChangeViewModelValidBirthDateText(fieldId);
            }
        }
        return false;
    }

    /**
     * Each onChange helper maps one slot to its own bit with the same fieldId 0 rule, e.g. slot 1
     * to 0x2 and slot 5 to 0x20.
     */
    public final boolean onChangeViewModelProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelPassion(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelValidSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelValidCountry(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelValidBirthDateText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The bits are snapshotted and reset under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String validDescription = null;
        String validSubtitle = null;
        Country validCountry = null;
        MyProfileModel profile = null;
        // The view model is read once into a local. A null view model leaves every value null, and
        // the setters below then push null to the views.
        MyProfileViewModel viewModel = this.mViewModel;
        String validBirthDateText = null;
        Passion passion = null;

        // 0xFF covers all eight bits. Each section mask combines its own bit with 0x40 and 0x80,
        // e.g. 0xC1 = 0x80 | 0x40 | 0x1. Replacing the view model or invalidating all re-reads
        // every field, while a change to the full name alone (flags 0x1) re-reads only that field.
        if ((flags & 0xFFL) != 0L) {
            if ((flags & 0xC1L) != 0L) {
                ObservableField<String> descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.getFullName();
                } else {
                    descriptionField = null;
                }

                // Re-points listener slot 0 at the current field and drops the listener on a field
                // from an earlier view model; a null field only unregisters.
                updateRegistration(0, descriptionField);
                if (descriptionField != null) {
                    validDescription = (String) descriptionField.get();
                }
            }
            if ((flags & 0xC2L) != 0L) {
                ObservableField<MyProfileModel> profileField;
                if (viewModel != null) {
                    profileField = viewModel.getProfile();
                } else {
                    profileField = null;
                }

                updateRegistration(1, profileField);
                if (profileField != null) {
                    profile = (MyProfileModel) profileField.get();
                }
            }
            if ((flags & 0xC4L) != 0L) {
                ObservableField<Passion> passionField;
                if (viewModel != null) {
                    passionField = viewModel.getPassion();
                } else {
                    passionField = null;
                }

                updateRegistration(2, passionField);
                if (passionField != null) {
                    passion = (Passion) passionField.get();
                }
            }
            if ((flags & 0xC8L) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getEmail();
                } else {
                    subtitleField = null;
                }

                updateRegistration(3, subtitleField);
                if (subtitleField != null) {
                    validSubtitle = (String) subtitleField.get();
                }
            }
            if ((flags & 0xD0L) != 0L) {
                ObservableField<Country> countryField;
                if (viewModel != null) {
                    countryField = viewModel.getCountry();
                } else {
                    countryField = null;
                }

                updateRegistration(4, countryField);
                if (countryField != null) {
                    validCountry = (Country) countryField.get();
                }
            }
            if ((flags & 0xE0L) != 0L) {
                ObservableField<String> birthDateField;
                if (viewModel != null) {
                    birthDateField = viewModel.getBirthDateText();
                } else {
                    birthDateField = null;
                }
                updateRegistration(5, birthDateField);
                if (birthDateField != null) {
                    validBirthDateText = (String) birthDateField.get();
                }
            }
        }
        // View updates reuse the section masks, so a view is written only when its value was
        // re-read in this pass; otherwise the still-null local would clear it.
        if ((flags & 0xC2L) != 0L) {
            ProfileImageBindingAdapterKt.setProfileImage(profileImageView, profile);
        }
        if ((flags & 0xC1L) != 0L) {
            TextViewBindingAdapter.setText(descriptionView, validDescription);
        }
        if ((flags & 0xC8L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, validSubtitle);
        }
        if ((flags & 0xD0L) != 0L) {
            BindableAdapter.bindStringResText(textView1, validCountry);
        }
        if ((flags & 0xE0L) != 0L) {
            TextViewBindingAdapter.setText(textView2, validBirthDateText);
        }
        if ((flags & 0xC4L) != 0L) {
            BindableAdapter.bindStringResText(textView3, passion);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 153 is handled; any other id returns false so the caller knows it was
        // not consumed.
        if (153 != variableId) {
            return false;
        }
        setViewModel((MyProfileViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable MyProfileViewModel myProfileViewModel) {
        // Setting 0x40 makes every section re-read its field from the new view model on the next
        // pass.
        mViewModel = myProfileViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }
}
