/*
 * Value holder of an id, Long previous and current stamps and a diary API model; the area classes
 * use Int stamps instead.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundDiaryApiModel

data class HubDiaryAdded(
    val id: Long,
    val previousModified: Long,
    val modified: Long,
    val data: HuntingGroundDiaryApiModel
)
