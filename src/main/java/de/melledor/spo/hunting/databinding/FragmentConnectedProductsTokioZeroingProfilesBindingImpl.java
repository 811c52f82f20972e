/*
 * Binds a scrolling screen of four zeroing-profile rows, a backup item and four clickable views to
 * a view model and a click handler through the Android data-binding framework. The constructor
 * pulls views and included bindings out of the inflated tree, creates one numbered click callback
 * per clickable view and marks everything dirty. Field change notifications and setter calls set
 * bits in dirtyFlags. executeBindings takes those bits and pushes only the groups of values whose
 * bits are set, then runs the included bindings. Clicks come back through onCallbackClick and go
 * to whatever handler is current at that moment.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.connectivity.models.shared.constants.ZeroingProfileConstants;
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel;
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel;
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.TokioZeroingProfile;
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioZeroingProfilesHandler;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesViewModel;
import de.melledor.spo.hunting.core.databinding.SeparatorDottedBinding;
import de.melledor.spo.hunting.generated.callback.OnClickListener;
import de.melledor.spo.hunting.shared.wrappers.Resource;

import java.util.List;

/**
 * Implementing OnClickListener.Listener lets the generated OnClickListener instances call back
 * into onCallbackClick with the id each was created with.
 */
public class FragmentConnectedProductsTokioZeroingProfilesBindingImpl extends FragmentConnectedProductsTokioZeroingProfilesBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray ID_TO_INDEX;
    static {
        // The 20 must match the slot count passed to mapBindings. setIncludes at index 1, the
        // ConstraintLayout in bindings[1], places seven included layouts into slots 7 to 13. The
        // name, slot and layout-id arrays are parallel, so entry k of each describes the same
        // include.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(20);
        INCLUDED_LAYOUTS.setIncludes(1,
                new String[]{"separator_dotted", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item", "cp_zeroing_profiles_main_item",
                        "cp_zeroing_profiles_main_item", "separator_dotted", "item_zeroing_profiles_backup_tokio"},
                new int[]{7, 8, 9, 10, 11, 12, 13},
                new int[]{2131624579, 2131624006, 2131624006,
                        2131624006, 2131624006, 2131624579,
                        2131624355});
        // Maps view ids to slots 14 to 19 for views that carry no binding expression, so
        // mapBindings still stores them where the constructor casts them.
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(2131429586, 14);
        ID_TO_INDEX.put(2131429590, 15);
        ID_TO_INDEX.put(2131429587, 16);
        ID_TO_INDEX.put(2131429584, 17);
        ID_TO_INDEX.put(2131429585, 18);
        ID_TO_INDEX.put(2131427488, 19);
    }

    /**
     * The four callbacks hold ids 1 to 4, and those ids select the branch taken in
     * onCallbackClick.
     */
    @Nullable
    public final OnClickListener clickListenerThree;
    @Nullable
    public final OnClickListener clickListenerFour;
    @Nullable
    public final OnClickListener clickListenerOne;
    @Nullable
    public final OnClickListener clickListenerTwo;
    /**
     * Bit layout: 0x4 is the simple-profiles field, 0x80 the backup field, 0x400 the handler,
     * 0x800 the view model, and 0x1000 a full invalidate. The low bits come from included
     * bindings. Reads and writes happen under this object's monitor.
     */
    public long dirtyFlags = -1L;

    public FragmentConnectedProductsTokioZeroingProfilesBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree and fills a 20-element array indexed by slot, which the
        // private constructor then casts field by field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDED_LAYOUTS, ID_TO_INDEX));
    }

    private FragmentConnectedProductsTokioZeroingProfilesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[4],
                (ItemZeroingProfilesBackupTokioBinding) bindings[13],
                (Button) bindings[6],
                (TextView) bindings[5],
                (ScrollView) bindings[0],
                (SeparatorDottedBinding) bindings[7],
                (CpZeroingProfilesMainItemBinding) bindings[8],
                (CpZeroingProfilesMainItemBinding) bindings[9],
                (CpZeroingProfilesMainItemBinding) bindings[10],
                (CpZeroingProfilesMainItemBinding) bindings[11],
                (TextView) bindings[3],
                (SeparatorDottedBinding) bindings[12],
                (ImageView) bindings[2]);
        // Views mapped from the layout that are not exposed as fields
        Barrier barrier = (Barrier) bindings[19];
        ImageView imageView17 = (ImageView) bindings[17];
        TextView textView18 = (TextView) bindings[18];
        ImageView imageView14 = (ImageView) bindings[14];
        TextView textView16 = (TextView) bindings[16];
        TextView textView15 = (TextView) bindings[15];
        // Clearing the tag removes the marker the layout uses to locate the view during mapping,
        // so the view's tag is free afterwards.
        this.iconImageView.setTag(null);
        // Each included binding is attached as a child only when present; setContainedBinding
        // makes this binding its parent for change propagation.
        if (this.backupItemBinding != null) {
            setContainedBinding(this.backupItemBinding);
        }
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.subtitleView.setTag(null);
        this.scrollView.setTag(null);
        if (this.separatorBinding != null) {
            setContainedBinding(this.separatorBinding);
        }
        if (this.mainItemBinding1 != null) {
            setContainedBinding(this.mainItemBinding1);
        }
        if (this.mainItemBinding2 != null) {
            setContainedBinding(this.mainItemBinding2);
        }
        if (this.mainItemBinding3 != null) {
            setContainedBinding(this.mainItemBinding3);
        }
        if (this.mainItemBinding4 != null) {
            setContainedBinding(this.mainItemBinding4);
        }
        this.titleView.setTag(null);
        if (this.footerSeparatorBinding != null) {
            setContainedBinding(this.footerSeparatorBinding);
        }
        this.imageView.setTag(null);
        // Tag the root view with this binding
        view.setTag(2131427809, this);
        // The ids given here are the ones onCallbackClick switches on, so changing one means
        // changing the matching case there.
        this.clickListenerThree = new OnClickListener(this, 3);
        this.clickListenerFour = new OnClickListener(this, 4);
        this.clickListenerOne = new OnClickListener(this, 1);
        this.clickListenerTwo = new OnClickListener(this, 2);
        // Sets the full-invalidate bit and requests the first rebind, so every group is written
        // once before any change arrives.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means bits set by another thread after the
        // copy are kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CPTokioZeroingProfilesViewModel viewModel = this.mViewModel;
        // 0x1804 combines the full invalidate, a new view model and a change of the
        // simple-profiles field; any of the three requires the four rows to be recomputed.
        long profilesDirty = dirtyFlags & 0x1804L;
        int profileThreeId;
        int profileOneId;
        int profileFourId;
        int profileTwoId;
        // The profile ids are only fetched when the rows will be written; the zeros in the else
        // branch are never applied.
        if (profilesDirty != 0L) {
            profileThreeId = TokioZeroingProfile.PROFILE_3.getId();
            profileOneId = TokioZeroingProfile.PROFILE_1.getId();
            profileFourId = TokioZeroingProfile.PROFILE_4.getId();
            profileTwoId = TokioZeroingProfile.PROFILE_2.getId();
        } else {
            profileThreeId = 0;
            profileOneId = 0;
            profileFourId = 0;
            profileTwoId = 0;
        }
        TokioZeroingProfileBackupModel backupModel = null;
        String profileOneTitle;
        String profileTwoTitle;
        String profileThreeTitle;
        String profileFourTitle;
        boolean profileOneSelected;
        boolean profileTwoSelected;
        boolean profileThreeSelected;
        boolean profileFourSelected;
        long modified;
        int backupVisibility;
        int noBackupVisibility;
        // 0x1884 is the union of the row mask and the backup mask, so this block is skipped when
        // neither group needs work.
        if ((dirtyFlags & 0x1884L) != 0L) {
            if (profilesDirty != 0L) {
                ObservableField profilesField = viewModel != null ? viewModel.getSimpleProfiles() : null;
                // Registering in slot 2 subscribes to the field, so a later change arrives in
                // onFieldChange case 2 and sets bit 0x4. With a null field the old subscription is
                // dropped.
                updateRegistration(2, profilesField);
                Resource profilesResource = profilesField != null ? (Resource) profilesField.get() : null;
                TokioProfilesSimpleModel profilesModel = profilesResource != null ? (TokioProfilesSimpleModel) profilesResource.getData() : null;
                List<String> rowItems;
                int index;
                // Any null along view model, field, resource or data gives null titles and index
                // 0.
                if (profilesModel != null) {
                    rowItems = profilesModel.getRowItems();
                    index = profilesModel.getIndex();
                } else {
                    rowItems = null;
                    index = 0;
                }
                // Profile ids are used as list positions, so rowItems must have more entries than
                // the largest id, or List.get throws IndexOutOfBoundsException.
                if (rowItems != null) {
                    profileOneTitle = rowItems.get(profileOneId);
                    profileTwoTitle = rowItems.get(profileTwoId);
                    profileThreeTitle = rowItems.get(profileThreeId);
                    profileFourTitle = rowItems.get(profileFourId);
                } else {
                    profileFourTitle = null;
                    profileOneTitle = null;
                    profileTwoTitle = null;
                    profileThreeTitle = null;
                }
                // Example: if index equals PROFILE_2.getId(), only profileTwoSelected is true.
                // With no model, index falls back to 0, so any profile whose id is 0 shows as
                // selected.
                profileThreeSelected = index == profileThreeId;
                profileFourSelected = index == profileFourId;
                profileOneSelected = index == profileOneId;
                profileTwoSelected = index == profileTwoId;
            } else {
                profileFourTitle = null;
                profileOneTitle = null;
                profileTwoTitle = null;
                profileThreeTitle = null;
                profileThreeSelected = false;
                profileOneSelected = false;
                profileTwoSelected = false;
                profileFourSelected = false;
            }
            // 0x1880 combines the full invalidate, a new view model and a change of the backup
            // field.
            long backupDirty = dirtyFlags & 0x1880L;
            if (backupDirty != 0L) {
                ObservableField backupField = viewModel != null ? viewModel.getBackupProfiles() : null;
                // Slot 7 ties this field to onFieldChange case 7, which sets bit 0x80 and triggers
                // a rebind.
                updateRegistration(7, backupField);
                Resource backupResource = backupField != null ? (Resource) backupField.get() : null;
                if (backupResource != null) {
                    backupModel = (TokioZeroingProfileBackupModel) backupResource.getData();
                }
                // The backup counts as missing when the field, the resource or its data is null.
                boolean backupMissing = backupModel == null;
                if (backupDirty != 0L) {
                    if (backupMissing) {
                        dirtyFlags |= 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x8000L;
                    }
                }
                // Example: with no backup, the item is GONE, the subtitle is VISIBLE and the value
                // is 0. With a backup, the item is VISIBLE showing getModified() and the subtitle
                // is GONE.
                modified = backupModel != null ? backupModel.getModified() : 0L;
                backupVisibility = backupMissing ? View.GONE : View.VISIBLE;
                noBackupVisibility = backupMissing ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but these values are never applied because the 0x1880
                // block is skipped too.
                modified = 0L;
                backupVisibility = 0;
                noBackupVisibility = 0;
            }
        } else {
            modified = 0L;
            profileTwoTitle = null;
            profileThreeTitle = null;
            profileOneTitle = null;
            profileFourTitle = null;
            backupVisibility = 0;
            noBackupVisibility = 0;
            profileOneSelected = false;
            profileTwoSelected = false;
            profileFourSelected = false;
            profileThreeSelected = false;
        }
        // Click listeners and the fixed row indexes 1 to 4 do not depend on the view model, so
        // they are written only on a full invalidate.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.iconImageView.setOnClickListener(this.clickListenerThree);
            this.actionButton.setOnClickListener(this.clickListenerFour);
            this.mainItemBinding1.setIndex(1);
            this.mainItemBinding2.setIndex(2);
            this.mainItemBinding3.setIndex(3);
            this.mainItemBinding4.setIndex(4);
            this.titleView.setOnClickListener(this.clickListenerTwo);
            this.imageView.setOnClickListener(this.clickListenerOne);
        }
        // Pushes the backup visibility and value together with the opposite visibility of the
        // subtitle, so exactly one of the two is shown.
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.backupItemBinding.getRoot().setVisibility(backupVisibility);
            this.backupItemBinding.setProfileValue(modified);
            this.subtitleView.setVisibility(noBackupVisibility);
        }
        // Pushes selection and title into each row binding.
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.mainItemBinding1.setSelected(profileOneSelected);
            this.mainItemBinding1.setTitle(profileOneTitle);
            this.mainItemBinding2.setSelected(profileTwoSelected);
            this.mainItemBinding2.setTitle(profileTwoTitle);
            this.mainItemBinding3.setSelected(profileThreeSelected);
            this.mainItemBinding3.setTitle(profileThreeTitle);
            this.mainItemBinding4.setSelected(profileFourSelected);
            this.mainItemBinding4.setTitle(profileFourTitle);
        }
        // The children run after their values are set above, so the new values render in the same
        // pass.
        executeBindingsOn(this.separatorBinding);
        executeBindingsOn(this.mainItemBinding1);
        executeBindingsOn(this.mainItemBinding2);
        executeBindingsOn(this.mainItemBinding3);
        executeBindingsOn(this.mainItemBinding4);
        executeBindingsOn(this.footerSeparatorBinding);
        executeBindingsOn(this.backupItemBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.separatorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mainItemBinding1.hasPendingBindings()) {
            return true;
        }
        if (this.mainItemBinding2.hasPendingBindings()) {
            return true;
        }
        if (this.mainItemBinding3.hasPendingBindings()) {
            return true;
        }
        if (this.mainItemBinding4.hasPendingBindings()) {
            return true;
        }
        if (this.footerSeparatorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.backupItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all flags with 0x1000 alone. Every mask in executeBindings includes that bit, so
     * every group is refreshed, and each child is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1000L;
        }
        this.separatorBinding.invalidateAll();
        this.mainItemBinding1.invalidateAll();
        this.mainItemBinding2.invalidateAll();
        this.mainItemBinding3.invalidateAll();
        this.mainItemBinding4.invalidateAll();
        this.footerSeparatorBinding.invalidateAll();
        this.backupItemBinding.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot an observable was registered under. Returning true tells the
     * framework to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                SeparatorDottedBinding binding = (SeparatorDottedBinding) object;
                // Only fieldId 0, a change of the whole object, marks this binding dirty.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                return onChangeProfilesOneItemBinding(fieldId);
            }
            case 2: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelSelectedZeroingProfileField(fieldId);
            }
            case 3: {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                return onChangeProfilesTwoItemBinding(fieldId);
            }
            case 4: {
                SeparatorDottedBinding binding = (SeparatorDottedBinding) object;
                return onChangeSeparatorTop(fieldId);
            }
            case 5: {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                return onChangeProfilesThreeItemBinding(fieldId);
            }
            case 6: {
                CpZeroingProfilesMainItemBinding binding = (CpZeroingProfilesMainItemBinding) object;
                return onChangeProfilesFourItemBinding(fieldId);
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                return onChangeViewModelBackupZeroingProfileField(fieldId);
            }
            case 8: {
                ItemZeroingProfilesBackupTokioBinding binding = (ItemZeroingProfilesBackupTokioBinding) object;
                return onChangeRestoreBackupItem(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Each onChange method sets one dedicated dirty bit for fieldId 0. Other field ids return
     * false, so no rebind happens.
     */
    public final boolean onChangeRestoreBackupItem(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfilesOneItemBinding(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfilesFourItemBinding(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfilesThreeItemBinding(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProfilesTwoItemBinding(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSeparatorTop(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through registration slot 7; bit 0x80 makes executeBindings re-read the backup data.
     */
    public final boolean onChangeViewModelBackupZeroingProfileField(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through registration slot 2; bit 0x4 makes executeBindings re-read the row titles
     * and the selected index.
     */
    public final boolean onChangeViewModelSelectedZeroingProfileField(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        if (18 == n) {
            ZeroingProfileConstants constants = (ZeroingProfileConstants) object;
        } else if (42 == n) {
            this.setHandler((CPTokioZeroingProfilesHandler) object);
        } else {
            if (153 != n) {
                return false;
            }
            this.setViewModel((CPTokioZeroingProfilesViewModel) object);
        }
        return true;
    }

    @Override
    public final void setHandler(@Nullable CPTokioZeroingProfilesHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CPTokioZeroingProfilesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(153);
        this.requestRebind();
    }

    @Override
    public final void onCallbackClick(int n) {
        CPTokioZeroingProfilesHandler handler;
        switch (n) {
            case 4:
                handler = this.mHandler;
                if (handler != null) {
                    handler.onZeroingProfileDeleted();
                }
                return;
            case 3:
                handler = this.mHandler;
                if (handler != null) {
                    handler.onZeroingProfileCopied();
                }
                return;
            case 2:
                handler = this.mHandler;
                if (handler != null) {
                    handler.onZeroingProfilesRefresh();
                }
                return;
            case 1:
                handler = this.mHandler;
                if (handler != null) {
                    handler.onZeroingProfileAdded();
                }
        }
    }
}
