/*
 * Forwards a chosen product type from the types list straight to the root navigator, which decides
 * what opens.
 */
package de.melledor.spo.hunting.connectivity.navigators

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

class CPTypesNavigator(val rootNavigator: ICPRootNavigator): ICPTypesNavigator {
    override fun openType(type: ConnectedProductType) {
        rootNavigator.openType(type)
    }
}
