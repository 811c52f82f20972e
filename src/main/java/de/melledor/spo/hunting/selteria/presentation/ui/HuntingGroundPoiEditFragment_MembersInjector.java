package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

public final class HuntingGroundPoiEditFragment_MembersInjector implements MembersInjector<HuntingGroundPoiEditFragment> {
  @Override
  public void injectMembers(HuntingGroundPoiEditFragment instance) {
    throw new RuntimeException();
  }
}
