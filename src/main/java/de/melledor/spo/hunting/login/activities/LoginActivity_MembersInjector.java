/*
 * Fills the analytics provider, view model and global settings fields of a LoginActivity from
 * three Dagger providers. The constructor or create only stores the providers. Each injectMembers
 * call then asks every provider for a value and writes it straight into the activity's fields, so
 * those fields must not be private. The static inject methods set one field each and need no
 * injector instance.
 */
package de.melledor.spo.hunting.login.activities;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.login.viewmodels.LoginViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IAnalyticsProvider> analyticsProviderProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<IGlobalSettings> globalSettingsProvider;

  public LoginActivity_MembersInjector(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<IGlobalSettings> globalSettingsProvider) {
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.viewModelProvider = viewModelProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IAnalyticsProvider> analyticsProviderProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<IGlobalSettings> globalSettingsProvider) {
    return new LoginActivity_MembersInjector(
        analyticsProviderProvider,
        viewModelProvider,
        globalSettingsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider's get() runs before its assignment, in this fixed order. A null activity
    // throws NullPointerException only after the first provider has already been asked.
    injectAnalyticsProvider(instance, analyticsProviderProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectGlobalSettings(instance, globalSettingsProvider.get());
  }

  public static void injectAnalyticsProvider(LoginActivity instance,
      IAnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectGlobalSettings(LoginActivity instance, IGlobalSettings globalSettings) {
    instance.globalSettings = globalSettings;
  }
}
