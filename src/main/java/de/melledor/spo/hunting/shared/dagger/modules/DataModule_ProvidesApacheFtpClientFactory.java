/*
 * Returns a new, unconnected Apache Commons FTPClient on every get(), so callers never share one
 * client's connection state.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import org.apache.commons.net.ftp.FTPClient;

public final class DataModule_ProvidesApacheFtpClientFactory implements Factory {
  public final DataModule module;

  public DataModule_ProvidesApacheFtpClientFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new FTPClient();
  }
}
