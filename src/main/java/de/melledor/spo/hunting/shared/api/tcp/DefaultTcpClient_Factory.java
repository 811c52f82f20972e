/*
 * Dagger factory that builds a new DefaultTcpClient on every get() call, while create() always
 * returns the one shared factory instance.
 */
package de.melledor.spo.hunting.shared.api.tcp;

import dagger.internal.Factory;

public final class DefaultTcpClient_Factory implements Factory<DefaultTcpClient> {
  private static final DefaultTcpClient_Factory INSTANCE = new DefaultTcpClient_Factory();

  public static DefaultTcpClient_Factory create() {
    return INSTANCE;
  }

  public static DefaultTcpClient newInstance() {
    return new DefaultTcpClient();
  }

  @Override
  public DefaultTcpClient get() {
    return newInstance();
  }
}
