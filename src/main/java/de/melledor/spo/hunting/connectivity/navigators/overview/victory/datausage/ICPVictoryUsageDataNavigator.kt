/*
 * Actions the usage-data screen can trigger: show a product's usage, or close the screen.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.datausage

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType

interface ICPVictoryUsageDataNavigator {

    fun openProductUsage(productType: ConnectedProductDemoType)

    fun closeUsageData()
}
