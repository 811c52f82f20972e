/*
 * Fills DashboardBallisticCardView's globalSettings field from a provider. injectMembers fetches a
 * settings instance on every call and delegates to the static injectGlobalSettings. That method
 * assigns the public field directly and can also be called on its own with any value.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

/**
 * Dagger members injector type for DashboardBallisticCardView.
 */
public final class DashboardBallisticCardView_MembersInjector implements MembersInjector<DashboardBallisticCardView> {
  private final Provider<IGlobalSettings> globalSettingsProvider;

  public DashboardBallisticCardView_MembersInjector(
      Provider<IGlobalSettings> globalSettingsProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
  }

  /**
   * Static entry point for building the injector from a provider; equivalent to calling the
   * constructor.
   */
  public static MembersInjector<DashboardBallisticCardView> create(
      Provider<IGlobalSettings> globalSettingsProvider) {
    return new DashboardBallisticCardView_MembersInjector(globalSettingsProvider);
  }

  @Override
  public void injectMembers(DashboardBallisticCardView instance) {
    injectGlobalSettings(instance, globalSettingsProvider.get());
  }

  public static void injectGlobalSettings(DashboardBallisticCardView instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
