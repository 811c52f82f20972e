/*
 * Callback signalling a connection change, with no arguments.
 */
package de.melledor.spo.hunting.connectivity.interfaces

interface WifiConnectionResult {
    fun onConnectionChanged()
}
