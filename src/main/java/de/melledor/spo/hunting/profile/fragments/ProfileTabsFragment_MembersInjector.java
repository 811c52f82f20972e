package de.melledor.spo.hunting.profile.fragments;

import dagger.MembersInjector;

public final class ProfileTabsFragment_MembersInjector
        implements MembersInjector<ProfileTabsFragment> {

  /**
   * Writes no fields, so the fragment stays exactly as constructed.
   */
  @Override
  public void injectMembers(ProfileTabsFragment instance) {}
}
