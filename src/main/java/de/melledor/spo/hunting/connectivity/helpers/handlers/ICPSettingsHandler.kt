/*
 * Declares argument-free calls to read, apply and reset settings, returning nothing.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers

interface ICPSettingsHandler {

    fun readSettings()

    fun applySettings()


    fun resetSettings()

}
