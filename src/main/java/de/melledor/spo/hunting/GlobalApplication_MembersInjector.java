package de.melledor.spo.hunting;

import dagger.MembersInjector;

public final class GlobalApplication_MembersInjector implements MembersInjector<GlobalApplication> {
  /**
   * Injects nothing; GlobalApplication gets no fields from this injector.
   */
  @Override
  public void injectMembers(GlobalApplication instance) {
  }
}
