/*
 * Declares the abstract binding for the profile tab screen. It holds the injected
 * ProfileTabsViewModel, a CustomScrollableTabLayout and a SwipeLockableViewPager. Subclasses
 * implement setViewModel, and the constructor stores both views once in final fields.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.melledor.spo.hunting.profile.viewmodels.ProfileTabsViewModel;
import de.melledor.spo.hunting.shared.views.CustomScrollableTabLayout;
import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;

/**
 * DataBinder for [FragmentProfileTabsBinding].
 *
 * @see "fragment_profile_tabs.xml"
 */
public abstract class FragmentProfileTabsBinding extends ViewDataBinding {

    // ====================================================================================
    // region site content
    // ====================================================================================

    // injected view model
    @Bindable
    public ProfileTabsViewModel mViewModel;

    /**
     * Implementations store the model and schedule a rebind, and null is accepted.
     */
    public abstract void setViewModel(@Nullable ProfileTabsViewModel viewModel);

    public ProfileTabsViewModel getViewModel() {
      return mViewModel;
    }

    // endregion
    // ####################################################################################
    // region lifecycle
    // ####################################################################################

    public FragmentProfileTabsBinding(@Nullable Object bindingComponent,
                                      @NonNull View root,
                                      @NonNull CustomScrollableTabLayout tabLayout,
                                      @NonNull SwipeLockableViewPager viewPager) {
        // Reserves one observable slot for subclasses.
        super(bindingComponent, root, 1);
        // The final fields are declared below the constructor. Java allows assigning them here
        // because declaration order does not matter for constructor assignment.
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    // endregion
    // ====================================================================================
    // region views | ids
    // ====================================================================================

    @NonNull
    public final CustomScrollableTabLayout tabLayout;

    /**
     * Required and set once by the constructor. It never changes for the lifetime of the binding.
     */
    @NonNull
    public final SwipeLockableViewPager viewPager;
    // endregion
}
