/*
 * Holds the state and commands of the new-location screen, which views bind to and which
 * NewLocationActionHandler reads and writes. The constructor creates one handler per relay
 * command, telling them apart by index. It also creates a single autocomplete session token for
 * every search and place fetch of this instance. The constructor does not set placesClient, so it
 * must be assigned before the search or select commands run.
 */
package de.melledor.spo.hunting.forecast.viewmodels;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel;
import de.melledor.spo.hunting.command.relay.RelayCommand;
import de.melledor.spo.hunting.command.rx.RxCommand;
import de.melledor.spo.hunting.dashboard.models.LocationApiModel;
import de.melledor.spo.hunting.forecast.models.LocationSearchModel;
import de.melledor.spo.hunting.forecast.services.IForecastService;
import de.melledor.spo.hunting.forecast.services.imp.ForecastServiceImp;
import de.melledor.spo.hunting.shared.api.services.ApiLocationService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiLocationService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;
import de.melledor.spo.hunting.shared.services.LocationProvider;

import javax.inject.Inject;

public class NewLocationViewModel {

    /**
     * AutocompleteResultListener refills this list after each successful search.
     */
    public final ObservableArrayList<LocationSearchModel> locationResults = new ObservableArrayList<>();
    /**
     * Starts true. A failed search sets it to false, and the next successful search sets it back
     * to true.
     */
    public final ObservableBoolean searchReady = new ObservableBoolean(true);
    public RelayCommand<String, Void> searchCommand;
    public RelayCommand<LocationSearchModel, LocationSearchModel> selectCommand;
    public RelayCommand<LocationSearchModel, LocationApiModel> createCommand;
    public RelayCommand<Void, BallisticWeatherModel> currentLocationCommand;
    /**
     * Unlike the relay commands, this one skips the handler and looks up the API location for the
     * model's latLng directly.
     */
    public RxCommand<LocationSearchModel, LocationApiModel> lookupCommand;
    /**
     * Filled by the current-location command. While it is non-null, it is offered as the first
     * search result.
     */
    public BallisticWeatherModel currentWeather = null;
    public final IForecastService forecastService;
    public final ILocationProvider locationProvider;
    public final IApiLocationService apiLocationService;
    public PlacesClient placesClient;
    public final AutocompleteSessionToken sessionToken;
    /**
     * Idle lets selectCommand start a selection. Saving makes further selections fail until
     * resetState runs.
     */
    public State state = State.Idle;

    @Inject
    public NewLocationViewModel(LocationProvider locationProvider,
                                ApiLocationService apiLocationService,
                                ForecastServiceImp forecastService) {
        this.forecastService = forecastService;
        this.locationProvider = locationProvider;
        this.apiLocationService = apiLocationService;
        // One token lasts for the life of this view model and is shared by every autocomplete
        // request and place fetch.
        sessionToken = AutocompleteSessionToken.newInstance();

        this.searchCommand = new RelayCommand<>(new NewLocationActionHandler(this,0));
        this.selectCommand = new RelayCommand<>(new NewLocationActionHandler(this,1));
        this.createCommand = new RelayCommand<>(new NewLocationActionHandler(this,2));
        this.currentLocationCommand = new RelayCommand<>(new NewLocationActionHandler(this,3));
        this.lookupCommand = new RxCommand<>((io.reactivex.functions.Function<LocationSearchModel, Object>) model -> apiLocationService.getLocationByCoordinates(model.latLng));

    }

    public static void resetState(NewLocationViewModel model) {
        model.state = State.Idle;
    }

    public enum State {
        Idle,
        Saving
    }

}
