package de.melledor.spo.hunting.selteria.presentation.ui.messages;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundCreateMessageFragment_MembersInjector implements MembersInjector<HuntingGroundCreateMessageFragment> {
  @Override
  public void injectMembers(HuntingGroundCreateMessageFragment instance) {
  }
}
