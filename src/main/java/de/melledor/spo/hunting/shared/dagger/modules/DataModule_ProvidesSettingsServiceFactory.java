/*
 * Assembles a SettingsService from the settings API service and a notification settings provider.
 * Both are fetched from providers on each get(), and a new SettingsService is returned as Object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.settings.service.SettingsService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiSettingsService;
import de.melledor.spo.hunting.shared.providers.interfaces.INotificationSettingsProvider;

import javax.inject.Provider;

public final class DataModule_ProvidesSettingsServiceFactory implements Factory {
  public final DataModule module;

  public final Provider<IApiSettingsService> apiSettingsServiceProvider;

  public final Provider<INotificationSettingsProvider> notificationSettingsProvider;

  public DataModule_ProvidesSettingsServiceFactory(DataModule module,
      Provider<IApiSettingsService> apiSettingsServiceProvider,
      Provider<INotificationSettingsProvider> notificationSettingsProvider) {
    this.module = module;
    this.apiSettingsServiceProvider = apiSettingsServiceProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
  }

  @Override
  public final Object get() {
    // Both dependencies are resolved eagerly here instead of being passed as providers. The
    // service therefore holds the instances that were current when it was built.
    IApiSettingsService apiSettingsService = apiSettingsServiceProvider.get();
    INotificationSettingsProvider notificationSettings = notificationSettingsProvider.get();
    return new SettingsService(apiSettingsService, notificationSettings);
  }
}
