package de.melledor.spo.hunting.selteria.presentation.ui.maintabs;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundEntriesFragment_MembersInjector implements MembersInjector<HuntingGroundEntriesFragment> {
  @Override
  public void injectMembers(HuntingGroundEntriesFragment instance) {
  }
}
