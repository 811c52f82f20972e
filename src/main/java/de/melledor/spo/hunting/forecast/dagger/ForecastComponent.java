/*
 * Dagger subcomponent that fills the injected members of the forecast screens: each of the two
 * fragments and two activities passes itself to its own inject overload, and its injected fields
 * are set only after that call.
 */
package de.melledor.spo.hunting.forecast.dagger;

import dagger.Subcomponent;

import de.melledor.spo.hunting.forecast.activities.ForecastNewLocationActivity;
import de.melledor.spo.hunting.forecast.activities.ForecastSettingsActivity;
import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment;
import de.melledor.spo.hunting.forecast.fragments.ForecastTabsFragment;

@Subcomponent
public interface ForecastComponent {
    void inject(ForecastTabsFragment fragment);

    void inject(ForecastSettingsActivity activity);

    void inject(ForecastNewLocationActivity activity);

    void inject(ForecastCompassFragment fragment);
}
