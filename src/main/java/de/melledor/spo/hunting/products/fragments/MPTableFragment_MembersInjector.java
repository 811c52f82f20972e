package de.melledor.spo.hunting.products.fragments;

import dagger.MembersInjector;

public final class MPTableFragment_MembersInjector implements MembersInjector<MPTableFragment> {
  /**
   * Leaves the fragment unchanged; no fields are assigned, so it is safe to call repeatedly.
   */
  @Override
  public void injectMembers(MPTableFragment instance) {
  }
}
