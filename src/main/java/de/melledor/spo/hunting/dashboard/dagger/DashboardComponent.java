/*
 * Declares a Dagger subcomponent tied to DashboardScope. It sets the injectable fields of the
 * dashboard fragments and card views passed to its inject methods. It also hands out a
 * ForecastComponent as a child subcomponent. Objects bound in DashboardScope live as long as one
 * instance of this component, so each component instance holds its own copies.
 */
package de.melledor.spo.hunting.dashboard.dagger;

import dagger.Subcomponent;

import de.melledor.spo.hunting.dashboard.fragments.DashboardFragment;
import de.melledor.spo.hunting.dashboard.fragments.DashboardMainFragment;
import de.melledor.spo.hunting.dashboard.fragments.DashboardSettingsFragment;
import de.melledor.spo.hunting.dashboard.views.cards.DashboardBallisticCardView;
import de.melledor.spo.hunting.dashboard.views.cards.DashboardDiaryCardView;
import de.melledor.spo.hunting.dashboard.views.cards.DashboardDiaryHuntingGroundCardView;
import de.melledor.spo.hunting.dashboard.views.cards.DashboardHuntingGroundCardView;
import de.melledor.spo.hunting.dashboard.views.cards.DashboardWeatherCardView;
import de.melledor.spo.hunting.forecast.dagger.ForecastComponent;

@DashboardScope
@Subcomponent()
public interface DashboardComponent {
    /**
     * prepare and release take no arguments and return nothing. Their effect is defined by
     * whatever implements this component.
     */
    void prepare();

    void release();

    /**
     * Each inject method sets the passed object's injectable fields. It has to run before that
     * object reads any of those fields.
     */
    void injectDashboardFragment(DashboardFragment dashboardFragment);

    void injectWeatherCardView(DashboardWeatherCardView dashboardWeatherCardView);

    void injectMainFragment(DashboardMainFragment dashboardMainFragment);

    void injectSettingsFragment(DashboardSettingsFragment dashboardSettingsFragment);

    void injectBallisticCardView(DashboardBallisticCardView dashboardBallisticCardView);

    void injectDiaryCardView(DashboardDiaryCardView dashboardDiaryCardView);

    void injectDiaryHuntingGroundCardView(DashboardDiaryHuntingGroundCardView dashboardDiaryHuntingGroundCardView);

    void injectHuntingGroundCardView(DashboardHuntingGroundCardView dashboardHuntingGroundCardView);

    /**
     * Returns a child subcomponent that can reach every binding of this component, including the
     * ones held in DashboardScope.
     */
    ForecastComponent forecastComponent();
}
