/*
 * A started service registers itself once as a location listener and checks each fix against the
 * grounds whose ids the geofencing and heat-map providers list. Each id is looked up in the ground
 * cache, mapped to a domain model and tested with a point-in-polygon check. The insideGrounds set
 * is the only state shared across fixes; it turns "inside" into a single entry event per visit.
 * onDestroy unregisters the listener and then uploads the collected heat-map points.
 */
package de.melledor.spo.hunting.shared.services

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import de.melledor.spo.hunting.GlobalApplication
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaGeofencingProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.ISelteRiaHeatMapProvider
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject
import timber.log.Timber

/**
 * Follows the phone's location while any hunting ground has geofencing or heat-map recording on
 * (GlobalApplication.toggleLocationService starts and stops it). Entering a geofenced ground sends
 * LOCATION_UPDATE_ACTION with the ground as JSON as an ordered broadcast: while the app is in the
 * foreground to every receiver, so that LocationUpdateForegroundReceiver (the higher priority)
 * shows its dialog, otherwise to LocationUpdateBackgroundReceiver alone, which posts a
 * notification. Fixes inside a ground that records
 * a heat map are stored as heat-map points and uploaded when the service stops.
 */
class UpdateLocationService : Service(), LocationListener {

    /**
     * The four injected fields are filled in onCreate, which runs before onStartCommand and before
     * any location callback can use them.
     */
    @Inject
    lateinit var geofencingProvider: ISelteRiaGeofencingProvider

    @Inject
    lateinit var heatMapProvider: ISelteRiaHeatMapProvider

    @Inject
    lateinit var heatMapUpdater: IHeatMapUpdater

    @Inject
    lateinit var groundsCache: ISelteRiaServiceCache

    /**
     * Null means no listener is registered; onStartCommand uses this as its guard, so repeated
     * starts do not register twice, and onDestroy resets it.
     */
    private var locationManager: LocationManager? = null

    /** Geofenced grounds the last fix was inside; entering is reported once until the ground is left. */
    private val insideGrounds = HashSet<Long>()

    override fun onCreate() {
        super.onCreate()
        (application as GlobalApplication).getComponent().injectUpdateLocationService(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (locationManager == null) {
            // Without the fine-location permission, registering would throw a SecurityException;
            // START_NOT_STICKY keeps the system from recreating a service that cannot work.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Timber.d("no location permission, location updates not started")
                stopSelf()
                return START_NOT_STICKY
            }
            val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Both providers may deliver fixes, and each fix reaches onLocationChanged the same
            // way; a provider missing on the device is skipped.
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (manager.allProviders.contains(provider)) {
                    // Passing mainLooper delivers the callbacks on the main thread, the same
                    // thread as onDestroy, so insideGrounds needs no locking.
                    manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, mainLooper)
                }
            }
            locationManager = manager
        }
        // START_STICKY lets the system recreate the service after a kill; a null intent is
        // harmless here because the intent is never read.
        return START_STICKY
    }

    override fun onLocationChanged(location: Location) {
        val position = LatLng(location.latitude, location.longitude)
        // For example, if ground 7 is geofenced, the first fix inside adds 7 and notifies, later
        // fixes inside find 7 present and stay silent, a fix outside removes it, and re-entering
        // notifies again. Grounds missing from the cache are skipped and keep their entry.
        for (groundId in geofencingProvider.geofences) {
            val ground = ground(groundId) ?: continue
            if (contains(ground, position)) {
                if (insideGrounds.add(groundId)) notifyEntered(ground)
            } else {
                insideGrounds.remove(groundId)
            }
        }
        // Unlike geofencing, there is no deduplication here: every fix inside a heat-map ground
        // adds one point.
        for (groundId in heatMapProvider.heatMapPoints) {
            val ground = ground(groundId) ?: continue
            if (contains(ground, position)) heatMapUpdater.addHeatMapPoint(groundId, location)
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    override fun onDestroy() {
        // Unregistering first stops fixes from arriving after the service is gone; an upload
        // failure is only logged, so super.onDestroy still runs.
        locationManager?.removeUpdates(this)
        locationManager = null
        try {
            heatMapUpdater.syncAllHeatMapPoints()
        } catch (e: Exception) {
            Timber.e(e, "heat map points not uploaded")
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The ground is mapped again on every call, with a new mapper; the result is null when the
     * cache has no ground with that id.
     */
    private fun ground(id: Long): HuntingGroundModel? =
            groundsCache.getGround(id)?.let { SelteRiaMapper().toDomainGround(it) }

    /**
     * A border needs at least three points to enclose an area; with fewer, the ground never
     * contains a position. The false argument selects non-geodesic edges.
     */
    private fun contains(ground: HuntingGroundModel, position: LatLng): Boolean {
        val border = ground.sortedPoints.map { LatLng(it.latitude, it.longitude) }
        return border.size > 2 && PolyUtil.containsLocation(position, border, false)
    }

    private fun notifyEntered(ground: HuntingGroundModel) {
        // setPackage keeps the broadcast inside this app.
        val intent = Intent(LOCATION_UPDATE_ACTION)
                .setPackage(packageName)
                .putExtra("geofencing_hunting_ground", GsonFactory.gson.toJson(ground, HuntingGroundModel::class.java))
        // STARTED or above means an activity of the process is visible, which is the case used to
        // treat the app as in the foreground.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            sendOrderedBroadcast(intent, null)
        } else {
            // setClass makes the intent explicit, so only the background receiver gets it.
            sendOrderedBroadcast(intent.setClass(this, LocationUpdateBackgroundReceiver::class.java), null)
        }
    }

    companion object {
        const val LOCATION_UPDATE_ACTION = "de.melledor.spo.hunting.LOCATION_UPDATE"

        /**
         * A provider is asked for a fix at most every 30 seconds and only after a move of 10
         * metres.
         */
        private const val MIN_TIME_MS = 30_000L
        private const val MIN_DISTANCE_M = 10f
    }
}
