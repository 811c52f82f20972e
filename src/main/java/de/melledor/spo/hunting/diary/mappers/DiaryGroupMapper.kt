/*
 * Converts diary groups between the domain model and the API model by copying id, name, created
 * and modified.
 */
package de.melledor.spo.hunting.diary.mappers

import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel

object DiaryGroupMapper{

    fun toModel(apiModel: DiaryGroupApiModel): DiaryGroupModel {
        return DiaryGroupModel(apiModel.id, apiModel.name, apiModel.created, apiModel.modified)
    }

    fun toApiModel(model: DiaryGroupModel): DiaryGroupApiModel {
        // The API model is built empty, and then each field is assigned.
        return DiaryGroupApiModel().apply {
            id = model.id
            name = model.name
            created = model.created
            modified = model.modified
        }
    }

}
