package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DashboardDiaryHuntingGroundCardView; this body sets no fields.
 */
public final class DashboardDiaryHuntingGroundCardView_MembersInjector implements MembersInjector<DashboardDiaryHuntingGroundCardView> {
  @Override
  public void injectMembers(DashboardDiaryHuntingGroundCardView instance) {
  }
}
