/*
 * Fills DashboardDiaryCardView's globalSettings field from a provider. Each injectMembers call
 * takes a fresh value from the provider and hands it to the static injectGlobalSettings. That
 * method writes the field directly and can also be used without an injector instance.
 */
package de.melledor.spo.hunting.dashboard.views.cards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

/**
 * Dagger members injector type for DashboardDiaryCardView.
 */
public final class DashboardDiaryCardView_MembersInjector implements MembersInjector<DashboardDiaryCardView> {
  private final Provider<IGlobalSettings> globalSettingsProvider;

  public DashboardDiaryCardView_MembersInjector(Provider<IGlobalSettings> globalSettingsProvider) {
    this.globalSettingsProvider = globalSettingsProvider;
  }

  /**
   * Static counterpart of the constructor for building the injector from a provider.
   */
  public static MembersInjector<DashboardDiaryCardView> create(
      Provider<IGlobalSettings> globalSettingsProvider) {
    return new DashboardDiaryCardView_MembersInjector(globalSettingsProvider);
  }

  @Override
  public void injectMembers(DashboardDiaryCardView instance) {
    injectGlobalSettings(instance, globalSettingsProvider.get());
  }

  public static void injectGlobalSettings(DashboardDiaryCardView instance,
      IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
