/*
 * Fills a PushMessagesService with an IUserProvider, an ISettingsService and an Android Context.
 * injectMembers calls get on each held Provider and passes the value to a static method that
 * writes the matching service field.
 */
package de.melledor.spo.hunting.notifications;

import android.content.Context;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IUserProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.ISettingsService;

import javax.inject.Provider;

public final class PushMessagesService_MembersInjector implements MembersInjector<PushMessagesService> {
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<ISettingsService> settingsServiceProvider;

  /**
   * Held as a Provider, so which Context arrives depends on the binding the component supplies.
   */
  private final Provider<Context> contextProvider;

  public PushMessagesService_MembersInjector(
      Provider<IUserProvider> userProviderProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<Context> contextProvider) {
    this.userProviderProvider = userProviderProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PushMessagesService> create(
      Provider<IUserProvider> userProviderProvider,
      Provider<ISettingsService> settingsServiceProvider,
      Provider<Context> contextProvider) {
    return new PushMessagesService_MembersInjector(
        userProviderProvider,
        settingsServiceProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(PushMessagesService instance) {
    // User provider, then settings service, then Context; a failure in a later provider leaves the
    // earlier fields already assigned.
    injectUserProvider(instance, userProviderProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectUserProvider(PushMessagesService instance, IUserProvider userProvider) {
    instance.userProvider = userProvider;
  }

  public static void injectSettingsService(PushMessagesService instance,
      ISettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  /**
   * Stores the Context as passed; the service keeps a reference to it for as long as the service
   * object lives.
   */
  public static void injectContext(PushMessagesService instance, Context context) {
    instance.context = context;
  }
}
