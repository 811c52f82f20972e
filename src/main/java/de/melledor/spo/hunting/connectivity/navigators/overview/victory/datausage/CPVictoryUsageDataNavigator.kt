/*
 * Passes usage-data screen actions to the overview root. Opening a product's usage shows a demo
 * notice for that product type, and closing pops the nested fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.datausage

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator

class CPVictoryUsageDataNavigator(private val root: ICPOverviewVictoryRootNavigator) : ICPVictoryUsageDataNavigator {

    override fun openProductUsage(productType: ConnectedProductDemoType) {
        root.showDemoNotice(productType)
    }

    override fun closeUsageData() {
        root.popNestedFragment()
    }
}
