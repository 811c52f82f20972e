/*
 * Dagger members injector that fills the globalSettings field of an existing
 * DashboardHuntingGroundCardView instance. create wraps the given provider, and injectMembers
 * hands one IGlobalSettings to the public static setter, which callers can also use directly with
 * a value they already hold.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class DashboardHuntingGroundCardView_MembersInjector implements MembersInjector<DashboardHuntingGroundCardView> {
  private final Provider<IGlobalSettings> globalSettingsProvider;

  public DashboardHuntingGroundCardView_MembersInjector(
      Provider<IGlobalSettings> globalSettingsProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
  }

  public static MembersInjector<DashboardHuntingGroundCardView> create(
      Provider<IGlobalSettings> globalSettingsProvider) {
    return new DashboardHuntingGroundCardView_MembersInjector(globalSettingsProvider);
  }

  @Override
  public void injectMembers(DashboardHuntingGroundCardView instance) {
    // The provider is asked again on every injection, so whether views share one settings object
    // depends on the provider's scope.
    injectGlobalSettings(instance, globalSettingsProvider.get());
  }

  public static void injectGlobalSettings(DashboardHuntingGroundCardView instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
