/*
 * Supplies a new TCPResponseMapper on each get(). It needs no dependencies beyond the module,
 * which is only checked for null.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.api.tcp.mappers.TCPResponseMapper;

public final class TCPModule_ProvideTCPResponseMapperFactory implements Factory {
  public final TCPModule module;

  public TCPModule_ProvideTCPResponseMapperFactory(TCPModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    module.getClass();
    return new TCPResponseMapper();
  }
}
