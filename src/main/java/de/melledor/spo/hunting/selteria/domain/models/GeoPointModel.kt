/*
 * Holds one latitude and longitude pair as a serializable value.
 */
package de.melledor.spo.hunting.selteria.domain.models

import java.io.Serializable

data class GeoPointModel(val latitude: Double, val longitude: Double): Serializable
