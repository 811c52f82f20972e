/*
 * Dagger members injector for InfoFragment: injectMembers takes an IGlobalSettings from its
 * provider on each call and assigns it to the fragment's public globalSettings field.
 */
package de.melledor.spo.hunting.shared.fragments;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<IGlobalSettings> globalSettingsProvider;

  public InfoFragment_MembersInjector(Provider<IGlobalSettings> globalSettingsProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<IGlobalSettings> globalSettingsProvider) {
    return new InfoFragment_MembersInjector(globalSettingsProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    injectGlobalSettings(instance, globalSettingsProvider.get());
  }

  /**
   * Static entry that assigns the field directly, replacing any earlier value; injectMembers
   * delegates to it.
   */
  public static void injectGlobalSettings(InfoFragment instance, IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
