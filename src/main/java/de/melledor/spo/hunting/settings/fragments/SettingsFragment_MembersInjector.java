package de.melledor.spo.hunting.settings.fragments;

import dagger.MembersInjector;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * No fields are injected here; the instance is left as it is.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
  }
}
