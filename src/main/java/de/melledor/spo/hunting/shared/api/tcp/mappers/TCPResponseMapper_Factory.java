/*
 * Dagger factory that builds a new TCPResponseMapper on every get() call, while create() always
 * returns the one shared factory instance.
 */
package de.melledor.spo.hunting.shared.api.tcp.mappers;

import dagger.internal.Factory;

public final class TCPResponseMapper_Factory implements Factory<TCPResponseMapper> {
  private static final TCPResponseMapper_Factory INSTANCE = new TCPResponseMapper_Factory();

  public static TCPResponseMapper_Factory create() {
    return INSTANCE;
  }

  public static TCPResponseMapper newInstance() {
    return new TCPResponseMapper();
  }

  @Override
  public TCPResponseMapper get() {
    return newInstance();
  }
}
