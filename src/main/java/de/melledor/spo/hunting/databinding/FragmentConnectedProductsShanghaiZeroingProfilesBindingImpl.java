/*
 * Fills a zeroing-profiles screen from a CPShanghaiZeroingProfilesViewModel. Four included profile
 * rows each get a title and a selected state, and an included backup row and a description text
 * depend on whether a backup exists. Changes arrive through onFieldChange, setViewModel or
 * invalidateAll. Each of these only ORs a bit into mDirtyFlags (invalidateAll overwrites it
 * instead) and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, recomputes only the values whose mask matches, pushes them into the included bindings and
 * then runs those bindings. The two ObservableField sources are re-registered on each read, so
 * later changes to them mark the matching bit.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ShanghaiZeroingProfile;
import de.melledor.spo.hunting.connectivity.models.shared.constants.ZeroingProfileConstants;
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel;
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.ProfilesModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.wrappers.Resource;

import java.util.List;

/**
 * Bits of mDirtyFlags tested by executeBindings: 0x2 for the profiles field, 0x40 for the backup
 * field, 0x400 for a new view model and 0x800 for a full invalidation; the other low bits come
 * from the included bindings through onFieldChange.
 */
public class FragmentConnectedProductsShanghaiZeroingProfilesBindingImpl extends FragmentConnectedProductsShanghaiZeroingProfilesBinding {

    /**
     * Describes which binding-array slots hold included layouts and which layout each one
     * inflates, so mapBindings can create their child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 10 to 19 for views that are found by id rather than by
     * tag; the ids are used as they stand.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x800
     * before any binding pass.
     */
    public long mDirtyFlags = -1L;
    
