/*
 * Pushes the selected profile's current values into every connected product that already holds it,
 * then saves those products. The code filters the products, rebuilds each kept one, and persists
 * each rebuilt product, in that order, and returns the rebuilt list.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import at.melledor.ballistik_czso.consts.BallisticBC

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticConfigurationModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

internal class UpdateConnectedProductsFunction(private val selectedProfile: IBallisticProfileModel, private val detailsViewModel: BallisticDetailsViewModel) : (List<VictoryModel>) -> List<VictoryModel> {

    override fun invoke(connectedProducts: List<VictoryModel>): List<VictoryModel> {

        // Products without the selected id are dropped, so they are neither rebuilt nor saved;
        // empty input gives an empty result.
        return connectedProducts.filter { connectedProduct ->
            connectedProduct.ballisticConfigurations.userProfiles
                    .map { it.id }
                    .any { selectedProfile.id == it }
        }.map { connectedProduct ->

            val userProfiles = connectedProduct.ballisticConfigurations.userProfiles

            // Only entries matching the selected id are replaced, and list order is kept.
            val updatedProfiles = userProfiles.map { userProfile ->

                userProfile.takeIf { it.id == selectedProfile.id }?.let {
                    // A null id becomes 0, a missing model becomes G1 and missing scope values
                    // become 0F. Sighting height is multiplied by 10, so 4.5 becomes 45.0. The old
                    // entry's positionInDevice is reused.
                    VictoryBallisticUserModel(selectedProfile.id ?: 0,
                            selectedProfile.name,
                            selectedProfile.bcValue.toFloat(),
                            selectedProfile.initialSpeed.toFloat(),
                            selectedProfile.coefficiencyModel?.ballisticModel ?: BallisticBC.G1, selectedProfile.scope?.sightDistance?.toFloat()
                            ?: 0F,
                            selectedProfile.scope?.sightingHeight?.toDouble()?.toFloat()?.times(10) ?: 0F,
                            selectedProfile.scope?.moa?.valueForKingston ?: 0F, it.positionInDevice)
                } ?: userProfile
            }

            // Each product is rebuilt from the old one plus a new configuration holding the
            // updated list.
            VictoryModel(connectedProduct, VictoryBallisticConfigurationModel(updatedProfiles))

        }.map {

            // Kotlin list operations run eagerly, so every save finishes before invoke returns.
            detailsViewModel.connectedProductService.saveConnectedProduct(it)

            it
        }

    }

}
