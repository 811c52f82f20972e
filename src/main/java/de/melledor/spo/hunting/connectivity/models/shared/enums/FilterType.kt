/*
 * Lists the gallery filter and sorting options a user can pick.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class FilterType {
    All,
    Images,
    Videos,
    DateSorting,
    FileNameSorting
}
