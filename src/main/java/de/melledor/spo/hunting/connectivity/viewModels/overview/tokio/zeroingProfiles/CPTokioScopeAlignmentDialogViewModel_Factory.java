/*
 * Creates CPTokioScopeAlignmentDialogViewModel objects for Dagger. On each get() call it resolves
 * a zeroing-profiles root view model provider and a data repository provider.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository;

import javax.inject.Provider;

public final class CPTokioScopeAlignmentDialogViewModel_Factory implements Factory {
    public final Provider<CPTokioZeroingProfilesRootViewModel> rootProvider;

    public final Provider<DefaultCPTokioDataRepository> repositoryProvider;

    public CPTokioScopeAlignmentDialogViewModel_Factory(
            Provider<CPTokioZeroingProfilesRootViewModel> rootProvider,
            Provider<DefaultCPTokioDataRepository> repositoryProvider) {
        this.rootProvider = rootProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // Every call returns a new dialog view model, typed as Object because the raw Factory
        // interface is implemented.
        return new CPTokioScopeAlignmentDialogViewModel(
                rootProvider.get(),
                repositoryProvider.get());
    }
}
