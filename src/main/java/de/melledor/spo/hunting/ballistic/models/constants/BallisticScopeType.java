/*
 * Gson maps Other to "0" and MelledorScope to "1" in JSON.
 */
package de.melledor.spo.hunting.ballistic.models.constants;

import com.google.gson.annotations.SerializedName;

public enum BallisticScopeType {
    @SerializedName("0")
    Other,
    @SerializedName("1")
    MelledorScope
}
