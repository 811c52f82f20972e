/*
 * Base binding for the entry tabs fragment layout, exposing its TabLayout and ViewPager and a
 * viewModel variable, while the subclass implements setViewModel and the binding logic.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel;

public abstract class FragmentHuntingGroundEntryTabsBinding extends ViewDataBinding {

    @Bindable
    public HuntingGroundEntryTabsViewModel mViewModel;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public FragmentHuntingGroundEntryTabsBinding(Object bindingComponent, View root
        , TabLayout tabLayout, ViewPager viewPager
        ) {
        // The 1 reserves one observed-field slot, which the subclass uses for showOwnEntries.
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable HuntingGroundEntryTabsViewModel ViewModel);

    public HuntingGroundEntryTabsViewModel getViewModel() {
      return mViewModel;
    }
}
