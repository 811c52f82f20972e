/*
 * Location record that Gson fills and that is also stored as a cache entry. Dates are parsed by
 * GsonUnixDateAdapter, the JSON id lands in locationId, and the weather accessors read through the
 * nested weather object. Each new instance gets a random syncId and starts neither deleted nor
 * offline. The document type it reports to the cache is fixed.
 */
package de.melledor.spo.hunting.dashboard.models;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.data.models.cache.ICacheEntry;
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter;
import de.melledor.spo.hunting.forecast.models.ForecastCurrentModel;
import de.melledor.spo.hunting.forecast.models.ForecastModel;
import de.melledor.spo.hunting.forecast.models.MainForecastModel;

import java.util.UUID;

import org.joda.time.DateTime;

public class LocationApiModel implements ICacheEntry, ILocationInfoModel {
    @SerializedName("id")
    public long locationId;

    @JsonAdapter(GsonUnixDateAdapter.class)
    public DateTime date;

    @JsonAdapter(GsonUnixDateAdapter.class)
    public DateTime modified;

    @JsonAdapter(GsonUnixDateAdapter.class)
    public DateTime created;

    public double altitude;
    public String name;
    public String countryCode;

    @Override
    public ForecastCurrentModel getCurrentWeather() {
        // Returns null when weather is absent instead of throwing, so callers must handle a
        // missing current forecast. getForecast follows the same rule.
        return weather != null
                ? weather.current
                : null;
    }

    @Override
    public ForecastModel getForecast() {
        return weather != null
                ? weather.forecast
                : null;
    }

    @Override
    public LocationApiModel getModel() {
        // Returns this object itself, so the interface's model accessor makes no copy.
        return this;
    }

    public MainForecastModel weather;
    public TimezoneModel timezone;
    public String syncId;

    @Override
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String documentType;

    @Override
    public DateTime getDate() {
        return date;
    }

    @Override
    public long getId() {
        return locationId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDocumentType() {
        // Returns a fixed string; the value of the documentType field has no effect on it.
        return "location.entry";
    }

    @Override
    public String getSyncId() {
        return syncId;
    }

    public boolean offline;
    public boolean deleted;

    public LocationApiModel() {
        // Gson uses this constructor, so a parsed object keeps this random syncId only when the
        // JSON has no syncId key.
        syncId = UUID.randomUUID().toString();
        deleted = false;
        offline = false;
    }

    @Override
    public boolean getDeleted() {
        return deleted;
    }

    @Override
    public boolean getOffline() {
        return offline;
    }

    @Override
    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
