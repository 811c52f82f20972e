package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.livestream;

import dagger.internal.Factory;

/**
 * Holds no providers, so get() takes nothing from the dependency graph.
 */
public final class CPSingapurLivestreamDemoViewModel_Factory implements Factory<CPSingapurLivestreamDemoViewModel> {
  @Override
  public CPSingapurLivestreamDemoViewModel get() {
    throw null;
  }
}
