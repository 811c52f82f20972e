/*
 * Scales the page indicator's top margin as the app bar scrolls, moving it between the full
 * expanded margin and a collapsed fraction of it. ForecastTabsFragment creates it with the ratio
 * and base margin, and the listener writes straight into that fragment's binding.
 */
package de.melledor.spo.hunting.forecast.fragments;

import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Moves the pager indicator's top margin between its expanded and collapsed values
 * while the app bar scrolls.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ForecastTabsFragment fragment;
    public final double ratio;
    public final int baseTopMargin;

    public AppBarOffsetListener(ForecastTabsFragment fragment, double ratio, int baseTopMargin) {
        this.fragment = fragment;
        this.ratio = ratio;
        this.baseTopMargin = baseTopMargin;
    }

    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ViewCompat.setElevation(appBarLayout, 8.0f);

        // x goes from 1 when the bar is fully expanded (offset 0) to 0 when fully collapsed
        // (offset equals minus the scroll range), so y goes from 1 down to ratio. Example: ratio
        // 0.5 and offset -50 of range 100 give x 0.5 and y 0.75, so a base margin of 40 becomes
        // 30.
        double x = 1 + ((double) verticalOffset / appBarLayout.getTotalScrollRange());
        double y = ratio + x * (1 - ratio);

        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) fragment.binding.dotsIndicator.getLayoutParams();
        int newTopMargin = (int) (baseTopMargin * y);
        // The layout params are reassigned only when the truncated margin changes, so scroll steps
        // that round to the same pixel do not request a new layout.
        if (pagerParams.topMargin != newTopMargin) {
            pagerParams.topMargin = newTopMargin;

            fragment.binding.dotsIndicator.setLayoutParams(pagerParams);
        }
    }
}
