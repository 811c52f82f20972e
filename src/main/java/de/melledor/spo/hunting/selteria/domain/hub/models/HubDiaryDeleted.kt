/*
 * Diary counterpart with Long stamps, whose data is a bare Long rather than a model.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubDiaryDeleted(
    val id: Long,
    val previousModified: Long,
    val modified: Long,
    val data: Long
)
