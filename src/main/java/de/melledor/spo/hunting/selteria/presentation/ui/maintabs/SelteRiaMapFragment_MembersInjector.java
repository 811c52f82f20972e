package de.melledor.spo.hunting.selteria.presentation.ui.maintabs;

import dagger.MembersInjector;

/**
 * Leaves the fragment unchanged, because this injector sets no fields.
 */
public final class SelteRiaMapFragment_MembersInjector implements MembersInjector<SelteRiaMapFragment> {
  @Override
  public void injectMembers(SelteRiaMapFragment instance) {
  }
}
