package de.melledor.spo.hunting.notifications;

import dagger.MembersInjector;

public final class PushMessagesService_MembersInjector implements MembersInjector<PushMessagesService> {
  /**
   * Injects nothing; the service is left exactly as passed in.
   */
  @Override
  public void injectMembers(PushMessagesService instance) {}
}
