/*
 * A single-method listener that is given a BCV0ParameterModel through onCoefficientEdit.
 */
package de.melledor.spo.hunting.ballistic.interfaces

import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel

interface ICoefficiencyEditCallback {
    fun onCoefficientEdit(model: BCV0ParameterModel)
}
