/*
 * Converts a SingapurVersionResponseModel into a SingapurVersionModel through
 * ConnectedProductsMapper.toVersionModel, the same call the Dti4 conversion makes, so both yield
 * the same model type.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.mappers.ConnectedProductsMapper
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurVersionResponseModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel

object ConnectedProductsServiceGetSingapurVersionToModel : (SingapurVersionResponseModel) -> (SingapurVersionModel) {
    override fun invoke(model: SingapurVersionResponseModel): SingapurVersionModel {
        return ConnectedProductsMapper.toVersionModel(model)
    }
}
