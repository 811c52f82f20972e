/*
 * Supplies a new CPShanghaiCommandBuilder, typed as its ICPShanghaiCommandBuilder interface, on
 * every get(). The shared INSTANCE holds no state.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai;

import dagger.internal.Factory;

public final class CPShanghaiCommandBuilder_Factory implements Factory<ICPShanghaiCommandBuilder> {
  public static final CPShanghaiCommandBuilder_Factory INSTANCE = new CPShanghaiCommandBuilder_Factory();

  @Override
  public final ICPShanghaiCommandBuilder get() {
    return new CPShanghaiCommandBuilder();
  }
}
