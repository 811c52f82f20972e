/*
 * Wraps an Apache Commons Net FTPClient into the app's FtpClient together with a socket factory.
 * Each get() pulls both dependencies from their providers and returns a new wrapper typed as
 * Object.
 */
package de.melledor.spo.hunting.shared.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.helpers.ftp.FtpClient;
import de.melledor.spo.hunting.shared.providers.interfaces.ISocketFactoryProvider;

import javax.inject.Provider;

import org.apache.commons.net.ftp.FTPClient;

public final class DataModule_ProvidesFtpClientFactory implements Factory {
  public final DataModule module;

  public final Provider<FTPClient> ftpClientProvider;

  public final Provider<ISocketFactoryProvider> socketFactoryProvider;

  public DataModule_ProvidesFtpClientFactory(DataModule module,
      Provider<FTPClient> ftpClientProvider,
      Provider<ISocketFactoryProvider> socketFactoryProvider) {
    this.module = module;
    this.ftpClientProvider = ftpClientProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public final Object get() {
    FTPClient ftpClient = ftpClientProvider.get();
    ISocketFactoryProvider socketFactory = socketFactoryProvider.get();
    // Only the socket factory extracted from the provider is passed on. The ISocketFactoryProvider
    // itself is not retained, so the wrapper keeps whatever factory it returned at construction
    // time.
    return new FtpClient(ftpClient, socketFactory.getSocketFactory());
  }
}
