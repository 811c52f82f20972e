/*
 * Dagger factory that returns a new BallisticShotPicturesViewModel, which takes no dependencies,
 * on every get call.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations;

import dagger.internal.Factory;

public final class BallisticShotPicturesViewModel_Factory implements Factory<BallisticShotPicturesViewModel> {
  static {
    new BallisticShotPicturesViewModel_Factory();
  }

  @Override
  public final BallisticShotPicturesViewModel get() {
    return new BallisticShotPicturesViewModel();
  }
}
