/*
 * Binds the zeroing-profile rename screen. Four included list-item bindings show profile names
 * taken from the view model's observable profiles resource, and an image and a button send cancel
 * and confirm clicks to the handler. Setters and observable changes OR bits into mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes the flags and updates only the
 * views whose bits are set, then runs the child bindings. The constructor ends with invalidateAll
 * so that the first pass sets the click listeners and profile numbers.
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

import de.melledor.spo.hunting.connectivity.models.shared.constants.ZeroingProfileConstants;
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel;
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfile;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfilesRenameHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRenameViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.wrappers.Resource;

import java.util.List;

public class FragmentConnectedProductsTokioZeroingProfilesRenameBindingImpl extends FragmentConnectedProductsTokioZeroingProfilesRenameBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in the bindings array that mapBindings fills. The included layouts below
        // sit inside the view at slot 1, and their bindings land in slots 4 to 8: one separator
        // and four list items sharing the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"separator_dotted", "list_item_zeroing_profiles_rename", "list_item_zeroing_profiles_rename", "list_item_zeroing_profiles_rename", "list_item_zeroing_profiles_rename"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {2131624579, 2131624381, 2131624381, 2131624381, 2131624381});
        // These view IDs are resolved into slots 9, 10 and 11, after the slots used by the tagged
        // views and includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131429596, 9);
        sViewsWithIds.put(2131429601, 10);
        sViewsWithIds.put(2131429598, 11);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Click ids 1 and 2 are routed back through onCallbackClick. Id 1 is set on iconImage and id 2
     * on actionButton.
     */
    @Nullable
    public final OnClickListener mCallback1;
    /* flag mapping
        flag 0 (0x1L): listItemOne
        flag 1 (0x2L): listItemTwo
        flag 2 (0x4L): viewModel.profiles
        flag 3 (0x8L): listItemThree
        flag 4 (0x10L): listItemFour
        flag 5 (0x20L): separatorBinding
        flag 7 (0x80L): handler
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns an array of 12 views and child
     * bindings, indexed as the static tables describe.
     */
    public FragmentConnectedProductsTokioZeroingProfilesRenameBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ScrollView and slot 1 is the ConstraintLayout. The casts must match the
     * layout's slot order, or construction fails with a ClassCastException.
     */
    private FragmentConnectedProductsTokioZeroingProfilesRenameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ListItemZeroingProfilesRenameBinding) bindings[5]
            , (ListItemZeroingProfilesRenameBinding) bindings[6]
            , (ListItemZeroingProfilesRenameBinding) bindings[7]
            , (ListItemZeroingProfilesRenameBinding) bindings[8]
            , (ScrollView) bindings[0]
            , (SeparatorDottedBinding) bindings[4]
            , (Button) bindings[3]
            , (ImageView) bindings[2]
            );
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Each included binding is registered as contained so that its lifecycle follows this
        // binding.
        setContainedBinding(this.listItemOne);
        setContainedBinding(this.listItemTwo);
        setContainedBinding(this.listItemThree);
        setContainedBinding(this.listItemFour);
        this.scrollView.setTag(null);
        setContainedBinding(this.separatorBinding);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        // The binding is stored on the root view under a resource key so it can be fetched back
        // from the view later.
        root.setTag(2131427809, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // mDirtyFlags starts at -1, and this call replaces it with the invalidate-all bit before
        // the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any earlier bits are dropped. 0x200 alone is
                // enough, because executeBindings treats it as covering every branch.
                mDirtyFlags = 0x200L;
        }
        separatorBinding.invalidateAll();
        listItemOne.invalidateAll();
        listItemTwo.invalidateAll();
        listItemThree.invalidateAll();
        listItemFour.invalidateAll();
        // Child bindings are invalidated first so that the single rebind also refreshes them.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The binding reports pending work if its own flags are nonzero or if any child
            // binding still has work, checked in that order.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        if (listItemOne.hasPendingBindings()) {
            return true;
        }
        if (listItemTwo.hasPendingBindings()) {
            return true;
        }
        if (listItemThree.hasPendingBindings()) {
            return true;
        }
        if (listItemFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not matched here make the method return false, which tells the caller the variable
        // does not belong to this layout.
        if (18 == variableId) {
            // accepted, but not used by this layout
            ZeroingProfileConstants constants = (ZeroingProfileConstants) variable;
        }
        else if (42 == variableId) {
            setHandler((CPTokioZeroingProfilesRenameHandler) variable);
        }
        else if (153 == variableId) {
            setViewModel((CPTokioZeroingProfilesRenameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(@Nullable CPTokioZeroingProfilesRenameHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch in executeBindings tests 0x80. The handler is read from mHandler only when
            // a click arrives, so setting it needs no view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable CPTokioZeroingProfilesRenameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of mask 0x304, so a new view model makes the next pass re-read all
            // four profile names.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration, for example 2 for
        // viewModel.profiles. Only fieldId 0, the whole-object change, marks a bit dirty; any
        // other field id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeListItemTwo(fieldId);
            case 2 :
                return onChangeViewModelProfiles(fieldId);
            case 3 :
                return onChangeListItemThree(fieldId);
            case 4 :
                return onChangeListItemFour(fieldId);
            case 5 :
                return onChangeSeparatorBinding(fieldId);
        }
        return false;
    }
    public final boolean onChangeListItemTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 fires when the profiles ObservableField registered in slot 2 changes its value,
     * which leads to a new set of names on the next pass.
     */
    public final boolean onChangeViewModelProfiles(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListItemThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListItemFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSeparatorBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPTokioZeroingProfilesRenameViewModel viewModel = mViewModel;
        String profileName1 = null;
        String profileName2 = null;
        String profileName3 = null;
        String profileName4 = null;

        // Mask 0x304 combines invalidate all (0x200), viewModel (0x100) and viewModel.profiles
        // (0x4). For example, setViewModel leaves 0x100, and 0x100 & 0x304 is nonzero, so the
        // names are recomputed.
        if ((dirtyFlags & 0x304L) != 0) {
                // Each profile's getId() is used as an index into the row items list. The list
                // must hold an entry at every such index, because List.get throws otherwise.
                int profile1Id = TokioZeroingProfile.PROFILE_1.getId();
                int profile4Id = TokioZeroingProfile.PROFILE_4.getId();
                int profile3Id = TokioZeroingProfile.PROFILE_3.getId();
                int profile2Id = TokioZeroingProfile.PROFILE_2.getId();

                ObservableField viewModelProfiles = null;
                if (viewModel != null) {
                    // read viewModel.profiles
                    viewModelProfiles = viewModel.getProfiles();
                }
                // This runs even when viewModelProfiles is null, so the registration in slot 2
                // always follows the current field. A null value drops the observer on the
                // previous field.
                updateRegistration(2, viewModelProfiles);

                Resource viewModelProfilesResource = null;
                if (viewModelProfiles != null) {
                    viewModelProfilesResource = (Resource) viewModelProfiles.get();
                }

                TokioProfilesSimpleModel viewModelProfilesData = null;
                if (viewModelProfilesResource != null) {
                    // read viewModel.profiles.data
                    viewModelProfilesData = (TokioProfilesSimpleModel) viewModelProfilesResource.getData();
                }

                List<String> viewModelProfilesRowItems = null;
                if (viewModelProfilesData != null) {
                    // read viewModel.profiles.data.rowItems
                    viewModelProfilesRowItems = viewModelProfilesData.getRowItems();
                }

                // If any link in the chain is null, all four names stay null and null is passed to
                // setProfileName.
                if (viewModelProfilesRowItems != null) {
                    profileName1 = viewModelProfilesRowItems.get(profile1Id);
                    profileName2 = viewModelProfilesRowItems.get(profile2Id);
                    profileName3 = viewModelProfilesRowItems.get(profile3Id);
                    profileName4 = viewModelProfilesRowItems.get(profile4Id);
                }
        }
        // Profile numbers and click listeners never change, so they are set only on a full
        // invalidation. A view-model change alone, such as 0x100, skips this block.
        if ((dirtyFlags & 0x200L) != 0) {
            this.listItemOne.setProfileNumber(1);
            this.listItemTwo.setProfileNumber(2);
            this.listItemThree.setProfileNumber(3);
            this.listItemFour.setProfileNumber(4);
            this.actionButton.setOnClickListener(mCallback2);
            this.iconImage.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.listItemOne.setProfileName(profileName1);
            this.listItemTwo.setProfileName(profileName2);
            this.listItemThree.setProfileName(profileName3);
            this.listItemFour.setProfileName(profileName4);
        }
        // The child bindings run on every pass regardless of this binding's flags, after this
        // binding has set their variables.
        executeBindingsOn(separatorBinding);
        executeBindingsOn(listItemOne);
        executeBindingsOn(listItemTwo);
        executeBindingsOn(listItemThree);
        executeBindingsOn(listItemFour);
    }

    @Override
    public final void onCallbackClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                CPTokioZeroingProfilesRenameHandler handler = mHandler;
                if (handler != null) {
                    // Source id 1 comes from iconImage. A click is ignored while no handler is
                    // set.
                    handler.onRenameCancelled();
                }
                break;
            }
            case 2: {
                CPTokioZeroingProfilesRenameHandler handler = mHandler;
                if (handler != null) {
                    handler.onRenameConfirmed();
                }
                break;
            }
        }
    }
}
