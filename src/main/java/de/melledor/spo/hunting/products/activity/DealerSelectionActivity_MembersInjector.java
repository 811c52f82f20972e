package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

public final class DealerSelectionActivity_MembersInjector implements MembersInjector<DealerSelectionActivity> {
  /**
   * Injects nothing; the activity is left exactly as passed in.
   */
  @Override
  public void injectMembers(DealerSelectionActivity instance) {}
}
