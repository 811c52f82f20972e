package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

public final class BrandSelectionActivity_MembersInjector implements MembersInjector<BrandSelectionActivity> {
  /**
   * Injects nothing; the activity is left exactly as passed in.
   */
  @Override
  public void injectMembers(BrandSelectionActivity instance) {}
}
