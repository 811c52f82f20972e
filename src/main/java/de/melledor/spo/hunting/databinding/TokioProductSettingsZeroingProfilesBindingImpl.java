/*
 * Binds a settings section to a CPTokioProductSettingsViewModel; the section holds a dotted
 * separator and four included zeroing-profile rows. Setting the view model, or a change to its
 * zeroingProfiles field or its requestPending flag, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then reads those bits once and pushes titles, selection, enabled state
 * and alpha into the four row bindings. It then runs those bindings straight away. The included
 * bindings are invalidated, checked for pending work and executed together with this one, and
 * every read or write of mDirtyFlags after construction happens under the instance lock.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.constants.ZeroingProfileConstants;
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel;
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfile;
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.productSettings.ICPTokioProductSettingsNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings.CPTokioProductSettingsViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.wrappers.Resource;

import java.util.List;

public class TokioProductSettingsZeroingProfilesBindingImpl extends TokioProductSettingsZeroingProfilesBinding {

    /**
     * Slot 0, the container, holds five included layouts: the separator at slot 1 and the four
     * profile rows at slots 2 to 5. mapBindings uses this table to create the child bindings in
     * those slots, and the table size of 7 matches the binding array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"separator_dotted", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {de.melledor.spo.hunting.R.layout.separator_dotted,
                de.melledor.spo.hunting.R.layout.cp_zeroing_profiles_main_item,
                de.melledor.spo.hunting.R.layout.cp_zeroing_profiles_main_item,
                de.melledor.spo.hunting.R.layout.cp_zeroing_profiles_main_item,
                de.melledor.spo.hunting.R.layout.cp_zeroing_profiles_main_item});
        // Only the toggle title is found by id, at slot 6; nothing is bound to it and it is not
        // kept as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.settings_profiles_toggle_title, 6);
    }
    /**
     * Bits: 0x1 separator, 0x2 row 1, 0x4 row 2, 0x8 zeroingProfiles field, 0x10 row 4, 0x20 row
     * 3, 0x40 requestPending, 0x200 view model, 0x400 full invalidation. The -1 start value is
     * replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public TokioProductSettingsZeroingProfilesBindingImpl(@NonNull View root, @Nullable DataBindingComponent s) {
        // mapBindings walks the inflated tree once and fills a 7-slot array with the root layout,
        // the included bindings and the id-mapped title.
        this(s, root, ViewDataBinding.mapBindings(s, root, 7, sIncludes, sViewsWithIds));
    }

    private TokioProductSettingsZeroingProfilesBindingImpl(@Nullable DataBindingComponent s, @NonNull View root, @NonNull Object[] bindings) {
        super(s, root,
            (LinearLayout) bindings[0]
            , (SeparatorDottedBinding) bindings[1]
            , (CpZeroingProfilesMainItemBinding) bindings[2]
            , (CpZeroingProfilesMainItemBinding) bindings[3]
            , (CpZeroingProfilesMainItemBinding) bindings[4]
            , (CpZeroingProfilesMainItemBinding) bindings[5]
        );
        TextView toggleTitle = (TextView) bindings[6];
        // The container's tag only served to locate it during mapping, so it is cleared.
        this.profilesLayout.setTag(null);
        setContainedBinding(this.separator);
        setContainedBinding(this.profileItem1);
        setContainedBinding(this.profileItem2);
        setContainedBinding(this.profileItem3);
        setContainedBinding(this.profileItem4);
        setRootTag(root);
        // A full invalidation here makes the first pass set every value, including the fixed row
        // numbers that are set only on 0x400.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids map to 103 for the navigator, 18 for an ignored value and 153 for the view
        // model. Any other id returns false, telling the caller this layout does not declare it.
        // The navigator is stored without a dirty bit because executeBindings never reads it.
        if (103 == variableId) {
            mNavigator = (ICPTokioProductSettingsNavigator) variable;
        } else if (18 == variableId) {
            // the layout declares this variable but no binding expression reads it
            ZeroingProfileConstants constants = (ZeroingProfileConstants) variable;
        } else {
            if (153 != variableId) {
                return false;
            }
            setViewModel((CPTokioProductSettingsViewModel) variable);
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 1024 (0x400) instead of OR-ing is enough, because 0x400 lies in every
                // mask that executeBindings tests, so all its blocks run.
                this.mDirtyFlags = 1024L;
        }
        // The included bindings keep their own flags, so each one has to be invalidated
        // separately.
        this.separator.invalidateAll();
        this.profileItem1.invalidateAll();
        this.profileItem2.invalidateAll();
        this.profileItem3.invalidateAll();
        this.profileItem4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first; after that, any included binding with
        // pending work also makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separator.hasPendingBindings()) {
            return true;
        }
        if (profileItem1.hasPendingBindings()) {
            return true;
        }
        if (profileItem2.hasPendingBindings()) {
            return true;
        }
        if (profileItem3.hasPendingBindings()) {
            return true;
        }
        if (profileItem4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the listener slot: 3 and 6 are registered in executeBindings for the
        // zeroingProfiles field and the requestPending flag, and the other cases cast to the
        // included bindings. Slot 4 is row 4 and slot 5 is row 3. A true result means a rebind is
        // needed.
        switch (localFieldId) {
        case 0 : {
            SeparatorDottedBinding binding = (SeparatorDottedBinding) object;
            return onChangeSeparator(fieldId);
        }
        case 1 : {
            CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
            return onChangeProfileItem1(fieldId);
        }
        case 2 : {
            CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
            return onChangeProfileItem2(fieldId);
        }
        case 3 : {
            ObservableField field = (ObservableField) object;
            return onChangeViewModelZeroingProfiles(fieldId);
        }
        case 4 : {
            CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
            return onChangeProfileItem4(fieldId);
        }
        case 5 : {
            CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
            return onChangeProfileItem3(fieldId);
        }
        case 6 : {
            ObservableBoolean observable = (ObservableBoolean) object;
            return onChangeViewModelRequestPending(fieldId);
        }
        }
        return false;
    }
    /**
     * Each onChange handler sets its bit only for fieldId 0, the whole-object change; any other
     * property id is ignored and returns false.
     */
    private boolean onChangeSeparator(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileItem1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileItem2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelZeroingProfiles(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileItem4(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileItem3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRequestPending(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setNavigator(@Nullable ICPTokioProductSettingsNavigator Navigator) {
        this.mNavigator = Navigator;
    }

    @Override
    public final void setViewModel(@Nullable CPTokioProductSettingsViewModel ViewModel) {
        // Bit 0x200 is in both the 0x608 and the 0x640 masks, so a new view model refreshes
        // titles, selection and enabled state in one pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTokioProductSettingsViewModel ViewModel = mViewModel;
        // 0x608 is 0x400 (full) | 0x200 (view model) | 0x8 (zeroingProfiles); the profile ids are
        // fetched only when the title and selection block will run.
        long profilesDirty = dirtyFlags & 0x608L;
        int profile1Id;
        int profile4Id;
        int profile3Id;
        int profile2Id;
        if (profilesDirty != 0L) {
            profile1Id = TokioZeroingProfile.PROFILE_1.getId();
            profile4Id = TokioZeroingProfile.PROFILE_4.getId();
            profile3Id = TokioZeroingProfile.PROFILE_3.getId();
            profile2Id = TokioZeroingProfile.PROFILE_2.getId();
        } else {
            profile1Id = 0;
            profile4Id = 0;
            profile3Id = 0;
            profile2Id = 0;
        }
        String profile1Title;
        boolean profile3Selected;
        boolean profile4Selected;
        boolean profile1Selected;
        boolean profile2Selected;
        boolean itemsEnabled;
        String profile4Title;
        float alpha;
        String profile2Title;
        String profile3Title;
        // 0x648 joins the profiles mask with the enabled mask (0x640 = 0x400 | 0x200 | 0x40). When
        // neither applies, every value keeps its default and none of the setters below is reached.
        if ((dirtyFlags & 0x648L) != 0) {
            if (profilesDirty != 0L) {
                ObservableField ViewModelZeroingProfiles = (ViewModel != null) ? ViewModel.getZeroingProfiles() : null;
                // Points listener slot 3 at the view model's current field, so a later change to
                // it reaches onFieldChange case 3 and marks 0x8.
                updateRegistration(3, ViewModelZeroingProfiles);
                Resource ViewModelZeroingProfilesGetValue = (ViewModelZeroingProfiles != null) ? (Resource) ViewModelZeroingProfiles.get() : null;
                // The field holds a Resource whose data is a TokioProfilesSimpleModel. A null
                // anywhere along that chain gives null titles and index 0.
                TokioProfilesSimpleModel ViewModelZeroingProfilesDataItem = (ViewModelZeroingProfilesGetValue != null) ? (TokioProfilesSimpleModel) ViewModelZeroingProfilesGetValue.getData() : null;
                List<String> ViewModelZeroingProfilesDataRowItems;
                int ViewModelZeroingProfilesDataItemIndex;
                if (ViewModelZeroingProfilesDataItem != null) {
                    ViewModelZeroingProfilesDataRowItems = ViewModelZeroingProfilesDataItem.getRowItems();
                    ViewModelZeroingProfilesDataItemIndex = ViewModelZeroingProfilesDataItem.getIndex();
                } else {
                    ViewModelZeroingProfilesDataRowItems = null;
                    ViewModelZeroingProfilesDataItemIndex = 0;
                }
                // Each profile's id is used as a position in rowItems, so the list must have an
                // entry at each of the four ids or List.get throws.
                if (ViewModelZeroingProfilesDataRowItems != null) {
                    profile1Title = ViewModelZeroingProfilesDataRowItems.get(profile1Id);
                    profile2Title = ViewModelZeroingProfilesDataRowItems.get(profile2Id);
                    profile3Title = ViewModelZeroingProfilesDataRowItems.get(profile3Id);
                    profile4Title = ViewModelZeroingProfilesDataRowItems.get(profile4Id);
                } else {
                    profile4Title = null;
                    profile1Title = null;
                    profile2Title = null;
                    profile3Title = null;
                }
                // A row counts as selected when the model's index equals its profile id. With no
                // data the index is 0, so a profile whose id is 0 would show as selected.
                profile3Selected = ViewModelZeroingProfilesDataItemIndex == profile3Id;
                profile4Selected = ViewModelZeroingProfilesDataItemIndex == profile4Id;
                profile1Selected = ViewModelZeroingProfilesDataItemIndex == profile1Id;
                profile2Selected = ViewModelZeroingProfilesDataItemIndex == profile2Id;
            } else {
                profile4Title = null;
                profile1Title = null;
                profile2Title = null;
                profile3Title = null;
                profile1Selected = false;
                profile4Selected = false;
                profile2Selected = false;
                profile3Selected = false;
            }
            long enabledDirty = dirtyFlags & 0x640L;
            if (enabledDirty != 0L) {
                // Same pattern as slot 3: listener slot 6 follows the view model's current
                // requestPending flag, and a null view model or flag gives false.
                ObservableBoolean ViewModelRequestPending = (ViewModel != null) ? ViewModel.getRequestPending() : null;
                updateRegistration(6, ViewModelRequestPending);
                itemsEnabled = (ViewModelRequestPending != null) ? ViewModelRequestPending.get() : false;
                if (enabledDirty != 0L) {
                    if (itemsEnabled) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // All four rows share one state: requestPending true gives enabled rows at alpha
                // 1.0, false gives disabled rows at alpha 0.5.
                alpha = itemsEnabled ? 1.0f : 0.5f;
            } else {
                alpha = 0.0f;
                itemsEnabled = false;
            }
        } else {
            profile2Title = null;
            profile3Title = null;
            profile1Title = null;
            profile4Title = null;
            alpha = 0.0f;
            profile1Selected = false;
            profile4Selected = false;
            itemsEnabled = false;
            profile2Selected = false;
            profile3Selected = false;
        }
        // Written only for the 0x640 causes, so a change of the profiles field alone (0x8) leaves
        // alpha and the enabled state as they were.
        if ((dirtyFlags & 0x640L) != 0) {
            this.profilesLayout.setAlpha(alpha);
            this.profileItem1.getRoot().setEnabled(itemsEnabled);
            this.profileItem2.getRoot().setEnabled(itemsEnabled);
            this.profileItem3.getRoot().setEnabled(itemsEnabled);
            this.profileItem4.getRoot().setEnabled(itemsEnabled);
        }
        // Titles and selection go to the rows only for the 0x608 causes.
        if ((dirtyFlags & 0x608L) != 0) {
            this.profileItem1.setSelected(profile1Selected);
            this.profileItem1.setTitle(profile1Title);
            this.profileItem2.setSelected(profile2Selected);
            this.profileItem2.setTitle(profile2Title);
            this.profileItem3.setSelected(profile3Selected);
            this.profileItem3.setTitle(profile3Title);
            this.profileItem4.setSelected(profile4Selected);
            this.profileItem4.setTitle(profile4Title);
        }
        // The row numbers 1 to 4 never change, so they are set only on a full invalidation
        // (0x400).
        if ((dirtyFlags & 0x400L) != 0) {
            this.profileItem1.setIndex(1);
            this.profileItem2.setIndex(2);
            this.profileItem3.setIndex(3);
            this.profileItem4.setIndex(4);
        }
        // Runs the included bindings now, so the values just set on them show in this same pass
        // rather than waiting for their own scheduled rebind.
        executeBindingsOn(this.separator);
        executeBindingsOn(this.profileItem1);
        executeBindingsOn(this.profileItem2);
        executeBindingsOn(this.profileItem3);
        executeBindingsOn(this.profileItem4);
    }

}
