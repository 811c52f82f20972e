/*
 * Produces CPTokioZeroingProfilesRootViewModel instances for Dagger. Each one combines a Tokio
 * data repository, the Tokio overview root view model and an analytics provider, each fetched from
 * its provider when get() runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel;
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;

import javax.inject.Provider;

public final class CPTokioZeroingProfilesRootViewModel_Factory implements Factory {
    /**
     * This field is typed as the ICPTokioDataRepository interface, while the other zeroing-profile
     * factories ask for DefaultCPTokioDataRepository directly. The binding for the interface
     * therefore decides which repository is injected.
     */
    public final Provider<ICPTokioDataRepository> repositoryProvider;

    public final Provider<CPOverviewTokioRootViewModel> rootProvider;

    public final Provider<IAnalyticsProvider> analyticsProviderProvider;

    public CPTokioZeroingProfilesRootViewModel_Factory(
            Provider<ICPTokioDataRepository> repositoryProvider,
            Provider<CPOverviewTokioRootViewModel> rootProvider,
            Provider<IAnalyticsProvider> analyticsProviderProvider) {
        this.repositoryProvider = repositoryProvider;
        this.rootProvider = rootProvider;
        this.analyticsProviderProvider = analyticsProviderProvider;
    }

    @Override
    public final Object get() {
        // Builds a new root view model on every call, with the repository resolved first.
        return new CPTokioZeroingProfilesRootViewModel(
                repositoryProvider.get(),
                rootProvider.get(),
                analyticsProviderProvider.get());
    }
}
