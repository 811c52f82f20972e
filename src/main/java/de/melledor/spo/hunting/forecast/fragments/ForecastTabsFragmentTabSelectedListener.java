/*
 * Switches the fragment's content layout between the one-day pager container and the five-day
 * container when a tab is selected, based on the Section stored in the tab's tag. The view for the
 * chosen section is made visible and the other is hidden. Reselecting or unselecting a tab does
 * nothing.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

import de.melledor.spo.hunting.forecast.viewmodels.ForecastViewModel;

class ForecastTabsFragmentTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ForecastTabsFragment fragment;

    @Override public void onTabSelected(TabLayout.Tab tab) {
        ForecastViewModel.Section section = (ForecastViewModel.Section) tab.getTag();
        // A tab without a Section tag is ignored.
        if (section != null) {
            ViewGroup contentView = fragment.binding.contentLayout;
            switch (section) {
                case ONE_DAY:
                    FrameLayout fabContainer = fragment.binding.fabContainer;
                    // Removing and re-adding the container moves it to the end of contentView's
                    // children before hiding it. The FIVE_DAYS branch does the same with
                    // pagerContainer.
                    contentView.removeView(fabContainer);
                    contentView.addView(fabContainer);

                    fragment.binding.fabContainer.setVisibility(View.GONE);
                    fragment.binding.pagerContainer.setVisibility(View.VISIBLE);
                    break;
                case FIVE_DAYS:
                    FrameLayout pagerContainer = fragment.binding.pagerContainer;
                    contentView.removeView(pagerContainer);
                    contentView.addView(pagerContainer);

                    fragment.binding.pagerContainer.setVisibility(View.GONE);
                    fragment.binding.fabContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {

    }

    public ForecastTabsFragmentTabSelectedListener(ForecastTabsFragment fragment) {
        this.fragment = fragment;
    }
}
