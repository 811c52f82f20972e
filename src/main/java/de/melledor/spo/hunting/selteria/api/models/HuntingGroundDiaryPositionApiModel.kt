/*
 * Holds the target and shooter coordinates of a diary entry, and each may be null.
 */
package de.melledor.spo.hunting.selteria.api.models

class HuntingGroundDiaryPositionApiModel(
    val targetLatitude: Double?,
    val targetLongitude: Double?,
    val shooterLatitude: Double?,
    val shooterLongitude: Double?
)
