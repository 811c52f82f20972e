/*
 * Declares argument-free calls to connect and disconnect Wi-Fi, returning nothing.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers

interface ICPWifiConnectionHandler {

    fun connectWifi()

    fun disconnectWifi()

}
