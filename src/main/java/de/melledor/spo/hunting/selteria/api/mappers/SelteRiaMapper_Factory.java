/*
 * Stateless Dagger factory, shared through INSTANCE, that returns a new SelteRiaMapper on every
 * get.
 */
package de.melledor.spo.hunting.selteria.api.mappers;

import dagger.internal.Factory;

public final class SelteRiaMapper_Factory implements Factory<SelteRiaMapper> {
  public static final SelteRiaMapper_Factory INSTANCE = new SelteRiaMapper_Factory();

  @Override
  public SelteRiaMapper get() {
    return new SelteRiaMapper();
  }
}
