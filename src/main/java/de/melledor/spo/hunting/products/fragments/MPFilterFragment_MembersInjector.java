package de.melledor.spo.hunting.products.fragments;

import dagger.MembersInjector;

public final class MPFilterFragment_MembersInjector implements MembersInjector<MPFilterFragment> {
  /**
   * Leaves the fragment unchanged; no fields are assigned, so it is safe to call repeatedly.
   */
  @Override
  public void injectMembers(MPFilterFragment instance) {
  }
}
