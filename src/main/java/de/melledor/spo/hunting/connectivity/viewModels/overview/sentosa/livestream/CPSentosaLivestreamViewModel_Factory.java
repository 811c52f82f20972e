package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSentosaLivestreamViewModel_Factory implements Factory<CPSentosaLivestreamViewModel> {
  @Override
  public CPSentosaLivestreamViewModel get() {
    throw null;
  }
}
