/*
 * Builds an ApplicationRating from an IRatingSettings and a PreferenceHelper, taking both from
 * providers set in the constructor.
 */
package de.melledor.spo.hunting.rating;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings;
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvidePreferHelperFactory;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class ApplicationRating_Factory implements Factory<ApplicationRating> {
  public final Provider<IRatingSettings> ratingSettingsProvider;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * The preference helper factory is stored in a Provider<PreferenceHelper> field, so it must
   * produce PreferenceHelper values.
   */
  public ApplicationRating_Factory(Provider ratingSettingsProvider,
      AppModule_ProvidePreferHelperFactory preferenceHelperProvider) {
    this.ratingSettingsProvider = ratingSettingsProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public final ApplicationRating get() {
    // Both providers are queried again on each call, so whether instances are shared depends on
    // the providers.
    return new ApplicationRating(ratingSettingsProvider.get(), preferenceHelperProvider.get());
  }
}
