/*
 * Returns the very model it receives, unchanged, for use as a mapping step.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel

object ConnectedProductsServiceCreateIdentity : (ConnectedProductModel) -> (ConnectedProductModel) {
    override fun invoke(model: ConnectedProductModel): ConnectedProductModel {
        return model
    }
}
