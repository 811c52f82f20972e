/*
 * Dagger factory that produces DiaryFilterSettings by calling
 * DiaryFiltersModule.provideDiaryFilterSettings. The settings provider is fetched from its
 * Provider on each get call. The class implements the raw Factory type, so get returns Object.
 */
package de.melledor.spo.hunting.diary.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.domain.providers.ISettingsProvider;
import de.melledor.spo.hunting.shared.providers.settings.DiaryFilterSettings;

import javax.inject.Provider;

public final class DiaryFiltersModule_ProvideDiaryFilterSettingsFactory
  implements Factory
{
  public final DiaryFiltersModule module;

  public final Provider<ISettingsProvider> settingsProviderProvider;

  public DiaryFiltersModule_ProvideDiaryFilterSettingsFactory(
      DiaryFiltersModule module,
      Provider<ISettingsProvider> settingsProviderProvider)
  {
    this.module = module;
    this.settingsProviderProvider = settingsProviderProvider;
  }

  @Override
  public final Object get()
  {
    return provideDiaryFilterSettings(module, settingsProviderProvider.get());
  }

  /**
   * Static, so it can be called without a factory instance; get delegates to it.
   */
  public static DiaryFilterSettings provideDiaryFilterSettings(
      DiaryFiltersModule instance,
      ISettingsProvider settingsProvider)
  {
    // Throws if the module method returns null, because a provides method here must not yield
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDiaryFilterSettings(settingsProvider));
  }
}
