/*
 * Holds a battery reading as a Float percentage, which defaults to 0.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

data class SentosaBatteryLevel(
    val percentage: Float = 0f
)
