/*
 * Shows the forecast compass screen by letting the toolbar base activity host a
 * ForecastCompassFragment as its content, with a back button in the toolbar.
 */
package de.melledor.spo.hunting.forecast.activities;

import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment;
import de.melledor.spo.hunting.shared.activities.BaseToolbarActivity;
import de.melledor.spo.hunting.shared.fragments.BaseFragment;

public class ForecastCompassActivity extends BaseToolbarActivity {

    @Override
    public BaseFragment createContentFragment() {
        return new ForecastCompassFragment();
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }
}
