/*
 * Dagger factory for BallisticProfileSearchViewModel; each get call constructs a new view model
 * from the BallisticService its provider supplies at that moment.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.services.BallisticService;

import javax.inject.Provider;

public final class BallisticProfileSearchViewModel_Factory implements Factory {
    public final Provider<BallisticService> serviceProvider;

    public BallisticProfileSearchViewModel_Factory(Provider<BallisticService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // The return type is Object because Factory is implemented without a type argument.
        return new BallisticProfileSearchViewModel(serviceProvider.get());
    }
}
