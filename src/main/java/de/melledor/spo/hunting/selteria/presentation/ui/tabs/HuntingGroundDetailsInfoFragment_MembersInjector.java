package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundDetailsInfoFragment_MembersInjector implements MembersInjector<HuntingGroundDetailsInfoFragment> {
  @Override
  public void injectMembers(HuntingGroundDetailsInfoFragment instance) {
  }
}
