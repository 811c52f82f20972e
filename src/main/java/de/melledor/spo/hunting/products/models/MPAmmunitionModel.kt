/*
 * Extends the ballistic ammunition model with a nullable ballistic coefficient parameter object
 * and a plain numeric bc that defaults to zero.
 */
package de.melledor.spo.hunting.products.models

import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel

import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel

class MPAmmunitionModel : BallisticAmmunitionModel() {

    var ballisticCoefficient: BCV0ParameterModel? = null
    var bc: Double = 0.0

}
