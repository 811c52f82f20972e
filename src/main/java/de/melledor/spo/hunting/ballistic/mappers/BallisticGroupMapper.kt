/*
 * Converts ballistic groups between the app model and the API model, copying id, name, created and
 * modified in each direction.
 */
package de.melledor.spo.hunting.ballistic.mappers

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel

object BallisticGroupMapper {
    fun toModel(apiModel: BallisticGroupApiModel): BallisticGroupModel {
        return BallisticGroupModel(
                id = apiModel.id,
                name = apiModel.name,
                created = apiModel.created,
                modified = apiModel.modified
        )
    }

    fun toApiModel(model: BallisticGroupModel): BallisticGroupApiModel {
        // The API model is created empty and then filled, while the app model is built from named
        // constructor arguments.
        return BallisticGroupApiModel().apply {
            id = model.id
            name = model.name
            created = model.created
            modified = model.modified
        }
    }
}
