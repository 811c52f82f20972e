/*
 * Fills the profile-renaming screen from a CPShanghaiZeroingProfilesRenameViewModel. Four included
 * rename rows each get a fixed number from 1 to 4 and a profile name read from the view model's
 * profile list. Change sources only set bits in mDirtyFlags and request a rebind. executeBindings
 * then clears the bits under the lock, updates the rows whose mask matches and runs the five
 * included bindings. The profile-list field is re-registered on each read, so its changes set bit
 * 0x4.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ShanghaiZeroingProfile;
import de.melledor.spo.hunting.connectivity.models.shared.constants.ZeroingProfileConstants;
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.ProfilesModel;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRenameViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.shared.wrappers.Resource;

import java.util.List;

/**
 * Bits of mDirtyFlags tested by executeBindings: 0x4 for the profile list, 0x80 for a new view
 * model and 0x100 for full invalidation; the included bindings' callbacks set the other low bits.
 */
public class FragmentConnectedProductsShanghaiZeroingProfilesRenameBindingImpl extends FragmentConnectedProductsShanghaiZeroingProfilesRenameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x100
     * before any pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // Twelve slots in all: 0 is the scroll view, 1 the container, 2 to 6 the includes and 7 to
        // 11 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The arrays pair up by position: slot 2 holds the dotted separator and slots 3 to 6 the
        // four rename rows, all nested in slot 1.
        sIncludes.setIncludes(1,
                new String[]{"separator_dotted", "list_item_zeroing_profiles_rename", "list_item_zeroing_profiles_rename",
                        "list_item_zeroing_profiles_rename", "list_item_zeroing_profiles_rename"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.separator_dotted, R.layout.list_item_zeroing_profiles_rename, R.layout.list_item_zeroing_profiles_rename,
                        R.layout.list_item_zeroing_profiles_rename,  R.layout.list_item_zeroing_profiles_rename});

        // Maps view ids to slots 7 to 11; the ids are used as they stand.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429168, 7);
        sViewsWithIds.put(2131429173, 8);
        sViewsWithIds.put(2131429840, 9);
        sViewsWithIds.put(2131429170, 10);
        sViewsWithIds.put(2131429174, 11);

    }

    public FragmentConnectedProductsShanghaiZeroingProfilesRenameBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 3 to 6 become itemOne to itemFour, which receive profile numbers 1 to 4 in
     * executeBindings. Slot 11 is the button and slot 9 the image view, in the base constructor's
     * parameter order.
     */
    private FragmentConnectedProductsShanghaiZeroingProfilesRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ListItemZeroingProfilesRenameBinding) bindings[3]
                , (ListItemZeroingProfilesRenameBinding) bindings[4]
                , (ListItemZeroingProfilesRenameBinding) bindings[5]
                , (ListItemZeroingProfilesRenameBinding) bindings[6]
                , (ScrollView) bindings[0]
                , (SeparatorDottedBinding) bindings[2]
                , (Button) bindings[11]
                , (ImageView) bindings[9]
        );
        ((ConstraintLayout) bindings[1]).setTag(null);
        // included bindings report to this binding as their container
        ViewDataBinding itemOneBinding = itemOne;
        // Empty slots are skipped, so only rows that are present are recorded as contained.
        if (itemOneBinding != null) {
            setContainedBinding(itemOneBinding);
        }
        ViewDataBinding itemTwoBinding = itemTwo;
        if (itemTwoBinding != null) {
            setContainedBinding(itemTwoBinding);
        }
        ViewDataBinding itemThreeBinding = itemThree;
        if (itemThreeBinding != null) {
            setContainedBinding(itemThreeBinding);
        }
        ViewDataBinding itemFourBinding = itemFour;
        if (itemFourBinding != null) {
            setContainedBinding(itemFourBinding);
        }
        scrollView.setTag(null);
        ViewDataBinding separatorBinding = separator;
        if (separatorBinding != null) {
            setContainedBinding(separatorBinding);
        }
        // Stores this binding on the root view under that tag key, so it can be looked up from the
        // view.
        root.setTag(2131427809, this);
        // Called after all children are registered, so the first pass marks 0x100, invalidates
        // each child and requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing together under the lock keeps a change that arrives mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CPShanghaiZeroingProfilesRenameViewModel viewModel = mViewModel;
        // Only this name is initialised here, so the else branches below reset the other three,
        // and this one stays null.
        String viewModelProfile1Name = null;
        // 0x184 combines the profile list (0x4), a new view model (0x80) and full invalidation
        // (0x100). After construction and setViewModel the flags are 0x100 | 0x80 = 0x180, which
        // matches, so the names are read.
        long profilesDirtyFlags = 0x184L & dirtyFlags;
        String viewModelProfile4Name;
        String viewModelProfile2Name;
        String viewModelProfile3Name;

        if (profilesDirtyFlags != 0L) {
            final int viewModelGetProfile1Id = ShanghaiZeroingProfile.PROFILE_1.getId();
            final int viewModelGetProfile3Id = ShanghaiZeroingProfile.PROFILE_3.getId();
            final int viewModelGetProfile2Id = ShanghaiZeroingProfile.PROFILE_2.getId();
            final int viewModelGetProfile4Id = ShanghaiZeroingProfile.PROFILE_4.getId();
            // read viewModel.profiles
            final ObservableField viewModelProfiles = viewModel != null ? viewModel.getSelectedProfilesState() : null;
            // Registers the field as local id 2, matching onFieldChange case 2, which sets 0x4.
            updateRegistration(2, viewModelProfiles);
            final Resource viewModelPValue = viewModelProfiles != null ? (Resource) viewModelProfiles.get() : null;
            // A null view model, field value or resource data gives a null ProfilesModel, and so
            // null names for all rows.
            final ProfilesModel viewModelPData = viewModelPValue != null ? (ProfilesModel) viewModelPValue.getData() : null;

            final List<String> viewModelPDataGetRowItems = viewModelPData != null ? viewModelPData.getRowItems() : null;

            // The profile ids serve as list positions, so the list must hold an entry at each of
            // the four ids or List.get throws IndexOutOfBoundsException.
            if (viewModelPDataGetRowItems != null) {
                viewModelProfile2Name = viewModelPDataGetRowItems.get(viewModelGetProfile2Id);
                viewModelProfile1Name = viewModelPDataGetRowItems.get(viewModelGetProfile1Id);
                viewModelProfile3Name = viewModelPDataGetRowItems.get(viewModelGetProfile3Id);
                viewModelProfile4Name = viewModelPDataGetRowItems.get(viewModelGetProfile4Id);
            } else {
                viewModelProfile2Name = null;
                viewModelProfile4Name = null;
                viewModelProfile3Name = null;
            }
        } else {
            viewModelProfile2Name = null;
            viewModelProfile4Name = null;
            viewModelProfile3Name = null;
        }
        // Row numbers are constant, so they are only set on a full invalidation; a profile-list
        // change alone (0x4) leaves them untouched.
        if ((dirtyFlags & 0x100L) != 0L) {
            itemOne.setProfileNumber(1);
            itemTwo.setProfileNumber(2);
            itemThree.setProfileNumber(3);
            itemFour.setProfileNumber(4);
        }
        // Names, null ones included, go to all four rows whenever the profile mask matched.
        if (profilesDirtyFlags != 0L) {
            itemOne.setProfileName(viewModelProfile1Name);
            itemTwo.setProfileName(viewModelProfile2Name);
            itemThree.setProfileName(viewModelProfile3Name);
            itemFour.setProfileName(viewModelProfile4Name);
        }
        // Children run after their variables were set, so the new names and numbers reach their
        // views in this pass.
        executeBindingsOn(separator);
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemThree);
        executeBindingsOn(itemFour);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True if this binding has unprocessed bits or any of the five included bindings reports
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if(separator.hasPendingBindings()) {
            return true;
        }
        if(itemOne.hasPendingBindings()) {
            return true;
        }
        if(itemTwo.hasPendingBindings()) {
            return true;
        }
        if(itemThree.hasPendingBindings()) {
            return true;
        }
        if(itemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x100 alone satisfies both masks in executeBindings,
            // because each one includes it.
            mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, so their views are refreshed in the next pass; then one
        // rebind is requested.
        separator.invalidateAll();
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 : {
                ListItemZeroingProfilesRenameBinding binding = (ListItemZeroingProfilesRenameBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                ListItemZeroingProfilesRenameBinding binding = (ListItemZeroingProfilesRenameBinding) object;
                return _onChangeMboundView3(fieldId);
            }
            // Local id 2 is the id given to updateRegistration for the profile list.
            case 2 : {
                ObservableField field = (ObservableField) object;
                return _onChangeViewModelProfiles(fieldId);
            }
            case 3 : {
                ListItemZeroingProfilesRenameBinding binding = (ListItemZeroingProfilesRenameBinding) object;
                return _onChangeMboundView4(fieldId);
            }
            case 4 : {
                ListItemZeroingProfilesRenameBinding binding = (ListItemZeroingProfilesRenameBinding) object;
                return _onChangeMboundView6(fieldId);
            }
            case 5 : {
                SeparatorDottedBinding binding = (SeparatorDottedBinding) object;
                return _onChangeMboundView2(fieldId);
            }
            // Unknown local ids report no change.
            default:
                return false;
        }
    }
    public final boolean _onChangeMboundView3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in the 0x184 mask, so the next pass rereads all four names but not the row
     * numbers.
     */
    public final boolean _onChangeViewModelProfiles(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean _onChangeMboundView6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for ids 18 and 153 and false for any other, telling the caller whether the
        // variable belongs to this layout.
        boolean variableSet = true;
        switch (variableId) {
        case 18 :
            // the constants variable is accepted but not bound by this layout
            ZeroingProfileConstants constants = (ZeroingProfileConstants) variable;
            break;
        case 153 :
            setViewModel((CPShanghaiZeroingProfilesRenameViewModel) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CPShanghaiZeroingProfilesRenameViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass this requests reads the new
        // model.
        mViewModel = ViewModel;
        synchronized(this) {
                // 0x80 lies in the 0x184 mask, so a new view model rereads all four profile names.
                mDirtyFlags |= 0x80L;
        }
        // Notifies observers of property 153 on this binding, then schedules the pass.
        notifyPropertyChanged(153);
        requestRebind();
    }
}
