/*
 * Builds a new ShotPlacementSearchViewModel on each get call with the ShotPlacementService the
 * provider returns at that time.
 */
package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.diary.services.ShotPlacementService;

import javax.inject.Provider;

public final class ShotPlacementSearchViewModel_Factory implements Factory {
  /**
   * Stored once by the constructor and never replaced, since it is final.
   */
  public final Provider<ShotPlacementService> shotPlacementServiceProvider;

  public ShotPlacementSearchViewModel_Factory(
      Provider<ShotPlacementService> shotPlacementServiceProvider) {
    this.shotPlacementServiceProvider = shotPlacementServiceProvider;
  }

  @Override
  public Object get() {
    // The return type is Object, so callers must cast the result.
    return new ShotPlacementSearchViewModel(shotPlacementServiceProvider.get());
  }
}
