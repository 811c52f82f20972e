package de.melledor.spo.hunting.products.fragments;

import dagger.MembersInjector;

public final class MPRootFragment_MembersInjector implements MembersInjector<MPRootFragment> {
  /**
   * Leaves the fragment unchanged; no fields are assigned, so it is safe to call repeatedly.
   */
  @Override
  public void injectMembers(MPRootFragment instance) {
  }
}
