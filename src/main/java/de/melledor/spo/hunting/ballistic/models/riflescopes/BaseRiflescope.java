/*
 * Holds a riflescope's id, its name (read by Gson from the JSON key "riflescope") and a sight
 * altitude that defaults to 5.0.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes;

import com.google.gson.annotations.SerializedName;

public class BaseRiflescope {
    public long id;
    @SerializedName(value = "riflescope")
    public String name;
    public double sightAltitude = 5.0d;
}
