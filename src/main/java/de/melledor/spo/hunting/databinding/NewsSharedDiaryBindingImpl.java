/*
 * Binds the diary news cell to a NewsFeedDiaryCellViewModel through three included child bindings.
 * Setting the view model or a child change only ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then clears the bits under the lock. When the view model or a full invalidate is
 * pending, it passes the view model to the social and profile children and the model's measurement
 * system and diary cell to the list child. It always runs each child's pending bindings last.
 */
package de.melledor.spo.hunting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.diary.viewmodels.DiaryEntryCellModel;
import de.melledor.spo.hunting.news.viewmodels.NewsFeedDiaryCellViewModel;
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem;

public class NewsSharedDiaryBindingImpl extends NewsSharedDiaryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the two ConstraintLayouts at 0 and 1, the included bindings at 2 to 4, and
        // slot 5 for the view with id news_shared_diary_root listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Here the diary list is the first include, so it takes slot 2 and the profile name slot
        // 3, the reverse of the ballistic cell; the constructor's casts follow this order.
        sIncludes.setIncludes(1, 
            new String[] {"listview_diary", "widget_news_profile_name", "widget_news_social_menu"},
            new int[] {2, 3, 4},
            new int[] {R.layout.listview_diary, R.layout.widget_news_profile_name,
                R.layout.widget_news_social_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_shared_diary_root, 5);
    }

    public NewsSharedDiaryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsSharedDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetNewsSocialMenuBinding) bindings[4]
            , (WidgetNewsProfileNameBinding) bindings[3]
            , (ListviewDiaryBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.listviewDiaryBinding);
        setContainedBinding(this.profileNameBinding);
        setContainedBinding(this.socialMenuBinding);
        setRootTag(root);
        // The constructor ends with a full invalidate, so the first bind pushes the current view
        // model, even a null one, into every child.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value 0x10 replaces all pending bits and is caught by the 0x18 test in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        listviewDiaryBinding.invalidateAll();
        profileNameBinding.invalidateAll();
        socialMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listviewDiaryBinding.hasPendingBindings()) {
            return true;
        }
        if (profileNameBinding.hasPendingBindings()) {
            return true;
        }
        if (socialMenuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 101 is the only one handled; other ids return false without touching state.
        if (101 == variableId) {
            this.mViewModel = (NewsFeedDiaryCellViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(101);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 sets bit 0x1, slot 1 sets 0x2 for the social menu, and slot 2 sets 0x4
                // for the list; none of these bits alone makes executeBindings call the child
                // setters.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSocialMenu(fieldId);
            case 2 :
                return onChangeListviewDiary(fieldId);
        }
        return false;
    }
    public final boolean onChangeSocialMenu(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListviewDiary(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps a change made during the
            // bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsFeedDiaryCellViewModel viewModel = mViewModel;
        MeasurementSystem listviewDiaryViewModelMeasurementSystem = null;
        DiaryEntryCellModel listviewDiaryModel = null;

        // Example: setVariable leaves 0x8, and 0x8 & 0x18 = 0x8, so both values are read; with a
        // null view model both stay null and are still passed on.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.measurementSystem
                    listviewDiaryViewModelMeasurementSystem = viewModel.getMeasurementSystem();
                    // read viewModel.diaryCell
                    listviewDiaryModel = viewModel.getDiaryCell();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.socialMenuBinding.setViewModel(viewModel);
            this.profileNameBinding.setViewModel(viewModel);
            // The measurement system is set before the entry, and both are set in the same pass,
            // so the list child sees them together when its own bindings run.
            this.listviewDiaryBinding.setMeasurementSystem(listviewDiaryViewModelMeasurementSystem);
            this.listviewDiaryBinding.setEntry(listviewDiaryModel);
        }
        // Each child runs its pending bindings even when the guarded setters above were skipped.
        executeBindingsOn(listviewDiaryBinding);
        executeBindingsOn(profileNameBinding);
        executeBindingsOn(socialMenuBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileName
        flag 1 (0x2L): socialMenu
        flag 2 (0x4L): listviewDiary
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
