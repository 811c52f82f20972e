/*
 * Runnable that moves the tabs screen to one tab position, keeping the TabLayout and the ViewPager
 * in step. It reads the binding of the fragment held by its BallisticTabsRootFragment$1 owner, so
 * that binding must already exist and be a FragmentBallisticTabsBinding.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.databinding.FragmentBallisticTabsBinding;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public final class TabSelectRunnable implements Runnable {

    public final BallisticTabsRootFragment$1 owner;
    public final int position;

    public TabSelectRunnable(final BallisticTabsRootFragment$1 owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        BaseFragment fragment = this.owner.fragment;
        TabLayout tabLayout = ((FragmentBallisticTabsBinding) fragment.binding).tabLayout;
        // position must be a valid tab index, since getTabAt returns null for an out-of-range
        // position and select() is called on the result.
        tabLayout.getTabAt(this.position).select();
        ViewPager viewPager = ((FragmentBallisticTabsBinding) fragment.binding).viewPager;
        // false jumps straight to the page without the smooth scroll animation.
        viewPager.setCurrentItem(this.position, false);
    }
}
