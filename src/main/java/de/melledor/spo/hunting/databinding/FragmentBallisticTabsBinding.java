/*
 * Declares the tabs binding, with a tab strip and a swipe-lockable view pager as fields and an
 * abstract refreshTabs hook.
 */
package de.melledor.spo.hunting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.shared.views.SwipeLockableViewPager;

public abstract class FragmentBallisticTabsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final SwipeLockableViewPager viewPager;

    public FragmentBallisticTabsBinding(Object _bindingComponent, View _root
        , SwipeLockableViewPager ViewPager
        , TabLayout TabLayout
    ) {
        // No observer slots are reserved, so this binding watches no observable field.
        super(_bindingComponent, _root, 0);
        this.tabLayout = TabLayout;
        this.viewPager = ViewPager;
    }
    public abstract void refreshTabs();
}
