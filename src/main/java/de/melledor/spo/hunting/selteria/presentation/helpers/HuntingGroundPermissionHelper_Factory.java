/*
 * The single INSTANCE holds no state and can be reused, while each get() returns a separate new
 * HuntingGroundPermissionHelper.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers;

import dagger.internal.Factory;

public final class HuntingGroundPermissionHelper_Factory implements Factory<HuntingGroundPermissionHelper> {
  public static final HuntingGroundPermissionHelper_Factory INSTANCE = new HuntingGroundPermissionHelper_Factory();

  @Override
  public final HuntingGroundPermissionHelper get() {
    return new HuntingGroundPermissionHelper();
  }
}
