/*
 * Binds the four zeroing-profile rows to CPShanghaiSettingsViewModel. executeBindings looks up
 * each profile's row item in the profile list, reached through the view model's
 * settings-and-profiles ObservableField, and sets every included row's selected flag and name. A
 * full rebind gives each row a fixed profile id and click listener. A row click comes back to
 * onCallbackClick, which maps its source id to a ShanghaiZeroingProfile and calls
 * selectZeroingProfile. Updates flow only through mDirtyFlags bits, set under the object lock by
 * onFieldChange, setViewModel and invalidateAll and consumed by executeBindings.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shanghai.settings.ShanghaiSettingsAndProfilesModel;
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ShanghaiZeroingProfile;
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItem;
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileRowItemModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.settings.CPShanghaiSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;

import java.util.List;

public class ShanghaiSettingsZeroingProfilesBindingImpl extends ShanghaiSettingsZeroingProfilesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only 0x80. Bits: 0x1
     * local field 0, 0x2 the settings ObservableField, 0x4 profileItem4, 0x8 profileItem3, 0x10
     * profileItem1, 0x20 separator, 0x40 a new view model, 0x80 full rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click callbacks are keyed by source id: mCallback10 is 1, mCallback8 is 2, mCallback11 is 3
     * and mCallback9 is 4. Each id is the number of the profile that onCallbackClick selects.
     */
    @Nullable
    public final OnClickListener mCallback8;
    @Nullable
    public final OnClickListener mCallback9;
    @Nullable
    public final OnClickListener mCallback10;
    @Nullable
    public final OnClickListener mCallback11;

    static {
        // Eight slots in all: the root at slot 0 includes the separator at slot 1 and four copies
        // of the row layout at slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0, new String[]{"separator_dotted", "shanghai_settings_zeroing_profiles_item", "shanghai_settings_zeroing_profiles_item", "shanghai_settings_zeroing_profiles_item", "shanghai_settings_zeroing_profiles_item"}, new int[]{1, 2, 3, 4, 5},
            new int[]{2131624579, 2131624591, 2131624591, 2131624591, 2131624591});
        // col_left and col_right are mapped into slots 6 and 7 so mapBindings counts them. The
        // constructor passes neither to the superclass, so no field holds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.col_left, 6);
        sViewsWithIds.put(R.id.col_right, 7);
    }

    public ShanghaiSettingsZeroingProfilesBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ShanghaiSettingsZeroingProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SeparatorDottedBinding) bindings[1]
            , (ShanghaiSettingsZeroingProfilesItemBinding) bindings[5]
            , (ShanghaiSettingsZeroingProfilesItemBinding) bindings[2]
            , (ShanghaiSettingsZeroingProfilesItemBinding) bindings[4]
            , (ShanghaiSettingsZeroingProfilesItemBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
        );
        // Each included binding is marked as contained, so a rebind it requests runs through this
        // binding.
        ViewDataBinding separatorBinding = separator;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        ViewDataBinding profileItem1Binding = profileItem1;
        if (profileItem1Binding != null) {
            setContainedBinding(profileItem1Binding);
        }
        ViewDataBinding profileItem2Binding = profileItem2;
        if (profileItem2Binding != null) {
            setContainedBinding(profileItem2Binding);
        }
        ViewDataBinding profileItem3Binding = profileItem3;
        if (profileItem3Binding != null) {
            setContainedBinding(profileItem3Binding);
        }
        ViewDataBinding profileItem4Binding = profileItem4;
        if (profileItem4Binding != null) {
            setContainedBinding(profileItem4Binding);
        }
        layout.setTag(null);
        // Keeps this binding as a tag on the root view for later lookup from that view.
        root.setTag(2131427809, this);
        // listeners
        mCallback8 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 3);
        // Called after the callbacks are built, because the 0x80 pass it schedules hands them to
        // the rows.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so changes made during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CPShanghaiSettingsViewModel viewModel = mViewModel;
        boolean profile1Selected = false;
        String profile1Name = null;
        boolean profile2Selected = false;
        String profile2Name = null;
        boolean profile3Selected = false;
        String profile3Name = null;
        boolean profile4Selected = false;
        String profile4Name = null;
        // bits 0x2 and 0x40: the settings field or the view model changed
        long viewModelDirtyFlags = dirtyFlags & 0xc2L;

        // The mask 0xc2 is 0x80 + 0x40 + 0x2, so a full rebind also recomputes names and
        // selection.
        if (viewModelDirtyFlags != 0L) {
            // These ids are used as indices into getProfilesNames(), so the list needs an entry at
            // each of them; if the list is shorter, List.get throws IndexOutOfBoundsException. A
            // null entry, or a null anywhere from the view model down, leaves that profile
            // unselected with a null name.
            int profile1Id = ShanghaiZeroingProfile.PROFILE_1.getId();
            int profile3Id = ShanghaiZeroingProfile.PROFILE_3.getId();
            int profile2Id = ShanghaiZeroingProfile.PROFILE_2.getId();
            int profile4Id = ShanghaiZeroingProfile.PROFILE_4.getId();
            ObservableField settingsAndProfiles;
            if (viewModel != null) {
                settingsAndProfiles = viewModel.getSettingsAndProfiles();
            } else {
                settingsAndProfiles = null;
            }
            // Re-registered as local field 1 on each pass, so changes to the current view model's
            // field arrive in onFieldChange and set 0x2.
            updateRegistration(1, settingsAndProfiles);
            ShanghaiSettingsAndProfilesModel settingsAndProfilesNames;
            if (settingsAndProfiles != null) {
                settingsAndProfilesNames = (ShanghaiSettingsAndProfilesModel) settingsAndProfiles.get();
            } else {
                settingsAndProfilesNames = null;
            }
            ZeroingProfileRowItemModel settingsAndProfilesNamesProfiles;
            if (settingsAndProfilesNames != null) {
                settingsAndProfilesNamesProfiles = settingsAndProfilesNames.getProfiles();
            } else {
                settingsAndProfilesNamesProfiles = null;
            }
            List<ZeroingProfileRowItem> settingsAndProfilesNamesProfilesNames;
            if (settingsAndProfilesNamesProfiles != null) {
                settingsAndProfilesNamesProfilesNames = settingsAndProfilesNamesProfiles.getProfilesNames();
            } else {
                settingsAndProfilesNamesProfilesNames = null;
            }

            ZeroingProfileRowItem profile1Item = null;
            ZeroingProfileRowItem profile2Item = null;
            ZeroingProfileRowItem profile3Item = null;
            ZeroingProfileRowItem profile4Item = null;
            if (settingsAndProfilesNamesProfilesNames != null) {
                profile1Item = settingsAndProfilesNamesProfilesNames.get(profile1Id);
                profile2Item = settingsAndProfilesNamesProfilesNames.get(profile2Id);
                profile4Item = settingsAndProfilesNamesProfilesNames.get(profile4Id);
                profile3Item = settingsAndProfilesNamesProfilesNames.get(profile3Id);
            }
            if (profile1Item != null) {
                profile1Selected = profile1Item.isSelected();
                profile1Name = profile1Item.getName();
            }
            if (profile2Item != null) {
                profile2Selected = profile2Item.isSelected();
                profile2Name = profile2Item.getName();
            }
            if (profile4Item != null) {
                profile4Selected = profile4Item.isSelected();
                profile4Name = profile4Item.getName();
            }
            if (profile3Item != null) {
                profile3Name = profile3Item.getName();
                profile3Selected = profile3Item.isSelected();
            }
        }

        // the item bindings are not in profile order: profileItem1 shows profile 4, profileItem4 shows profile 2
        if (viewModelDirtyFlags != 0L) {
            // profileItem2 also gets profile 1's data and profileItem3 gets profile 3's. This
            // matches the ids and callbacks handed out in the 0x80 block below, so clicking a row
            // selects the profile it shows.
            this.profileItem1.setSelected(profile4Selected);
            this.profileItem1.setProfileName(profile4Name);
            this.profileItem2.setSelected(profile1Selected);
            this.profileItem2.setProfileName(profile1Name);
            this.profileItem3.setSelected(profile3Selected);
            this.profileItem3.setProfileName(profile3Name);
            this.profileItem4.setSelected(profile2Selected);
            this.profileItem4.setProfileName(profile2Name);
        }
        // Profile ids and click listeners never depend on the view model, so they are set only on
        // a full rebind. For example, profileItem1 gets id 4 with mCallback9 (source 4), and
        // profileItem4 gets id 2 with mCallback8 (source 2).
        if ((dirtyFlags & 0x80L) != 0L) {
            this.profileItem1.setProfileId(4);
            this.profileItem1.setClickListener(mCallback9);
            this.profileItem2.setProfileId(1);
            this.profileItem2.setClickListener(mCallback10);
            this.profileItem3.setProfileId(3);
            this.profileItem3.setClickListener(mCallback11);
            this.profileItem4.setProfileId(2);
            this.profileItem4.setClickListener(mCallback8);
        }
        // The children run in include slot order, separator at slot 1 and then the rows at slots 2
        // to 5. They run after their variables were set above, so they show this pass's values.
        executeBindingsOn(separator);
        executeBindingsOn(profileItem2);
        executeBindingsOn(profileItem4);
        executeBindingsOn(profileItem3);
        executeBindingsOn(profileItem1);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeViewModelSettingsAndProfiles(fieldId);
            case 2:
                return onChangeProfileItem4(fieldId);
            case 3:
                return onChangeProfileItem3(fieldId);
            case 4:
                return onChangeProfileItem1(fieldId);
            case 5:
                return onChangeSeparator(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (153 == variableId) {
            setViewModel((CPShanghaiSettingsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(153);
        requestRebind();
    }

    /**
     * Each of these helpers reacts only to fieldId 0, then sets the single bit for its local field
     * and returns true.
     */
    public final boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfileItem1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfileItem3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfileItem4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSettingsAndProfiles(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                CPShanghaiSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ShanghaiZeroingProfile shanghaiZeroingProfilePROFILE1 = ShanghaiZeroingProfile.PROFILE_1;
                    if (shanghaiZeroingProfilePROFILE1 != null) {
                        viewModel.selectZeroingProfile(shanghaiZeroingProfilePROFILE1.getId());
                    }
                }
                break;
            }
            case 2: {
                CPShanghaiSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ShanghaiZeroingProfile shanghaiZeroingProfilePROFILE2 = ShanghaiZeroingProfile.PROFILE_2;
                    if (shanghaiZeroingProfilePROFILE2 != null) {
                        viewModel.selectZeroingProfile(shanghaiZeroingProfilePROFILE2.getId());
                    }
                }
                break;
            }
            case 3: {
                CPShanghaiSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ShanghaiZeroingProfile shanghaiZeroingProfilePROFILE3 = ShanghaiZeroingProfile.PROFILE_3;
                    if (shanghaiZeroingProfilePROFILE3 != null) {
                        viewModel.selectZeroingProfile(shanghaiZeroingProfilePROFILE3.getId());
                    }
                }
                break;
            }
            case 4: {
                CPShanghaiSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ShanghaiZeroingProfile shanghaiZeroingProfilePROFILE4 = ShanghaiZeroingProfile.PROFILE_4;
                    if (shanghaiZeroingProfilePROFILE4 != null) {
                        viewModel.selectZeroingProfile(shanghaiZeroingProfilePROFILE4.getId());
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        if (profileItem2.hasPendingBindings()) {
            return true;
        }
        if (profileItem4.hasPendingBindings()) {
            return true;
        }
        if (profileItem3.hasPendingBindings()) {
            return true;
        }
        if (profileItem1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        separator.invalidateAll();
        profileItem2.invalidateAll();
        profileItem4.invalidateAll();
        profileItem3.invalidateAll();
        profileItem1.invalidateAll();
        requestRebind();
    }

}
