/*
 * Dagger factory for DiarySelectionViewModel. It keeps three providers: one for the diary service,
 * one for the string provider and one for the global settings. On each get call it asks each
 * provider for an instance and passes them to the constructor in that fixed order. Nothing is
 * cached here, so each call yields a new view model; whether the dependencies are shared depends
 * on the providers.
 */
package de.melledor.spo.hunting.diary.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.diary.services.DiaryService;
import de.melledor.spo.hunting.shared.common.AndroidStringProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class DiarySelectionViewModel_Factory implements Factory {
  public final Provider<DiaryService> serviceProvider;

  public final Provider<AndroidStringProvider> stringProviderProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public DiarySelectionViewModel_Factory(
      Provider<DiaryService> serviceProvider,
      Provider<AndroidStringProvider> stringProviderProvider,
      Provider<GlobalSettings> globalSettingsProvider) {
    this.serviceProvider = serviceProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  @Override
  public final Object get() {
    return new DiarySelectionViewModel(
        serviceProvider.get(),
        stringProviderProvider.get(),
        globalSettingsProvider.get());
  }
}
