/*
 * Lists the modes a connected product screen can run in; it has no behaviour.
 */
package de.melledor.spo.hunting.connectivity.models.shared.enums

enum class ConnectedProductMode {
    Entries,
    SimpleEntry,
    NewEntry,
    DemoMode,
    Livestream
}
