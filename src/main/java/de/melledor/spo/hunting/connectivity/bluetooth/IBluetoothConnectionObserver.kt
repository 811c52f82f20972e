/*
 * Declares no members, so callers typed to it can call nothing on it.
 */
package de.melledor.spo.hunting.connectivity.bluetooth

interface IBluetoothConnectionObserver {

}
