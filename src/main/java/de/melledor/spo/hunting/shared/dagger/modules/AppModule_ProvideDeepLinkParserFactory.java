/*
 * Provides an IDeepLinkParser by delegating to AppModule.provideDeepLinkParser, which builds a new
 * DeepLinkParser on every call.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.shared.deeplinks.utils.IDeepLinkParser;

public final class AppModule_ProvideDeepLinkParserFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideDeepLinkParserFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideDeepLinkParser(module);
  }

  /**
   * Wraps the module call in Dagger's null check, so a null parser fails at once with
   * NullPointerException.
   */
  public static IDeepLinkParser provideDeepLinkParser(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkParser());
  }
}
