package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DashboardDiaryCardView; this body sets no fields.
 */
public final class DashboardDiaryCardView_MembersInjector implements MembersInjector<DashboardDiaryCardView> {
  @Override
  public void injectMembers(DashboardDiaryCardView instance) {
  }
}
