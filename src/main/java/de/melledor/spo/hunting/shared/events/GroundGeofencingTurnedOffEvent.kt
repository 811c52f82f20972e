/*
 * Event naming, by id, the ground whose geofencing was switched off.
 */
package de.melledor.spo.hunting.shared.events

class GroundGeofencingTurnedOffEvent(val groundId: Long)
