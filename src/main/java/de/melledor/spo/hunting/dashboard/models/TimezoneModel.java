/*
 * Timezone details for a location. Each field keeps its default whenever the JSON omits its key,
 * and the JSON key status fills isCurrentLocation.
 */
package de.melledor.spo.hunting.dashboard.models;

import com.google.gson.annotations.SerializedName;

public class TimezoneModel {
    public int dstOffset = 3600;
    public int rawOffset = 3600;

    public String timeZoneId = "Europe/Warsaw";
    public String timeZoneName = "Central European Summer Time";

    @SerializedName("status")
    public Boolean isCurrentLocation = false;
}
