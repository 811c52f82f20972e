package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

/**
 * Dagger members injector type for DashboardBallisticCardView; this body sets no fields, and the
 * view is injected through DashboardComponent in its constructor.
 */
public final class DashboardBallisticCardView_MembersInjector implements MembersInjector<DashboardBallisticCardView> {
  @Override
  public void injectMembers(DashboardBallisticCardView instance) {
  }
}
