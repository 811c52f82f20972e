/*
 * Dagger factory for CPShanghaiZeroingProfileViewModel, built from six providers: the
 * zeroing-profiles root view model, the Shanghai overview root view model, global settings, a
 * ZeroingProfileDeviation from the fragments package, the concrete AnalyticsProvider and the
 * Shanghai tracking cache provider. They are kept unresolved until get(), which resolves each once
 * per call and constructs a new view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.ZeroingProfileDeviation;
import de.melledor.spo.hunting.connectivity.providers.shanghai.CPShanghaiTrackingCacheProvider;
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiRootViewModel;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;

import javax.inject.Provider;

public final class CPShanghaiZeroingProfileViewModel_Factory implements Factory<CPShanghaiZeroingProfileViewModel> {
  /**
   * The view model depends on two roots, this zeroing-profiles root and the overview root below,
   * so a caller must supply a provider for each.
   */
  public final Provider<CPShanghaiZeroingProfilesRootViewModel> rootProvider;

  public final Provider<CPOverviewShanghaiRootViewModel> overviewRootProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public final Provider<ZeroingProfileDeviation> deviationProvider;

  public final Provider<AnalyticsProvider> analyticsProviderProvider;

  public final Provider<CPShanghaiTrackingCacheProvider> trackingCacheProvider;

  public CPShanghaiZeroingProfileViewModel_Factory(
      Provider<CPShanghaiZeroingProfilesRootViewModel> rootProvider,
      Provider<CPOverviewShanghaiRootViewModel> overviewRootProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ZeroingProfileDeviation> deviationProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider,
      Provider<CPShanghaiTrackingCacheProvider> trackingCacheProvider) {
    this.rootProvider = rootProvider;
    this.overviewRootProvider = overviewRootProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.deviationProvider = deviationProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.trackingCacheProvider = trackingCacheProvider;
  }

  /**
   * Parameters are passed by position. The two root providers have different types, so mixing them
   * up would fail to compile rather than wire the wrong root.
   */
  @Override
  public CPShanghaiZeroingProfileViewModel get() {
    return new CPShanghaiZeroingProfileViewModel(
        rootProvider.get(),
        overviewRootProvider.get(),
        globalSettingsProvider.get(),
        deviationProvider.get(),
        analyticsProviderProvider.get(),
        trackingCacheProvider.get());
  }
}
