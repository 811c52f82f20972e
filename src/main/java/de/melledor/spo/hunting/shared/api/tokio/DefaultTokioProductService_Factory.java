/*
 * Dagger-style factory that assembles a DefaultTokioProductService from five injected
 * dependencies: a Context, a command builder, a firmware provider, Tokio preferences and a TCP
 * client. Each dependency comes from its own Provider, stored at construction.
 */
package de.melledor.spo.hunting.shared.api.tokio;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.preferences.ITokioPreferences;
import de.melledor.spo.hunting.shared.api.tcp.DefaultTcpClient;
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider;

import javax.inject.Provider;

public final class DefaultTokioProductService_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public final Provider<ICPTokioCommandBuilder> commandBuilderProvider;

    public final Provider<TokioFirmwareProvider> tokioFirmwareProviderProvider;

    public final Provider<ITokioPreferences> tokioPreferencesProvider;

    public final Provider<DefaultTcpClient> tcpClientProvider;

    public DefaultTokioProductService_Factory(
            Provider<Context> contextProvider,
            Provider<ICPTokioCommandBuilder> commandBuilderProvider,
            Provider<TokioFirmwareProvider> tokioFirmwareProviderProvider,
            Provider<ITokioPreferences> tokioPreferencesProvider,
            Provider<DefaultTcpClient> tcpClientProvider) {
        this.contextProvider = contextProvider;
        this.commandBuilderProvider = commandBuilderProvider;
        this.tokioFirmwareProviderProvider = tokioFirmwareProviderProvider;
        this.tokioPreferencesProvider = tokioPreferencesProvider;
        this.tcpClientProvider = tcpClientProvider;
    }

    @Override
    public final Object get() {
        // Each provider is queried once per call, in the constructor's argument order, and the
        // results are passed straight through. Each call therefore returns a new service, although
        // the dependencies it receives may be shared if their providers are scoped. The result is
        // typed as Object, so callers must cast it.
        return new DefaultTokioProductService(
                contextProvider.get(),
                commandBuilderProvider.get(),
                tokioFirmwareProviderProvider.get(),
                tokioPreferencesProvider.get(),
                tcpClientProvider.get());
    }
}
