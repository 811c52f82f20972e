/*
 * Dagger factory for BallisticAddPhotoViewModel. Each get call asks the three providers for a
 * profile view model, a ballistic service and an image provider, and passes them to the
 * constructor in that order. The providers are stored rather than resolved when the factory is
 * built, so dependencies are fetched again on every get.
 */
package de.melledor.spo.hunting.ballistic.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ballistic.services.BallisticService;
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel;
import de.melledor.spo.hunting.shared.providers.ImageProvider;

import javax.inject.Provider;

public final class BallisticAddPhotoViewModel_Factory implements Factory {
    public final Provider<BallisticProfileViewModel> rootProvider;

    public final Provider<BallisticService> ballisticServiceProvider;

    public final Provider<ImageProvider> imageProviderProvider;

    public BallisticAddPhotoViewModel_Factory(
            Provider<BallisticProfileViewModel> rootProvider,
            Provider<BallisticService> ballisticServiceProvider,
            Provider<ImageProvider> imageProviderProvider) {
        this.rootProvider = rootProvider;
        this.ballisticServiceProvider = ballisticServiceProvider;
        this.imageProviderProvider = imageProviderProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the constructor's parameter order: root, service, image
        // provider.
        return new BallisticAddPhotoViewModel(
                rootProvider.get(),
                ballisticServiceProvider.get(),
                imageProviderProvider.get());
    }
}
