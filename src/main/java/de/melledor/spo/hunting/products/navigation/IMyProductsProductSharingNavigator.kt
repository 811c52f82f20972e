/*
 * Specialises the shared sharing navigator contract to product models, adding no members of its
 * own.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.navigators.ISharingBaseNavigator

interface IMyProductsProductSharingNavigator : ISharingBaseNavigator<MPProductModel> {
}
