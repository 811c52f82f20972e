/*
 * MembersInjector for ShanghaiFirmwareProvider whose injectMembers does nothing, so injection
 * leaves the instance unchanged.
 */
package de.melledor.spo.hunting.shared.data.database.providers;

import dagger.MembersInjector;

public final class ShanghaiFirmwareProvider_MembersInjector implements MembersInjector<ShanghaiFirmwareProvider> {

  @Override
  public void injectMembers(ShanghaiFirmwareProvider instance) {
  }
}
