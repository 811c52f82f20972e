/*
 * Builds a HuntingGroundMapEditAreaViewModel from eleven provider-held dependencies. These cover
 * location and azimuth input, the shared area editor, the SelteRia service, a points-including
 * checker factory, a hunting-ground recreator, settings, analytics, and the area and
 * hunting-ground-info hub services. The constructor only stores the providers. Each get() resolves
 * all eleven and constructs a new view model, so the factory itself caches nothing.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels;

import com.patloew.rxlocation.RxLocation;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IAreaHubService;
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService;
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService;
import de.melledor.spo.hunting.selteria.presentation.helpers.AzimuthProvider;
import de.melledor.spo.hunting.selteria.presentation.helpers.EditHuntingGroundRecreator;
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundAreaEditorViewModel;
import de.melledor.spo.hunting.selteria.presentation.helpers.algorithms.pointcohesion.HuntingGroundPointsIncludingCheckerFactory;
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider;
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import javax.inject.Provider;

public final class HuntingGroundMapEditAreaViewModel_Factory implements Factory {
  /**
   * The first four providers match the create-area factory's first four in type and order:
   * azimuth, RxLocation, area editor and location provider.
   */
  public final Provider<AzimuthProvider> azimuthProviderProvider;

  public final Provider<RxLocation> rxLocationProvider;

  public final Provider<HuntingGroundAreaEditorViewModel> areaEditorViewModelProvider;

  public final Provider<LocationProvider> locationProviderProvider;

  public final Provider<ISelteRiaService> selteRiaServiceProvider;

  /**
   * The view model receives the factory object itself, not a checker built from it.
   */
  public final Provider<HuntingGroundPointsIncludingCheckerFactory> pointsCohesionCheckerFactoryProvider;

  public final Provider<EditHuntingGroundRecreator> editHuntingGroundRecreatorProvider;

  public final Provider<GlobalSettings> globalSettingsProvider;

  public final Provider<AnalyticsProvider> analyticsProviderProvider;

  /**
   * The two hub-service providers are typed by interfaces, while settings and analytics use the
   * concrete GlobalSettings and AnalyticsProvider classes.
   */
  public final Provider<IAreaHubService> areaHubServiceProvider;

  public final Provider<IHuntingGroundInfoHubService> groundHubServiceProvider;

  /**
   * get() passes the resolved values to the view model constructor in this same parameter order,
   * so the wiring can be checked side by side.
   */
  public HuntingGroundMapEditAreaViewModel_Factory(
      Provider<AzimuthProvider> azimuthProviderProvider,
      Provider<RxLocation> rxLocationProvider,
      Provider<HuntingGroundAreaEditorViewModel> areaEditorViewModelProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<ISelteRiaService> selteRiaServiceProvider,
      Provider<HuntingGroundPointsIncludingCheckerFactory> pointsCohesionCheckerFactoryProvider,
      Provider<EditHuntingGroundRecreator> editHuntingGroundRecreatorProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<AnalyticsProvider> analyticsProviderProvider,
      Provider<IAreaHubService> areaHubServiceProvider,
      Provider<IHuntingGroundInfoHubService> groundHubServiceProvider) {
    this.azimuthProviderProvider = azimuthProviderProvider;
    this.rxLocationProvider = rxLocationProvider;
    this.areaEditorViewModelProvider = areaEditorViewModelProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.selteRiaServiceProvider = selteRiaServiceProvider;
    this.pointsCohesionCheckerFactoryProvider = pointsCohesionCheckerFactoryProvider;
    this.editHuntingGroundRecreatorProvider = editHuntingGroundRecreatorProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
    this.areaHubServiceProvider = areaHubServiceProvider;
    this.groundHubServiceProvider = groundHubServiceProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the eleven get() calls run in field order and end
    // with the two hub services. An exception from any provider aborts construction and nothing is
    // returned. Each successful call produces a separate view model instance.
    return new HuntingGroundMapEditAreaViewModel(
        azimuthProviderProvider.get(),
        rxLocationProvider.get(),
        areaEditorViewModelProvider.get(),
        locationProviderProvider.get(),
        selteRiaServiceProvider.get(),
        pointsCohesionCheckerFactoryProvider.get(),
        editHuntingGroundRecreatorProvider.get(),
        globalSettingsProvider.get(),
        analyticsProviderProvider.get(),
        areaHubServiceProvider.get(),
        groundHubServiceProvider.get());
  }
}
