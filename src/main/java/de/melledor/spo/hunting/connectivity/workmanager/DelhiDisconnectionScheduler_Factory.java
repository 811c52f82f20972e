/*
 * Builds a DelhiDisconnectionScheduler for Dagger from an Android Context, taken from its provider
 * each time get() is called.
 */
package de.melledor.spo.hunting.connectivity.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelhiDisconnectionScheduler_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public DelhiDisconnectionScheduler_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new DelhiDisconnectionScheduler(contextProvider.get());
    }
}
