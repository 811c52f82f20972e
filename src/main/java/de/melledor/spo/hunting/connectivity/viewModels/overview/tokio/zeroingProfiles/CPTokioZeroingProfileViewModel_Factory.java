/*
 * Assembles a CPTokioZeroingProfileViewModel from five providers. It links the view model to both
 * the zeroing-profiles root view model and the Tokio overview root view model, and also passes
 * global settings, a deviation object and the data repository. The providers are stored at
 * construction and queried only inside get(), so nothing is built until a view model is requested.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.TokioZeroingProfileDeviation;
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class CPTokioZeroingProfileViewModel_Factory implements Factory {
    public final Provider<CPTokioZeroingProfilesRootViewModel> rootProvider;

    public final Provider<CPOverviewTokioRootViewModel> overviewRootProvider;

    public final Provider<GlobalSettings> globalSettingsProvider;

    /**
     * The deviation type comes from the fragments package, so this factory depends on a UI-layer
     * class as well as on view model and repository types.
     */
    public final Provider<TokioZeroingProfileDeviation> deviationProvider;

    public final Provider<DefaultCPTokioDataRepository> dataRepositoryProvider;

    public CPTokioZeroingProfileViewModel_Factory(
            Provider<CPTokioZeroingProfilesRootViewModel> rootProvider,
            Provider<CPOverviewTokioRootViewModel> overviewRootProvider,
            Provider<GlobalSettings> globalSettingsProvider,
            Provider<TokioZeroingProfileDeviation> deviationProvider,
            Provider<DefaultCPTokioDataRepository> dataRepositoryProvider) {
        this.rootProvider = rootProvider;
        this.overviewRootProvider = overviewRootProvider;
        this.globalSettingsProvider = globalSettingsProvider;
        this.deviationProvider = deviationProvider;
        this.dataRepositoryProvider = dataRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the order in which the providers were given to this factory's
        // constructor. Each call resolves all five providers and builds one new view model.
        return new CPTokioZeroingProfileViewModel(
                rootProvider.get(),
                overviewRootProvider.get(),
                globalSettingsProvider.get(),
                deviationProvider.get(),
                dataRepositoryProvider.get());
    }
}
