/*
 * Dagger factory for the create-message view model. Each get asks its provider for a message hub
 * service and passes it, with the module, to the static method that calls the module's provides
 * method. Nothing is cached here, so each get returns whatever the module builds.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.messages.HuntingGroundCreateMessageViewModel;

import javax.inject.Provider;

public final class HuntingGroundCreateMessageModule_ProvidesHuntingGroundCreateMessageViewModelFactory implements Factory {
  public final HuntingGroundCreateMessageModule module;

  public final Provider<IMessageHubService> hubMessageServiceProvider;

  public HuntingGroundCreateMessageModule_ProvidesHuntingGroundCreateMessageViewModelFactory(
      HuntingGroundCreateMessageModule module,
      Provider<IMessageHubService> hubMessageServiceProvider) {
    this.module = module;
    this.hubMessageServiceProvider = hubMessageServiceProvider;
  }

  @Override
  public Object get() {
    return providesHuntingGroundCreateMessageViewModel(module, hubMessageServiceProvider.get());
  }

  public static HuntingGroundCreateMessageViewModel providesHuntingGroundCreateMessageViewModel(
      HuntingGroundCreateMessageModule instance,
      IMessageHubService hubMessageService) {
    // A null view model from the module becomes an immediate NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providesHuntingGroundCreateMessageViewModel(hubMessageService));
  }
}
