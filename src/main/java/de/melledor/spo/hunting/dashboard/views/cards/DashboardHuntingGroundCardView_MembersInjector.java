package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

/**
 * Injects nothing, because this card view has no fields for Dagger to fill.
 */
public final class DashboardHuntingGroundCardView_MembersInjector implements MembersInjector<DashboardHuntingGroundCardView> {
  @Override
  public void injectMembers(DashboardHuntingGroundCardView instance) {
  }
}
