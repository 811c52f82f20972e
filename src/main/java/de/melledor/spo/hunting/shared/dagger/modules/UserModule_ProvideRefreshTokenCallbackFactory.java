/*
 * Supplies the refresh-token error callback as the single
 * DefaultRefreshTokenErrorHandler.INSTANCE. Every get() returns that same object instead of
 * building one.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.shared.helpers.DefaultRefreshTokenErrorHandler;

public final class UserModule_ProvideRefreshTokenCallbackFactory implements Factory {
  public final UserModule module;

  public UserModule_ProvideRefreshTokenCallbackFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    this.module.getClass();
    DefaultRefreshTokenErrorHandler handler = DefaultRefreshTokenErrorHandler.INSTANCE;
    // Throws if INSTANCE is null, so a missing handler fails at provision time rather than when
    // first used.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
