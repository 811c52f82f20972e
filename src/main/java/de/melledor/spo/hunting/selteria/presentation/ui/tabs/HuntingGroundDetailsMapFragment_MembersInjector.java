package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundDetailsMapFragment_MembersInjector implements MembersInjector<HuntingGroundDetailsMapFragment> {
  @Override
  public void injectMembers(HuntingGroundDetailsMapFragment instance) {
  }
}
