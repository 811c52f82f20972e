package de.melledor.spo.hunting.shared.api.tokio;

import dagger.internal.Factory;

public final class DefaultTokioProductService_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        // throw null raises a NullPointerException, so get() never returns an instance.
        throw null;
    }
}
