package de.melledor.spo.hunting.voting.dagger.modules;

import dagger.internal.Factory;

public final class VotingModule_ProvideViewModelFactory implements Factory {
  /**
   * get() never returns: throwing null raises a NullPointerException.
   */
  @Override
  public final Object get() {
    throw null;
  }
}
