/*
 * Reads and writes a single calibration flag as a boolean.
 */
package de.melledor.spo.hunting.connectivity.providers

interface ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider {
    fun isCalibrated(): Boolean
    fun setCalibrated(value: Boolean)
}
