/*
 * Builds an AndroidStringProvider from a Context and GlobalSettings. Both are resolved from their
 * providers on each get() and passed to AppModule.provideStringProvider. The static method wraps
 * that call in Dagger's null check, so a null string provider fails here rather than being
 * injected.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.shared.common.AndroidStringProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class AppModule_ProvideStringProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public AppModule_ProvideStringProviderFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<GlobalSettings> globalSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.globalSettingsProvider = globalSettingsProvider;
  }

  @Override
  public final Object get() {
    // The context is fetched before the settings. The arguments must stay in the module method's
    // (Context, GlobalSettings) order.
    return provideStringProvider(module, contextProvider.get(), globalSettingsProvider.get());
  }

  /**
   * Can be called without a factory instance when the module, context and settings are already at
   * hand.
   */
  public static AndroidStringProvider provideStringProvider(
      AppModule instance,
      Context context,
      GlobalSettings globalSettings) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideStringProvider(context, globalSettings));
  }
}
