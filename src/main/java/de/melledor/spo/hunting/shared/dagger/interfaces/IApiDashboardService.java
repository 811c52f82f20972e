/*
 * Asynchronous dashboard calls. Each returns a jdeferred promise that resolves with the Retrofit
 * response, rejects with a Throwable and reports progress as an Integer.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import de.melledor.spo.hunting.dashboard.models.DashboardApiModel;
import de.melledor.spo.hunting.dashboard.models.DashboardSyncModel;

import org.jdeferred.Promise;

import retrofit2.Response;

/**
 * Dashboard KISSer
 */
public interface IApiDashboardService {


    /**
     * The location may be null. Sync sends a local dashboard model along with it, while fetch
     * sends only the optional location.
     */
    Promise<Response<DashboardApiModel>, Throwable, Integer> syncDashboard(@Nullable LatLng currentLocation, DashboardSyncModel dashboardModel);
    Promise<Response<DashboardApiModel>, Throwable, Integer> fetchDashboard(@Nullable LatLng currentLocation);
}
