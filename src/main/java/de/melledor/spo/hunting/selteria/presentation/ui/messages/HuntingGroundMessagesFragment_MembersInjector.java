package de.melledor.spo.hunting.selteria.presentation.ui.messages;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundMessagesFragment_MembersInjector implements MembersInjector<HuntingGroundMessagesFragment> {
  @Override
  public void injectMembers(HuntingGroundMessagesFragment instance) {
  }
}
