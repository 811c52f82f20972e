/*
 * Shot details of a diary entry, implemented by the DiaryShotModel data class.
 */
package de.melledor.spo.hunting.diary.models

interface IDiaryShotModel {
    val distance: Double?
    val escapeDistance: Double?
    val hitzone: String?
    val weapon: String?
    val ammunition: String?
    val scope: String?
}
