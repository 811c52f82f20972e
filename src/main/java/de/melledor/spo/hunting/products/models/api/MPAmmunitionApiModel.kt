/*
 * Extends the ballistic ammunition model with a nullable ballistic coefficient.
 */
package de.melledor.spo.hunting.products.models.api

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.api.BallisticAmmunitionApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiCoefficientModel

class MPAmmunitionApiModel : BallisticAmmunitionApiModel() {

    /**
     * The annotation ties this field to the JSON key ballisticCoefficient, so renaming the
     * property leaves the JSON key unchanged.
     */
    @SerializedName("ballisticCoefficient")
    var ballisticCoeficient: BallisticApiCoefficientModel? = null
}
