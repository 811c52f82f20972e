package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

/**
 * Injects nothing, because this card view has no fields for Dagger to fill.
 */
public final class DashboardWeatherCardView_MembersInjector implements MembersInjector<DashboardWeatherCardView> {
  @Override
  public void injectMembers(DashboardWeatherCardView instance) {
  }
}
