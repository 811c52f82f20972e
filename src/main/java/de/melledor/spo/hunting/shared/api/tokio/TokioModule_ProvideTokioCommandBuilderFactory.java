/*
 * Factory that holds a TokioModule and returns a new CPTokioCommandBuilder from each get() call,
 * typed as Object.
 */
package de.melledor.spo.hunting.shared.api.tokio;

import dagger.internal.Factory;

public final class TokioModule_ProvideTokioCommandBuilderFactory implements Factory {
    public final TokioModule module;

    public TokioModule_ProvideTokioCommandBuilderFactory(TokioModule tokioModule) {
        this.module = tokioModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new CPTokioCommandBuilder();
    }
}
