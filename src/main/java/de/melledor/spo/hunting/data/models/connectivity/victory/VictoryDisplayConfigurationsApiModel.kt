/*
 * Holds the per-user display configurations, read from the userConfigurations key by default field
 * naming.
 */
package de.melledor.spo.hunting.data.models.connectivity.victory

class VictoryDisplayConfigurationsApiModel {
    var userConfigurations: List<VictoryUserConfigurationsApiModel>? = null
}
