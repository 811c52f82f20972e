/*
 * Injectable class whose only member is an empty constructor.
 */
package de.melledor.spo.hunting.shared.helpers;

import javax.inject.Inject;

public class LostImagesRecoverer {

  @Inject
  public LostImagesRecoverer() {

  }
}
