package de.melledor.spo.hunting.products.fragments.detail.create;

import dagger.MembersInjector;

public final class MPProductCreateFragment_MembersInjector implements MembersInjector<MPProductCreateFragment> {
  /**
   * Leaves the fragment unchanged; no fields are assigned, so it is safe to call repeatedly.
   */
  @Override
  public void injectMembers(MPProductCreateFragment instance) {
  }
}
