/*
 * Map display styles: normal, satellite, or topographic.
 */
package de.melledor.spo.hunting.shared.models.map

enum class MapMode {
    Normal,
    Satellite,
    Topography
}