    static {
        // The layout uses 20 slots in all, which matches the count given to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // All includes sit inside slot 1, and the three arrays pair up by position: slots 3 and 8
        // hold dotted separators, 4 to 7 the four profile rows and 9 the backup row. Reordering
        // one array without the others would give a child the wrong layout.
        sIncludes.setIncludes(1,
            new String[] {"separator_dotted", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item", "separator_dotted", "item_zeroing_profiles_backup"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.separator_dotted, R.layout.cp_zeroing_profiles_main_item, R.layout.cp_zeroing_profiles_main_item, R.layout.cp_zeroing_profiles_main_item, R.layout.cp_zeroing_profiles_main_item, R.layout.separator_dotted, R.layout.item_zeroing_profiles_backup});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429157, 10);
        sViewsWithIds.put(2131429161, 11);
        sViewsWithIds.put(2131429840, 12);
        sViewsWithIds.put(2131429158, 13);
        sViewsWithIds.put(2131429167, 14);
        sViewsWithIds.put(2131429155, 15);
        sViewsWithIds.put(2131429156, 16);
        sViewsWithIds.put(2131427482, 17);
        sViewsWithIds.put(2131427488, 18);
        sViewsWithIds.put(2131427618, 19);
    }

    public FragmentConnectedProductsShanghaiZeroingProfilesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated root and returns the filled slot array, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the scroll view root, 1 the container of the includes and 2 the description text.
     * The casts must follow the parameter order of the base constructor, or a view of the wrong
     * type fails with a ClassCastException.
     */
    private FragmentConnectedProductsShanghaiZeroingProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[17]
            , (ItemZeroingProfilesBackupBinding) bindings[9]
            , (Button) bindings[19]
            , (TextView) bindings[2]
            , (ScrollView) bindings[0]
            , (SeparatorDottedBinding) bindings[3]
            , (CpZeroingProfilesMainItemBinding) bindings[4]
            , (CpZeroingProfilesMainItemBinding) bindings[5]
            , (CpZeroingProfilesMainItemBinding) bindings[6]
            , (CpZeroingProfilesMainItemBinding) bindings[7]
            , (TextView) bindings[14]
            , (SeparatorDottedBinding) bindings[8]
            , (ImageView) bindings[12]
            );
        // included bindings report to this binding as their container
        ViewDataBinding backupBinding = backupItem;
        // An empty slot is skipped, so only children that are present are recorded as contained.
        if (backupBinding != null) {
            setContainedBinding(backupBinding);
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        descriptionView.setTag(null);
        scrollView.setTag(null);
        ViewDataBinding separatorTopBinding = separatorTop;
        if (separatorTopBinding != null) {
            setContainedBinding(separatorTopBinding);
        }
        ViewDataBinding profile1Binding = profileItem1;
        if (profile1Binding != null) {
            setContainedBinding(profile1Binding);
        }
        ViewDataBinding profile2Binding = profileItem2;
        if (profile2Binding != null) {
            setContainedBinding(profile2Binding);
        }
        ViewDataBinding profile3Binding = profileItem3;
        if (profile3Binding != null) {
            setContainedBinding(profile3Binding);
        }
        ViewDataBinding profile4Binding = profileItem4;
        if (profile4Binding != null) {
            setContainedBinding(profile4Binding);
        }
        ViewDataBinding separatorBottomBinding = separatorBottom;
        if (separatorBottomBinding != null) {
            setContainedBinding(separatorBottomBinding);
        }
        // Stores this binding on the root view under that tag key, so it can be found again from
        // the view.
        root.setTag(2131427809, this);
        // Runs last, once every child is registered, so the first pass sets 0x800, invalidates
        // each child and asks for a rebind of the whole tree.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset in one locked step, so a change that arrives during the
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every read in this pass uses this one reference, so a setViewModel call made meanwhile
        // only affects the next pass.
        final CPShanghaiZeroingProfilesViewModel viewModel = mViewModel;
        // Profile values depend on the profiles field (0x2), the view model (0x400) and full
        // invalidation (0x800). For example, a profiles change alone gives 0x2 & 0xc02 = 0x2, so
        // titles and selection are recomputed while the backup mask 0xc40 yields zero.
        long profilesDirtyFlags = dirtyFlags & 0xc02L;
        int profile3Id;
        int profile4Id;
        int profile1Id;
        int profile2Id;
        // The enum ids are only looked up when profile values are needed; the zero fallbacks are
        // never read, because the same mask guards their use.
        if (profilesDirtyFlags != 0L) {
            profile3Id = ShanghaiZeroingProfile.PROFILE_3.getId();
            profile4Id = ShanghaiZeroingProfile.PROFILE_4.getId();
            profile1Id = ShanghaiZeroingProfile.PROFILE_1.getId();
            profile2Id = ShanghaiZeroingProfile.PROFILE_2.getId();
        } else {
            profile3Id = 0;
            profile4Id = 0;
            profile1Id = 0;
            profile2Id = 0;
        }
        ZeroingProfileBackupModel viewModelBackupData = null;
        String viewModelGetProfileName2;
        boolean viewModelIsProfile4Selected;
        boolean viewModelIsProfile3Selected;
        boolean viewModelIsProfile1Selected;
        boolean viewModelIsProfile2Selected;
        long viewModelBackupModified;
        int backupContentVisibility;
        int labelNoBackupVisibility;
        String viewModelGetProfileName4;
        String viewModelGetProfileName1;
        String viewModelGetProfileName3;

        // 0xc42 is the union of the profile and backup masks, so nothing in this block runs when
        // only included bindings changed.
        if ((0xc42L & dirtyFlags) != 0L) {
            if (profilesDirtyFlags != 0L) {
                // read viewModel.profiles
                ObservableField viewModelProfiles = viewModel != null ? viewModel.getProfilesResource() : null;
                // Registers the field as local id 1, so its later changes reach onFieldChange case
                // 1 and set bit 0x2.
                updateRegistration(1, viewModelProfiles);
                // A null view model, field value or resource data each leads to a null
                // ProfilesModel and so to null titles.
                Resource viewModelProfilesValue = viewModelProfiles != null ? (Resource) viewModelProfiles.get() : null;
                ProfilesModel viewModelProfilesData = viewModelProfilesValue != null ? (ProfilesModel) viewModelProfilesValue.getData() : null;

                List<String> viewModelProfilesDataGetRowItems;
                int viewModelProfilesDataGetIndex;
                if (viewModelProfilesData != null) {
                    viewModelProfilesDataGetRowItems = viewModelProfilesData.getRowItems();
                    viewModelProfilesDataGetIndex = viewModelProfilesData.getIndex();
                } else {
                    viewModelProfilesDataGetRowItems = null;
                    // With no profile data the index falls back to 0, so any profile whose id is 0
                    // still shows as selected.
                    viewModelProfilesDataGetIndex = 0;
                }

                // Each profile id is used directly as a list position, so the row list must hold
                // an entry at every one of the four ids or List.get throws
                // IndexOutOfBoundsException.
                if (viewModelProfilesDataGetRowItems != null) {
                    viewModelGetProfileName2 = viewModelProfilesDataGetRowItems.get(profile2Id);
                    viewModelGetProfileName1 = viewModelProfilesDataGetRowItems.get(profile1Id);
                    viewModelGetProfileName3 = viewModelProfilesDataGetRowItems.get(profile3Id);
                    viewModelGetProfileName4 = viewModelProfilesDataGetRowItems.get(profile4Id);
                } else {
                    viewModelGetProfileName4 = null;
                    viewModelGetProfileName2 = null;
                    viewModelGetProfileName1 = null;
                    viewModelGetProfileName3 = null;
                }

                // Only profiles whose id equals the model's index are marked; with distinct ids
                // and an index of 2, only the profile with id 2 is selected.
                viewModelIsProfile4Selected = viewModelProfilesDataGetIndex == profile4Id;
                viewModelIsProfile3Selected = viewModelProfilesDataGetIndex == profile3Id;
                viewModelIsProfile2Selected = viewModelProfilesDataGetIndex == profile2Id;
                viewModelIsProfile1Selected = viewModelProfilesDataGetIndex == profile1Id;
            } else {
                viewModelGetProfileName4 = null;
                viewModelGetProfileName2 = null;
                viewModelGetProfileName1 = null;
                viewModelGetProfileName3 = null;
                viewModelIsProfile3Selected = false;
                viewModelIsProfile4Selected = false;
                viewModelIsProfile1Selected = false;
                viewModelIsProfile2Selected = false;
            }
            // Backup values depend on the backup field (0x40), the view model (0x400) and full
            // invalidation (0x800).
            long backupDirtyFlags = dirtyFlags & 0xc40L;
            if (backupDirtyFlags != 0L) {
                // read viewModel.backup
                ObservableField viewModelBackup = viewModel != null ? viewModel.getBackupResource() : null;
                // Registers the field as local id 6, so its changes arrive in onFieldChange case 6
                // and set 0x40.
                updateRegistration(6, viewModelBackup);
                Resource viewModelBackupValue = viewModelBackup != null ? (Resource) viewModelBackup.get() : null;
                if (viewModelBackupValue != null) {
                    viewModelBackupData = (ZeroingProfileBackupModel) viewModelBackupValue.getData();
                }

                // True when the view model, field, resource or data is missing; every one of these
                // counts as no backup.
                boolean viewModelBackupNone = viewModelBackupData == null;

                if (backupDirtyFlags != 0L) {
                    if (viewModelBackupNone) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // With no backup, the timestamp passed to the backup row is 0.
                viewModelBackupModified = viewModelBackupData != null ? viewModelBackupData.getModified() : 0L;
                // the backup content is shown only when a backup exists, the hint only when none does
                backupContentVisibility = viewModelBackupNone ? View.GONE : View.VISIBLE;
                labelNoBackupVisibility = viewModelBackupNone ? View.VISIBLE : View.GONE;
            } else {
                // These zero defaults are never applied, because the views are only updated when
                // the 0xc40 mask is set, and that mask also guards this branch.
                viewModelBackupModified = 0L;
                backupContentVisibility = 0;
                labelNoBackupVisibility = 0;
            }
        } else {
            // Nothing here is applied, because both update blocks below test masks contained in
            // 0xc42.
            viewModelBackupModified = 0L;
            viewModelGetProfileName1 = null;
            viewModelGetProfileName3 = null;
            viewModelGetProfileName2 = null;
            viewModelGetProfileName4 = null;
            viewModelIsProfile3Selected = false;
            viewModelIsProfile4Selected = false;
            backupContentVisibility = 0;
            viewModelIsProfile1Selected = false;
            labelNoBackupVisibility = 0;
            viewModelIsProfile2Selected = false;
        }
        // Backup content, timestamp and description visibility are only pushed when a
        // backup-related bit is set. When a backup is present the content shows and the
        // description hides; when there is none it is the reverse.
        if ((dirtyFlags & 0xc40L) != 0L) {
            backupItem.backupContent.setVisibility(backupContentVisibility);
            backupItem.setTimestamp(viewModelBackupModified);
            descriptionView.setVisibility(labelNoBackupVisibility);
        }
        // Titles and selection go to all four rows together, including null titles when no profile
        // data exists.
        if ((dirtyFlags & 0xc02L) != 0L) {
            profileItem1.setSelected(viewModelIsProfile1Selected);
            profileItem1.setTitle(viewModelGetProfileName1);
            profileItem2.setSelected(viewModelIsProfile2Selected);
            profileItem2.setTitle(viewModelGetProfileName2);
            profileItem3.setSelected(viewModelIsProfile3Selected);
            profileItem3.setTitle(viewModelGetProfileName3);
            profileItem4.setSelected(viewModelIsProfile4Selected);
            profileItem4.setTitle(viewModelGetProfileName4);
        }
        // The row numbers 1 to 4 never change, so they are only set on a full invalidation, such
        // as the first pass after construction.
        if ((dirtyFlags & 0x800L) != 0L) {
            profileItem1.setIndex(1);
            profileItem2.setIndex(2);
            profileItem3.setIndex(3);
            profileItem4.setIndex(4);
        }
        // Children run after their variables were set above, so the new values reach their views
        // within this same pass.
        executeBindingsOn(separatorTop);
        executeBindingsOn(profileItem1);
        executeBindingsOn(profileItem2);
        executeBindingsOn(profileItem3);
        executeBindingsOn(profileItem4);
        executeBindingsOn(separatorBottom);
        executeBindingsOn(backupItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true as soon as this binding has unprocessed bits or any of the seven included
        // bindings reports pending work, checking them in order.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if(separatorTop.hasPendingBindings()) {
            return true;
        }
        if(profileItem1.hasPendingBindings()) {
            return true;
        }
        if(profileItem2.hasPendingBindings()) {
            return true;
        }
        if(profileItem3.hasPendingBindings()) {
            return true;
        }
        if(profileItem4.hasPendingBindings()) {
            return true;
        }
        if(separatorBottom.hasPendingBindings()) {
            return true;
        }
        if(backupItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are replaced by 0x800; that one bit
                // still satisfies every mask in executeBindings, since each mask includes 0x800.
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated as well, so the next pass refreshes their own views; then one
        // rebind is requested for the tree.
        separatorTop.invalidateAll();
        profileItem1.invalidateAll();
        profileItem2.invalidateAll();
        profileItem3.invalidateAll();
        profileItem4.invalidateAll();
        separatorBottom.invalidateAll();
        backupItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 : {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            // Local id 1 is the id passed to updateRegistration for the profiles field.
            case 1 : {
                ObservableField field = (ObservableField) object;
                return _onChangeViewModelProfiles(fieldId);
            }
            case 2 : {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                return _onChangeMboundView13(fieldId);
            }
            case 3 : {
                SeparatorDottedBinding binding = (SeparatorDottedBinding) object;
                return _onChangeMboundView3(fieldId);
            }
            case 4 : {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                return _onChangeMboundView12(fieldId);
            }
            case 5 : {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                return _onChangeMboundView11(fieldId);
            }
            // Local id 6 matches the registration of the backup field.
            case 6 : {
                ObservableField field = (ObservableField) object;
                return _onChangeViewModelBackup(fieldId);
            }
            case 7 : {
                SeparatorDottedBinding binding = (SeparatorDottedBinding) object;
                return _onChangeMboundView7(fieldId);
            }
            case 8 : {
                ItemZeroingProfilesBackupBinding binding = (ItemZeroingProfilesBackupBinding) object;
                return _onChangeMboundView9(fieldId);
            }
            // Unknown local ids report no change.
            default:
                return false;
        }
    }
    /**
     * Sets bit 0x100 for a change of the backup include when fieldId is 0; other field ids are
     * ignored.
     */
    public final boolean _onChangeMboundView9(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView7(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView11(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView12(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView13(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 falls inside the 0xc40 mask, so the next pass rereads the backup and updates only
     * the backup row and description.
     */
    public final boolean _onChangeViewModelBackup(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside the 0xc02 mask, so the next pass recomputes titles and selection for
     * the four rows.
     */
    public final boolean _onChangeViewModelProfiles(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for ids 18 and 153 and false for any other id, telling the caller whether
        // the variable belongs to this layout.
        boolean variableSet = true;
        switch (variableId) {
        case 18 :
            // the constants variable is accepted but not bound by this layout
            ZeroingProfileConstants constants = (ZeroingProfileConstants) variable;
            break;
        case 153 :
            setViewModel((CPShanghaiZeroingProfilesViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiZeroingProfilesViewModel ViewModel) {
        // The field is written before the bit is set, so the pass triggered by the rebind reads
        // the new model.
        mViewModel = ViewModel;
        synchronized(this) {
                // 0x400 lies in both the profile and backup masks, so a new view model refreshes
                // every profile row and the backup row at once. For example, right after
                // construction the flags become 0x800 | 0x400 = 0xc00.
                mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own property 153, then schedules the pass.
        notifyPropertyChanged(153);
        requestRebind();
    }
}
