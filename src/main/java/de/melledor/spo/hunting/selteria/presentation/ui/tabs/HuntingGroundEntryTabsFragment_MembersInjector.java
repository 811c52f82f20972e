package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundEntryTabsFragment_MembersInjector implements MembersInjector<HuntingGroundEntryTabsFragment> {
  @Override
  public void injectMembers(HuntingGroundEntryTabsFragment instance) {
  }
}
