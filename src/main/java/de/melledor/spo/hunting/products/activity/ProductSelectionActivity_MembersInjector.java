package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

public final class ProductSelectionActivity_MembersInjector implements MembersInjector<ProductSelectionActivity> {
  /**
   * Injects nothing; the activity is left exactly as passed in.
   */
  @Override
  public void injectMembers(ProductSelectionActivity instance) {}
}
