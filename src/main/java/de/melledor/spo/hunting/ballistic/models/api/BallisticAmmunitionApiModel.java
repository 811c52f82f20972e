/*
 * Flat ammunition record giving manufacturer, bullet and caliber each as an id and a name, plus
 * type, bullet weight and speed.
 */
package de.melledor.spo.hunting.ballistic.models.api;

import com.google.gson.annotations.SerializedName;

import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType;

public class BallisticAmmunitionApiModel {
    public long manufacturerId;
    public String manufacturerName;
    public long bulletId;
    public String bulletName;
    public long caliberId;
    public String caliberName;

    public AmmunitionType type;

    public double bulletWeight;

    /**
     * Gson reads and writes this field under the JSON key "muzzleVelocity".
     */
    @SerializedName("muzzleVelocity")
    public double initialSpeed;
}
