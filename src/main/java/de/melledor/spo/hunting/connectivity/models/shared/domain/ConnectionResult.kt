/*
 * Pairs a connected product model with a flag that says whether it is new.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

interface ConnectionResult {
    val model: ConnectedProductModel
    val isNewModel: Boolean

}
