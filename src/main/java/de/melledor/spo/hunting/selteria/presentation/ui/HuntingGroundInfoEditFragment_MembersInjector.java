package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class HuntingGroundInfoEditFragment_MembersInjector implements MembersInjector<HuntingGroundInfoEditFragment> {
  @Override
  public void injectMembers(HuntingGroundInfoEditFragment instance) {
    throw new RuntimeException();
  }
}
