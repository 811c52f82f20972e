/*
 * Whether the map filters are at their defaults or some are active.
 */
package de.melledor.spo.hunting.shared.models.map

enum class FiltersState {
    Defaults,
    Actives
}
