/*
 * Dagger-style factory whose get() returns a new CPTokioCommandBuilder on each call, typed only as
 * Object.
 */
package de.melledor.spo.hunting.shared.api.tokio;

import dagger.internal.Factory;

public final class CPTokioCommandBuilder_Factory implements Factory {
    static {
        new CPTokioCommandBuilder_Factory();
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new CPTokioCommandBuilder();
    }
}
