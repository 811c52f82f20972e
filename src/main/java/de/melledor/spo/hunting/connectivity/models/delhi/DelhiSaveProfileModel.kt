/*
 * Holds a saved profile's id, selection flag and name; the name is the only mutable field.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

data class DelhiSaveProfileModel(
    val id: Int,
    var name: String,
    val isSelected: Boolean
)
