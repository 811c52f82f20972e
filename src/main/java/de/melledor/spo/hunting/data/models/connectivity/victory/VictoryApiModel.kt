/*
 * Victory device payload that groups four nested sections on top of the shared connected-product
 * fields: usage statistics, display configurations, ballistic profiles and menu settings. Each
 * section is null when absent.
 */
package de.melledor.spo.hunting.data.models.connectivity.victory

import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

/**
 * The model class for a Victory device from the api.
 */
class VictoryApiModel : ConnectedProductApiModel() {
    
    var usageData: VictoryUsageDataApiModel? = null
    
    var displayConfigurations: VictoryDisplayConfigurationsApiModel? = null
    
    var ballisticConfigurations: VictoryBallisticConfigurationApiModel? = null
    
    var menuSettings: VictoryMenuSettingsApiModel? = null
}
