package de.melledor.spo.hunting.selteria.presentation.ui.messages;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundMessageBoardRootFragment_MembersInjector implements MembersInjector<HuntingGroundMessageBoardRootFragment> {
  @Override
  public void injectMembers(HuntingGroundMessageBoardRootFragment instance) {
  }
}
