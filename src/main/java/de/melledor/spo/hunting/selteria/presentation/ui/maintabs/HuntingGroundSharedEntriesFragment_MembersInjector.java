package de.melledor.spo.hunting.selteria.presentation.ui.maintabs;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundSharedEntriesFragment_MembersInjector implements MembersInjector<HuntingGroundSharedEntriesFragment> {
  @Override
  public void injectMembers(HuntingGroundSharedEntriesFragment instance) {
  }
}
