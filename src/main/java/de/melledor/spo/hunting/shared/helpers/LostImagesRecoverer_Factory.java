/*
 * Dagger factory that returns a new LostImagesRecoverer on every get() call.
 */
package de.melledor.spo.hunting.shared.helpers;

import dagger.internal.Factory;

public final class LostImagesRecoverer_Factory implements Factory<LostImagesRecoverer> {
  @Override
  public LostImagesRecoverer get() {
    return new LostImagesRecoverer();
  }
}
