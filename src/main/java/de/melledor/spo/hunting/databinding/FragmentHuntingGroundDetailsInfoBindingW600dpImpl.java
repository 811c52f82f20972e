/*
 * Binds a wide hunting-ground details layout to a HuntingGroundDetailsInfoViewModel, a
 * HuntingGroundPermissionHelper and an included members layout. The setters and the
 * observable-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, reads just the view-model fields whose bits are set,
 * re-registers observers on them, and writes the results into the views. The included
 * membersLayout receives the view model, the permission helper and an editable flag, and its own
 * bindings run at the end of every pass. invalidateAll and hasPendingBindings also pass through to
 * membersLayout.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel;
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel;
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel;
import de.melledor.spo.hunting.products.adapters.binding.MyProductsBindingAdapterKt;
import de.melledor.spo.hunting.shared.binding.adapters.BindableAdapter;
import de.melledor.spo.hunting.shared.binding.adapters.BindableMeasurementAdapter;
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement;
import de.melledor.spo.hunting.shared.common.units.UnitArea;

/**
 * Concrete binding for the w600dp layout variant; view fields and the mViewModel and
 * mPermissionHelper variables live in the parent FragmentHuntingGroundDetailsInfoBinding.
 */
public class FragmentHuntingGroundDetailsInfoBindingW600dpImpl extends FragmentHuntingGroundDetailsInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-five view slots in total; the view in slot 1 (the ConstraintLayout) hosts the
        // included members layout, whose binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"layout_hunting_ground_members"},
            new int[] {10},
            new int[] {de.melledor.spo.hunting.R.layout.layout_hunting_ground_members});
        // Views that carry ids but no expressions get slots 11 to 24 so mapBindings can place
        // them; of these, only slots 14 and 18 are handed to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.gridView, 11);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.startGuideline, 12);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.areaLabel, 13);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.manageMembersImage, 14);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.membersBorder, 15);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.manageMembersTextView, 16);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.membersLabel, 17);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.ownerLabel, 18);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.endGuideline, 19);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.diaryBarrier, 20);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.background, 21);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.backgroundOverlay, 22);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.startGuideline2, 23);
        sViewsWithIds.put(de.melledor.spo.hunting.R.id.endGuideline2, 24);
    }

    public FragmentHuntingGroundDetailsInfoBindingW600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 25-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHuntingGroundDetailsInfoBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable slots, matching local ids 0 to 7 used by
        // updateRegistration and onFieldChange; the fifth view argument is passed as null.
        super(bindingComponent, root, 8
            , (TextView) bindings[9]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , null
            , (LayoutHuntingGroundMembersBinding) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[14]
            , (TextView) bindings[5]
            );
        // Data binding locates bound views through their tags during mapping, so those tags are
        // cleared once the views are captured.
        this.nameView.setTag(null);
        this.diaryList.setTag(null);
        this.mainImage.setTag(null);
        this.ownerImage.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Registers membersLayout as a child binding of this one so it is tied to this binding
        // rather than standing alone.
        setContainedBinding(this.membersLayout);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.areaView.setTag(null);
        this.ownerView.setTag(null);
        // Stores this binding on the root view under that tag key so the binding can later be
        // found from the view.
        root.setTag(2131427809, this);
        // Runs a first full pass so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask tested in executeBindings (0x5df, 0x501 to
                // 0x580, 0x500, 0x600), so this single bit makes every read and every write branch
                // run.
                mDirtyFlags = 0x400L;
        }
        // The included layout is invalidated too, so a full refresh reaches the members section.
        membersLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (membersLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 101 and 113 are the same ones announced by setViewModel and setPermissionHelper;
        // any other id is ignored and reported as not set.
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((HuntingGroundDetailsInfoViewModel) variable);
        }
        else if (113 == variableId) {
            setPermissionHelper((HuntingGroundPermissionHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HuntingGroundDetailsInfoViewModel ViewModel) {
        // Bit 0x100 lies in every view-model read mask and in 0x500, so a new view model re-reads
        // all its fields and is passed on to membersLayout; the permission-helper branch (0x600)
        // does not run.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public final void setPermissionHelper(@Nullable HuntingGroundPermissionHelper PermissionHelper) {
        // Bit 0x200 only falls in mask 0x600, so a new helper is just passed on to membersLayout
        // and no view here is rewritten.
        this.mPermissionHelper = PermissionHelper;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 image, 1 diaryEntries, 2 and 3
        // the measurements, 4 name, 5 membersLayout, 6 notes, 7 ground.
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) marks the image dirty; a change to any
                // single property id returns false and leaves the flags untouched.
                if (fieldId == de.melledor.spo.hunting.BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelDiaryEntries(fieldId);
            case 2 :
                return onChangeViewModelOwnSizeMeasurement(fieldId);
            case 3 :
                return onChangeViewModelGroundSizeMeasurement(fieldId);
            case 4 :
                return onChangeViewModelName(fieldId);
            case 5 :
                return onChangeMembersLayout(fieldId);
            case 6 :
                return onChangeViewModelNotes(fieldId);
            case 7 :
                return onChangeViewModelGround(fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x20, which no mask in executeBindings includes, so it only makes a pass pending;
     * that pass still ends by running membersLayout's own bindings.
     */
    public final boolean onChangeMembersLayout(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below follows the same rule: on BR._all it sets the bit for its slot and
     * returns true, and on any other id it returns false.
     */
    public final boolean onChangeViewModelDiaryEntries(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGround(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOwnSizeMeasurement(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNotes(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGroundSizeMeasurement(int fieldId) {
        if (fieldId == de.melledor.spo.hunting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList<HuntingGroundDiaryModel> viewModelDiaryEntries = null;
        String viewModelNameGet = null;
        ObservableField<HuntingGroundImageModel> viewModelImage = null;
        String viewModelNotesGet = null;
        int viewModelDiaryEntriesSize = 0;
        BindableMeasurement<UnitArea> viewModelGroundSizeMeasurement = null;
        ObservableField<String> viewModelNotes = null;
        boolean hasDiaryEntries = false;
        BindableMeasurement<UnitArea> viewModelOwnSizeMeasurement = null;
        ObservableField<String> viewModelName = null;
        HuntingGroundImageModel viewModelImageGet = null;
        HuntingGroundDetailsInfoViewModel viewModel = mViewModel;
        boolean noDiaryEntries = false;
        HuntingGroundPermissionHelper permissionHelper = mPermissionHelper;
        ObservableField<HuntingGroundModel> viewModelGround = null;
        HuntingGroundModel viewModelGroundGet = null;
        boolean imageMissing = false;
        boolean hasOwner = false;

        // 0x5df is the union of all read masks below; when only bits 0x20 or 0x200 are set, the
        // reads are skipped entirely.
        if ((dirtyFlags & 0x5dfL) != 0) {


            // 0x501 covers the image field, a new view model and full invalidation; for example, a
            // change to the image field alone sets 0x1 and runs just this read and its matching
            // write.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    // Re-registers slot 0 on whatever image field is current, so a replaced field
                    // object is observed in place of the old one.
                    updateRegistration(0, viewModelImage);
                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
                    // read viewModel.image.get() == null
                    imageMissing = viewModelImageGet == null;
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.diaryEntries
                        viewModelDiaryEntries = viewModel.getDiaryEntries();
                    }
                    // Registers slot 1 on the current diary entries list so that changes to the
                    // list dirty bit 0x2.
                    updateRegistration(1, viewModelDiaryEntries);
                    if (viewModelDiaryEntries != null) {
                        // read viewModel.diaryEntries.size()
                        viewModelDiaryEntriesSize = viewModelDiaryEntries.size();
                    }
                    // read viewModel.diaryEntries.size() != 0
                    hasDiaryEntries = (viewModelDiaryEntriesSize) != (0);
                    // read viewModel.diaryEntries.size() == 0
                    noDiaryEntries = (viewModelDiaryEntriesSize) == (0);
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ownSizeMeasurement
                        viewModelOwnSizeMeasurement = viewModel.getOwnSizeMeasurement();
                    }
                    // The measurement objects are observed as a whole and handed straight to the
                    // adapter, with no get() call.
                    updateRegistration(2, viewModelOwnSizeMeasurement);
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groundSizeMeasurement
                        viewModelGroundSizeMeasurement = viewModel.getGroundSizeMeasurement();
                    }
                    updateRegistration(3, viewModelGroundSizeMeasurement);
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(4, viewModelName);
                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notes
                        viewModelNotes = viewModel.getNotes();
                    }
                    // Notes are read here but, further down, their text is written into areaView.
                    updateRegistration(6, viewModelNotes);
                    if (viewModelNotes != null) {
                        // read viewModel.notes.get()
                        viewModelNotesGet = viewModelNotes.get();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ground
                        viewModelGround = viewModel.getGround();
                    }
                    updateRegistration(7, viewModelGround);
                    if (viewModelGround != null) {
                        // read viewModel.ground.get()
                        viewModelGroundGet = viewModelGround.get();
                    }
                    // read viewModel.ground.get().getOwner() != null
                    hasOwner = (viewModelGroundGet != null ? viewModelGroundGet.getOwner() : null) != null;
            }
        }
        // Each write block uses the same mask as its read block, so a view is only touched when
        // the values it depends on were recomputed.
        if ((dirtyFlags & 0x501L) != 0) {

            MyProductsBindingAdapterKt.loadModelImage(this.mainImage, viewModelImageGet, null, null);
            // The visibility of ownerImage follows imageMissing, not whether the owner itself is
            // present.
            BindableAdapter.bindInvisibleUnless(this.ownerImage, imageMissing);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            // nameView and diaryList take opposite sides of the same size test, so exactly one of
            // them is visible.
            BindableAdapter.bindGoneUnless(this.nameView, noDiaryEntries);
            BindableAdapter.bindGoneUnless(this.diaryList, hasDiaryEntries);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            // The members section is editable only when the ground has an owner.
            this.membersLayout.setEditable(hasOwner);
        }
        // Runs only for a new view model or full invalidation; the members layout observes the
        // view model's fields itself.
        if ((dirtyFlags & 0x500L) != 0) {

            this.membersLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.membersLayout.setPermissionHelper(permissionHelper);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.subtitleView, viewModelOwnSizeMeasurement, true);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            TextViewBindingAdapter.setText(this.areaView, viewModelNotesGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            // ownerView shows the ground-size measurement, and subtitleView above shows the
            // own-size one.
            BindableMeasurementAdapter.bindMeasurementTextWithUnit(this.ownerView, viewModelGroundSizeMeasurement, true);
        }
        // Runs the included binding's pending work after its variables were set above, on every
        // pass whatever the flags were.
        executeBindingsOn(membersLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.diaryEntries
        flag 2 (0x4L): viewModel.ownSizeMeasurement
        flag 3 (0x8L): viewModel.groundSizeMeasurement
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): membersLayout
        flag 6 (0x40L): viewModel.notes
        flag 7 (0x80L): viewModel.ground
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): permissionHelper
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
