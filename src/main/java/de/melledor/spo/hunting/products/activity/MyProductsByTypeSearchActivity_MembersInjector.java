package de.melledor.spo.hunting.products.activity;

import dagger.MembersInjector;

public final class MyProductsByTypeSearchActivity_MembersInjector implements MembersInjector<MyProductsByTypeSearchActivity> {
  /**
   * Injects nothing; the activity is left exactly as passed in.
   */
  @Override
  public void injectMembers(MyProductsByTypeSearchActivity instance) {}
}
