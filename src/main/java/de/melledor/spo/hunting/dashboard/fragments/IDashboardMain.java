/*
 * Contract for a dashboard host. It exposes the host's view model, analytics provider,
 * DashboardComponent and main fragment, plus a request to refresh the dashboard.
 */
package de.melledor.spo.hunting.dashboard.fragments;

import de.melledor.spo.hunting.dashboard.dagger.DashboardComponent;
import de.melledor.spo.hunting.dashboard.viewmodels.DashboardViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

public interface IDashboardMain {
    void refreshDashboard();

    DashboardViewModel getViewModel();

    IAnalyticsProvider getAnalytics();

    DashboardComponent getDashboardComponent();

    DashboardMainFragment getMainFragment();
}
