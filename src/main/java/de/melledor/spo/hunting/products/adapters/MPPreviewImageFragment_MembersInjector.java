package de.melledor.spo.hunting.products.adapters;

import dagger.MembersInjector;

public final class MPPreviewImageFragment_MembersInjector implements MembersInjector<MPPreviewImageFragment> {
  /**
   * Injects nothing; the fragment is left exactly as passed in.
   */
  @Override
  public void injectMembers(MPPreviewImageFragment instance) {}
}
