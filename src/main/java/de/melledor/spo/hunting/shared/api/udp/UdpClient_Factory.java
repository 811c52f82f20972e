/*
 * Creates UdpClient objects: create always returns the one shared factory, yet each get call
 * constructs a new client with no arguments.
 */
package de.melledor.spo.hunting.shared.api.udp;

import dagger.internal.Factory;

public final class UdpClient_Factory implements Factory<UdpClient> {
  private static final UdpClient_Factory INSTANCE = new UdpClient_Factory();

  @Override
  public UdpClient get() {
    return newInstance();
  }

  public static UdpClient_Factory create() {
    return INSTANCE;
  }

  public static UdpClient newInstance() {
    return new UdpClient();
  }
}
