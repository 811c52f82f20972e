/*
 * Done listener for a location delete. When the API call resolves, it removes the same id from the
 * service's location cache.
 */
package de.melledor.spo.hunting.forecast.services.imp;

import org.jdeferred.DoneCallback;

public final class LocationRefreshCallback implements DoneCallback {
    public final ForecastServiceImp service;

    public final long id;

    @Override
    public final void onDone(Object o) {
        Boolean result = (Boolean)o;
        service.locationCache.deleteLocation(this.id);
    }

    public LocationRefreshCallback(ForecastServiceImp service, long id) {
        super();
        this.service = service;
        this.id = id;
    }
}
