/*
 * Produces a NotificationHelper. It fetches a Context from its provider and passes it to
 * AppModule.provideNotificationHelper, and the static method adds Dagger's null check on the
 * result.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.shared.helpers.NotificationHelper;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationHelperFactory implements Factory {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvideNotificationHelperFactory(
      AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // The context is resolved only when get() runs, so the provider is not touched until a helper
    // is requested.
    return provideNotificationHelper(module, contextProvider.get());
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static NotificationHelper provideNotificationHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationHelper(context));
  }
}
