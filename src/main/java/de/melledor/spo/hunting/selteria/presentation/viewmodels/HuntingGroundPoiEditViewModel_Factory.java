/*
 * Creates a HuntingGroundPoiEditViewModel from five dependencies, each held as a Dagger provider:
 * the SelteRia service, diary service, string provider, POI hub service and network helper. The
 * constructor stores the providers untouched. get() resolves all five and returns a new view model
 * on every call.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.diary.services.DiaryService;
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IPoiHubService;
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService;
import de.melledor.spo.hunting.shared.common.AndroidStringProvider;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;

import javax.inject.Provider;

public final class HuntingGroundPoiEditViewModel_Factory implements Factory {
  public final Provider<ISelteRiaService> selteRiaServiceProvider;

  /**
   * Requests the concrete DiaryService class rather than an interface, unlike the SelteRia and POI
   * hub services.
   */
  public final Provider<DiaryService> diaryServiceProvider;

  public final Provider<AndroidStringProvider> stringProviderProvider;

  public final Provider<IPoiHubService> poiHubServiceProvider;

  public final Provider<NetworkHelper> networkHelperProvider;

  public HuntingGroundPoiEditViewModel_Factory(
      Provider<ISelteRiaService> selteRiaServiceProvider,
      Provider<DiaryService> diaryServiceProvider,
      Provider<AndroidStringProvider> stringProviderProvider,
      Provider<IPoiHubService> poiHubServiceProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.selteRiaServiceProvider = selteRiaServiceProvider;
    this.diaryServiceProvider = diaryServiceProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.poiHubServiceProvider = poiHubServiceProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public final Object get() {
    // Providers are called left to right in argument order. Any exception stops construction
    // before the view model exists.
    return new HuntingGroundPoiEditViewModel(
        selteRiaServiceProvider.get(),
        diaryServiceProvider.get(),
        stringProviderProvider.get(),
        poiHubServiceProvider.get(),
        networkHelperProvider.get());
  }
}
