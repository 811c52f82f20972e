/*
 * Declares argument-free calls to start and stop recording features.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers

interface ICPRecordingFeaturesHandler {

    fun startFeatures()

    fun stopFeatures()

}
