/*
 * Dagger factory that builds a new UserService on each get, using the user provider it is given.
 */
package de.melledor.spo.hunting.shared.services;

import dagger.internal.Factory;

import de.melledor.spo.hunting.domain.providers.IUserProvider;

import javax.inject.Provider;

public final class UserService_Factory implements Factory {
    public final Provider<IUserProvider> userProviderProvider;

    public UserService_Factory(Provider<IUserProvider> userProviderProvider) {
        this.userProviderProvider = userProviderProvider;
    }

    @Override
    public final Object get() {
        // The raw Factory type makes get return Object, so callers must cast the result.
        return new UserService(userProviderProvider.get());
    }
}
