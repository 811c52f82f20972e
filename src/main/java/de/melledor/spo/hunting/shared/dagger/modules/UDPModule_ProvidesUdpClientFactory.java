/*
 * Hands out a new UdpClient on every get() with no inputs, so each caller gets its own client; the
 * module is only null-checked.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.api.udp.UdpClient;

public final class UDPModule_ProvidesUdpClientFactory implements Factory {
  public final UDPModule module;

  public UDPModule_ProvidesUdpClientFactory(UDPModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    module.getClass();
    return new UdpClient();
  }
}
