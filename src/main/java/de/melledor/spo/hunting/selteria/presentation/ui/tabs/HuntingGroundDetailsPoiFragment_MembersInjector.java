package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class HuntingGroundDetailsPoiFragment_MembersInjector implements MembersInjector<HuntingGroundDetailsPoiFragment> {
  @Override
  public void injectMembers(HuntingGroundDetailsPoiFragment instance) {
  }
}
