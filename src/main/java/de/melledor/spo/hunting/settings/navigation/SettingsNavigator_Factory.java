/*
 * Creates a SettingsNavigator from a SettingsFragment and an IAnalyticsProvider, requesting both
 * from their providers again on every get call.
 */
package de.melledor.spo.hunting.settings.navigation;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.settings.fragments.SettingsFragment;
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory {
  public final Provider<SettingsFragment> fragmentProvider;

  public final Provider<IAnalyticsProvider> analyticsProvider;

  /**
   * The fragment comes through an InstanceFactory, which returns one fixed instance. Every
   * navigator built here therefore shares the same fragment.
   */
  public SettingsNavigator_Factory(InstanceFactory fragmentProvider,
      AnalyticsModule_ProvideAnalyticsFactory analyticsProvider) {
    this.fragmentProvider = fragmentProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    return new SettingsNavigator(fragmentProvider.get(), analyticsProvider.get());
  }
}
