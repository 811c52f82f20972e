package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class HuntingGroundMapFilterFragment_MembersInjector implements MembersInjector<HuntingGroundMapFilterFragment> {
  @Override
  public void injectMembers(HuntingGroundMapFilterFragment instance) {
    throw new RuntimeException();
  }
}
