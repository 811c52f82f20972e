package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class HuntingGroundMapEditAreaFragment_MembersInjector implements MembersInjector<HuntingGroundMapEditAreaFragment> {
  @Override
  public void injectMembers(HuntingGroundMapEditAreaFragment instance) {
    throw new RuntimeException();
  }
}
