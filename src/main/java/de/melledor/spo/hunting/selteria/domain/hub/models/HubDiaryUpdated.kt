/*
 * Has the same four fields as HubDiaryAdded, but it is a separate type, so the two never compare
 * equal.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundDiaryApiModel

data class HubDiaryUpdated(
    val id: Long,
    val previousModified: Long,
    val modified: Long,
    val data: HuntingGroundDiaryApiModel
)
