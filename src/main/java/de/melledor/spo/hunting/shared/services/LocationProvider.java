/*
 * Gives location access through the Android LocationManager, with permission checks done through
 * ContextCompat. Callers can check permissions, read the last passive fix at once, or ask for one
 * fresh fix as a jdeferred promise. A fresh request resolves on the first fix and is rejected
 * after 5000 ms if none arrives. That request posts a timeout Handler and registers a
 * single-update listener, and the two share the deferred and the listener reference.
 */
package de.melledor.spo.hunting.shared.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import de.melledor.spo.hunting.shared.dagger.interfaces.ILocationProvider;
import de.melledor.spo.hunting.shared.exceptions.LocationProviderException;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import timber.log.Timber;

public class LocationProvider implements ILocationProvider {

    public final Context context;


    public LocationProvider(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isLocationEnabled() {
        // True when either the fine or the coarse permission is granted; whether location services
        // are switched on is not checked.
        return (ContextCompat.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    @Nullable
    public final LatLng getLastLocation() {
        Context appContext = this.context;
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return null;

        // Unlike the other checks, this needs both fine and coarse permission, so granting only
        // one gives null.
        boolean hasPermissions = (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (!hasPermissions)
            return null;

        // The passive provider returns the last fix any provider has cached; with no cached fix
        // the result is null.
        Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        if (location == null)
            return null;

        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public final boolean hasPermission() {
        Context appContext = this.context;
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

        // Despite the method name, this reports whether the GPS or network provider is enabled,
        // not whether permission is granted.
        boolean networkProviderRunning = false;

        try {
            // Any exception, including the NullPointerException from a null LocationManager,
            // leaves the result false.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                networkProviderRunning = true;
        } catch (Exception ex) {//do nothing...
        }
        return networkProviderRunning;
    }


    @Override
    public final Promise<LatLng, Throwable, Integer> requestLocation() {
        // Result type LatLng, failure type Throwable, progress type Integer; only resolve and
        // reject are used.
        DeferredObject<LatLng, Throwable, Integer> object = new DeferredObject<>();
        Context appContext = this.context;

        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        boolean hasPermissions = (ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        // Accepts either permission; without one, the promise is returned already rejected and no
        // listener is registered.
        if (!hasPermissions)
            return object.reject(new LocationProviderException(new IllegalAccessException("No permission")));

        // Register the listener with the Location Manager to receive location updates

        final LocationListener[] listenerRef = new LocationListener[1];
        // The Handler is bound to the calling thread's Looper, so the caller needs one. The
        // one-element array lets this lambda reach the listener that is assigned below.
        new Handler().postDelayed(() ->
        {
            // The pending check keeps the timeout from rejecting a deferred that a fix has already
            // resolved, because jdeferred throws on a second settle.
            if (object.isPending()) {
                // Removing the listener stops a late fix from being delivered after the rejection.
                if (listenerRef[0] != null)
                    locationManager.removeUpdates(listenerRef[0]);
                object.reject(new LocationProviderException(new Exception("Timeout (Handler)")));
            }
        }, 5000);


        // The listener is stored in listenerRef inline, so the timeout can unregister it.
        // Callbacks are delivered on the main looper.
        locationManager.requestSingleUpdate(criteria, listenerRef[0] = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Called when a new location is found.
                Timber.d("onLocationChanged");
                // A fix that arrives after the timeout has rejected the deferred is ignored.
                if (object.isPending())
                    object.resolve(new LatLng(location.getLatitude(), location.getLongitude()));

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Timber.d("onStatusChanged");
            }

            @Override
            public void onProviderEnabled(String provider) {
                Timber.d("onProviderEnabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                Timber.d("onProviderDisabled");
            }


        }, appContext.getMainLooper());
        // Callers get the read-only promise view, so only this class can settle it.
        return object.promise();
    }
}
