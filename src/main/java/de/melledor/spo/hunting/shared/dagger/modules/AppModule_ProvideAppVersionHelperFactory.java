/*
 * Builds an AppVersionHelper in two steps. It fetches a PreferenceHelper from its provider, then
 * hands it to AppModule.provideAppVersionHelper, which creates a new helper on each call.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.shared.helpers.AppVersionHelper;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class AppModule_ProvideAppVersionHelperFactory implements Factory {
  public final AppModule module;

  public final Provider<PreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideAppVersionHelperFactory(
      AppModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public final Object get() {
    // The dependency is resolved before delegating, so the module method receives a concrete
    // PreferenceHelper rather than a provider.
    return provideAppVersionHelper(module, preferenceHelperProvider.get());
  }

  /**
   * Static entry point that needs no factory instance. A null return from the module method
   * becomes a NullPointerException here instead of reaching the injection site.
   */
  public static AppVersionHelper provideAppVersionHelper(
      AppModule instance,
      PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppVersionHelper(preferenceHelper));
  }
}
