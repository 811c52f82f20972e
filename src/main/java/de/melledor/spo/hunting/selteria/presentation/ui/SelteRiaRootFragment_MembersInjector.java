package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class SelteRiaRootFragment_MembersInjector implements MembersInjector<SelteRiaRootFragment> {
  @Override
  public void injectMembers(SelteRiaRootFragment instance) {
    throw new RuntimeException();
  }
}
