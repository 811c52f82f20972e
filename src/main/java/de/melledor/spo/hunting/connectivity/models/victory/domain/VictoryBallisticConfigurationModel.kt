/*
 * Groups the ballistic user profiles into one immutable value.
 */
package de.melledor.spo.hunting.connectivity.models.victory.domain

data class VictoryBallisticConfigurationModel(
    val userProfiles: List<VictoryBallisticUserModel>
)
