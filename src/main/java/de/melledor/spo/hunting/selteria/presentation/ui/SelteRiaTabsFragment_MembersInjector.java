package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class SelteRiaTabsFragment_MembersInjector implements MembersInjector<SelteRiaTabsFragment> {
  @Override
  public void injectMembers(SelteRiaTabsFragment instance) {
    throw new RuntimeException();
  }
}
