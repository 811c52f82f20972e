/*
 * Identity function on ConnectedProductModel, usable where a mapping function is required but the
 * model should pass through as is.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel

internal object ReturnProductModel : (ConnectedProductModel) -> ConnectedProductModel {
    override fun invoke(it: ConnectedProductModel) = it
}
