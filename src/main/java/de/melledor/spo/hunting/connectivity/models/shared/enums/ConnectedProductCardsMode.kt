/*
 * Names the three states of connected product cards; the enum has no behaviour.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class ConnectedProductCardsMode {
    Initial,
    Locked,
    NewEntry
}
