/*
 * Returns a new NotificationSettingsProvider on every get(). It is built with no dependencies and
 * without calling any AppModule method.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.providers.NotificationSettingsProvider;

public final class AppModule_ProvideNotificationSettingsFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideNotificationSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new NotificationSettingsProvider();
  }
}
