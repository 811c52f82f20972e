/*
 * Immutable record of one shot with nullable distances and free-text details.
 */
package de.melledor.spo.hunting.diary.models.api

data class DiaryShotApiModel (
     val distance: Double?,
     val escapeDistance: Double?,
     val hitzone: String?,
     val weapon: String?,
     val ammunition: String?,
     val scope: String?
)
