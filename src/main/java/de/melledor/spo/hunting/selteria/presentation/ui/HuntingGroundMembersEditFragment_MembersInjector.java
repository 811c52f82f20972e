package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class HuntingGroundMembersEditFragment_MembersInjector implements MembersInjector<HuntingGroundMembersEditFragment> {
  @Override
  public void injectMembers(HuntingGroundMembersEditFragment instance) {
    throw new RuntimeException();
  }
}
