package de.melledor.spo.hunting.profile.tabs.friends.dialogs;

import dagger.MembersInjector;

public final class AddFriendDialog_MembersInjector
        implements MembersInjector<AddFriendDialog> {

  /**
   * Writes no fields, so the dialog stays exactly as constructed.
   */
  @Override
  public void injectMembers(AddFriendDialog instance) {}
}
