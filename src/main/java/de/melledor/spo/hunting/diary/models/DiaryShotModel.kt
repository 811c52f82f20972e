/*
 * Immutable shot details for a diary entry, the concrete form of IDiaryShotModel.
 */
package de.melledor.spo.hunting.diary.models

data class DiaryShotModel(
    override val distance: Double?,
    override val escapeDistance: Double?,
    override val hitzone: String?,
    override val weapon: String?,
    override val ammunition: String?,
    override val scope: String?
) : IDiaryShotModel
