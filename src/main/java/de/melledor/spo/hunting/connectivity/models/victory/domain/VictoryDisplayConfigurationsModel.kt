/*
 * Groups the user display configurations into one immutable value.
 */
package de.melledor.spo.hunting.connectivity.models.victory.domain

data class VictoryDisplayConfigurationsModel(
    val userConfigurations: List<VictoryUserConfigurationsModel>
)
