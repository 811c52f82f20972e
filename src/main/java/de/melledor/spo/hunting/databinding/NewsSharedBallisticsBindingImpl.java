/*
 * Binds a news feed cell made of three included layouts to a NewsFeedBallisticCellViewModel.
 * setVariable and the child-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock. It then hands the view
 * model to the profile and social children and the model's ballistic profile to the list child,
 * and runs each child's own pending bindings.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.R;
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel;
import de.melledor.spo.hunting.news.viewmodels.NewsFeedBallisticCellViewModel;

public class NewsSharedBallisticsBindingImpl extends NewsSharedBallisticsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five binding slots: slots 0 and 1 are the two ConstraintLayouts, and slots 2 to 4 hold
        // the included child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three layouts are included under slot 1 and fill slots 2, 3 and 4 in this order,
        // which is why the constructor reads the profile name from 2, the list from 3 and the
        // social menu from 4.
        sIncludes.setIncludes(1, 
            new String[] {"widget_news_profile_name", "listview_ballistic", "widget_news_social_menu"},
            new int[] {2, 3, 4},
            new int[] {R.layout.widget_news_profile_name, R.layout.listview_ballistic,
                R.layout.widget_news_social_menu});
    }

    public NewsSharedBallisticsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private NewsSharedBallisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WidgetNewsSocialMenuBinding) bindings[4]
            , (WidgetNewsProfileNameBinding) bindings[2]
            , (ListviewBallisticBinding) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setContainedBinding(this.ballisticList);
        setContainedBinding(this.profileName);
        setContainedBinding(this.socialMenu);
        setRootTag(root);
        // Schedules the first full bind; this resets mDirtyFlags from its all-ones start value to
        // just the invalidateAll bit 0x10.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits; 0x10 alone is enough because
                // executeBindings tests 0x18, which includes it.
                mDirtyFlags = 0x10L;
        }
        profileName.invalidateAll();
        ballisticList.invalidateAll();
        socialMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first, then each child in turn, returning on the first one that is
        // pending.
        if (profileName.hasPendingBindings()) {
            return true;
        }
        if (ballisticList.hasPendingBindings()) {
            return true;
        }
        if (socialMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 101 is accepted; any other id changes nothing and returns false. An
        // object of another type makes the cast throw ClassCastException, and null is stored as
        // is, so all three children later receive null.
        if (101 == variableId) {
            this.mViewModel = (NewsFeedBallisticCellViewModel) variable;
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
            // Each slot reacts only to fieldId 0; any other fieldId returns false and sets no bit.
            case 0 :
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
                return onChangeListview(fieldId);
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
    public final boolean onChangeListview(int fieldId) {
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
            // Copying and clearing the bits inside the lock means a change that arrives during the
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsFeedBallisticCellViewModel viewModel = mViewModel;
        IBallisticProfileModel ballisticListModel = null;

        // Example: after setVariable only 0x8 is set, and 0x8 & 0x18 = 0x8, so the profile is
        // read. After only a child change such as 0x2, 0x2 & 0x18 = 0, and the children keep their
        // current models.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    ballisticListModel = viewModel.getBallisticProfile();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.socialMenu.setViewModel(viewModel);
            this.profileName.setViewModel(viewModel);
            this.ballisticList.setModel(ballisticListModel);
        }
        // Runs whatever the bits are, so a child whose own state changed still updates even when
        // the setters above were skipped.
        executeBindingsOn(profileName);
        executeBindingsOn(ballisticList);
        executeBindingsOn(socialMenu);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileName
        flag 1 (0x2L): socialMenu
        flag 2 (0x4L): ballisticList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
