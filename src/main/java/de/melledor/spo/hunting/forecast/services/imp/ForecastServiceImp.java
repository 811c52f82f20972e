package de.melledor.spo.hunting.forecast.services.imp;

import com.google.android.gms.maps.model.LatLng;

import de.melledor.spo.hunting.ballistic.fragments.details.TaggedDoneCallback;
import de.melledor.spo.hunting.dashboard.models.DashboardApiModel;
import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.data.promise.DeferredRecover;
import de.melledor.spo.hunting.forecast.factories.LocationInfoModelFactory;
import de.melledor.spo.hunting.forecast.infomodels.LocationInfoModel;
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel;
import de.melledor.spo.hunting.forecast.services.IForecastService;
import de.melledor.spo.hunting.shared.api.services.ApiDashboardService;
import de.melledor.spo.hunting.shared.api.services.ApiLocationService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDashboardService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IForecastSettings;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IDashboardCache;
import de.melledor.spo.hunting.shared.data.cache.interfaces.ILocationCache;
import de.melledor.spo.hunting.shared.helpers.settings.SettingsHelper;
import de.melledor.spo.hunting.shared.providers.settings.ForecastSettings;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import java.util.ArrayList;
import java.util.List;

import org.jdeferred.DoneCallback;
import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;

import retrofit2.Response;

/**
 * Implements the forecast location service on top of the dashboard and location APIs and two
 * caches. loadLocations asks the dashboard cache's buffer for data and passes
 * fetchForecastForCurrentLocation as the loader. That loader requests the dashboard for the
 * device's last known position and, on a normal response, replaces the location cache with the
 * returned locations. The resulting dashboard is sorted by the forecast settings and converted to
 * LocationInfoModels. deleteLocation removes a location through the API and then from the location
 * cache; addLocation creates one through the API.
 */
public class ForecastServiceImp implements IForecastService {

    /**
     * The fields are public so that helper callbacks such as LocationRefreshCallback can reach the
     * service's caches and APIs.
     */
    public final IApiDashboardService dashboardApi;
    public final IApiLocationService locationApi;

    public final ILocationProvider locationProvider;
    public final IDashboardCache dashboardCache;
    public final ILocationCache locationCache;
    public final IForecastSettings forecastSettings;

    /**
     * The constructor accepts concrete types but stores them as their interfaces, so the rest of
     * the class depends only on the interfaces.
     */
    public ForecastServiceImp(LocationProvider locationProvider, ApiDashboardService dashboardApi, IDashboardCache dashboardCache,
                              ILocationCache locationCache, ForecastSettings forecastSettings, ApiLocationService locationApi) {
        this.locationProvider = locationProvider;
        this.dashboardApi = dashboardApi;
        this.dashboardCache = dashboardCache;
        this.locationCache = locationCache;
        this.forecastSettings = forecastSettings;
        this.locationApi = locationApi;
    }

    @Override
    public final DeferredRecover deleteLocation(long id) {
        ForecastServiceImp imp = this;
        return new DeferredRecover(
                locationApi.deleteLocation(id).then(new LocationRefreshCallback(imp, id)),
                new ForecastServiceCallback(0, id, imp)
        );
    }

    @Override
    public final Promise<LocationApiModel, Throwable, Integer> addLocation(NewLocationApiModel location) {
        // A TaggedDoneCallback tagged 7 is attached as a done listener. jdeferred's then with a
        // DoneCallback returns the same promise, so callers receive the API's own result.
        return locationApi.createLocation(location).then((DoneCallback) new TaggedDoneCallback(7, this));
    }

    @Override
    public final Promise<List<LocationInfoModel>, Throwable, Integer> loadLocations() {
        // The buffer supplies the DashboardApiModel, and fetchForecastForCurrentLocation, bound to
        // this service, acts as its loader.
        return dashboardCache.getBuffer().fetch(false, () -> fetchForecastForCurrentLocation(this))
                .then((DoneFilter<DashboardApiModel, List<LocationInfoModel>>) dashboard -> {
                    // The locations in the order the forecast settings give, each made a view model.
                    List<LocationInfoModel> result = new ArrayList<>();
                    // A null dashboard resolves to an empty list rather than a failure.
                    if (dashboard == null) return result;
                    // The return value is ignored; the loop below reads dashboard.locations after
                    // the call. After a 203 response that list is empty, so the result is empty
                    // too.
                    SettingsHelper.INSTANCE.sortLocations(dashboard.locations, forecastSettings.getForecastSettings());
                    for (LocationApiModel location : dashboard.locations) {
                        result.add(LocationInfoModelFactory.create(location));
                    }
                    return result;
                });
    }

    /**
     * This method is static and takes the service explicitly so it can be handed to the buffer as
     * a lambda. It uses the provider's last known position.
     */
    public static Promise fetchForecastForCurrentLocation(ForecastServiceImp imp) {
        LatLng lng = imp.locationProvider.getLastLocation();
        return imp.dashboardApi.fetchDashboard(lng)
                .then(new DoneFilter() {
                    @Override
                    public final Object filterDone(Object p0) {
                        // The raw Retrofit Response is unwrapped here so the HTTP status can be
                        // checked alongside the body.
                        Response response = (Response)p0;
                        DashboardApiModel dashboard = (DashboardApiModel)response.body();

                        // Retrofit returns a null body for error statuses. In that case the cache
                        // is not touched and the promise resolves with null.
                        if (dashboard != null) {
                            // 203: the response carries no usable locations
                            if (response.raw().code() == 203) {
                                // The cache is left untouched, so the locations stored earlier
                                // survive.
                                dashboard.locations = new ArrayList();
                            } else {
                                // Clearing before storeAll drops locations from earlier responses
                                // instead of merging them with the new ones.
                                imp.locationCache.clear();
                                imp.locationCache.storeAll(dashboard.locations);
                            }
                        }

                        return dashboard;
                    }

                });
    }
}
