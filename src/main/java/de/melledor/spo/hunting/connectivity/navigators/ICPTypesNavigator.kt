/*
 * Declares the single call made when a product type is picked from the types list.
 */
package de.melledor.spo.hunting.connectivity.navigators

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

interface ICPTypesNavigator {
    fun openType(type: ConnectedProductType)
}
