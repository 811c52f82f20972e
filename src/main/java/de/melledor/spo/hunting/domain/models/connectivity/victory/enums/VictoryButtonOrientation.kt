/*
 * Enumerates the two orientations, Right and Left, as named constants.
 */
package de.melledor.spo.hunting.domain.models.connectivity.victory.enums

enum class VictoryButtonOrientation {
    Right,
    Left
}
