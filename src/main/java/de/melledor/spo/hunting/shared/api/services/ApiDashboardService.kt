/*
 * Fetches and syncs the dashboard, optionally with the device position. Both calls go through
 * ApiService.executeCall with the userProvider and false. They return the Retrofit Response rather
 * than an unwrapped body, so status and body come back together.
 */
package de.melledor.spo.hunting.shared.api.services

import com.google.android.gms.maps.model.LatLng

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.dashboard.models.DashboardApiModel
import de.melledor.spo.hunting.dashboard.models.DashboardSyncModel
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.shared.api.endpoints.ApiDashboardEndpoint
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiDashboardService

import javax.inject.Inject

import org.jdeferred.Promise

import retrofit2.Response

class ApiDashboardService @Inject constructor(
    userProvider: IUserProvider
) :
    ApiBaseService(userProvider),
    IApiDashboardService {

    override fun syncDashboard(
        lng: LatLng?,
        sync: DashboardSyncModel
    ): Promise<Response<DashboardApiModel>, Throwable, Int> {
        // Coordinates are only sent when both of them are non-zero
        val latitude = lng?.let {
            if (it.latitude != 0.0 && it.longitude != 0.0){
                it.latitude
            }
            else{
                null
            }
        }
        val longitude = lng?.let {
            if (it.latitude != 0.0 && it.longitude != 0.0){
                it.longitude
            }
            else{
                null
            }
        }

        return ApiService(ApiDashboardEndpoint::class.java, null).executeCall({ endpoint ->
            endpoint.syncDashboard(authorizationHeader, latitude, longitude, sync)
        }, userProvider, false)
    }

    override fun fetchDashboard(lng: LatLng?): Promise<Response<DashboardApiModel>, Throwable, Int> {
        // Unlike syncDashboard there is no zero check here: a position of (0.0, 11.5) is sent as
        // it is, and only a null lng leaves both values null.
        val latitude = lng?.latitude
        val longitude = lng?.longitude

        return ApiService(ApiDashboardEndpoint::class.java, null).executeCall({ endpoint ->
            endpoint.getDashboard(authorizationHeader, latitude, longitude)
        }, userProvider, false)
    }

}
