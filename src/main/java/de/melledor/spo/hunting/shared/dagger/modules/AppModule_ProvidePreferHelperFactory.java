/*
 * Creates a PreferenceHelper from a Context fetched through the provider, making a new instance on
 * every get().
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class AppModule_ProvidePreferHelperFactory implements Factory<PreferenceHelper> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  /**
   * Unlike several sibling factories, this one accepts any Provider<Context>, so the caller
   * decides which context source backs the helper.
   */
  public AppModule_ProvidePreferHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final PreferenceHelper get() {
    return new PreferenceHelper(contextProvider.get());
  }
}
