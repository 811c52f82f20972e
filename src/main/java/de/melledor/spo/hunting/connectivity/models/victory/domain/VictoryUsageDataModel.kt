/*
 * Usage counters and distance figures for one Victory device; each value defaults to null.
 */
package de.melledor.spo.hunting.connectivity.models.victory.domain

data class VictoryUsageDataModel(
    val singleMeasurementsCount: Int? = null,
    val scanMeasurementsCount: Int? = null,
    val minDistance: Int? = null,
    val maxDistance: Int? = null,
    val avgDistance: Int? = null
)
