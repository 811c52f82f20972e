/*
 * Carries only an index and row item strings, with no coordinate lists.
 */
package de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles

data class TokioProfilesSimpleModel(
    val index: Int,
    val rowItems: List<String>
)
