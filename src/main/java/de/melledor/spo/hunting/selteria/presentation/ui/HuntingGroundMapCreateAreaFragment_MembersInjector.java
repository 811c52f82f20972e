package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class HuntingGroundMapCreateAreaFragment_MembersInjector implements MembersInjector<HuntingGroundMapCreateAreaFragment> {
  @Override
  public void injectMembers(HuntingGroundMapCreateAreaFragment instance) {
    throw new RuntimeException();
  }
}
