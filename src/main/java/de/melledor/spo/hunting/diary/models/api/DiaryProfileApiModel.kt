/*
 * Holds a diary ballistic profile as a flat set of mutable, all-nullable fields. The ids link the
 * profile to a scope, manufacturer, caliber and bullet, next to their display names and the bullet
 * and sight figures such as weight, velocity, coefficient, sight-in range and sight height.
 */
package de.melledor.spo.hunting.diary.models.api

import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType

class DiaryProfileApiModel(
    var profileId: Long?,
    var scopeId: Long?,
    var manufacturerId: Long?,
    var caliberId: Long?,
    var bulletId: Long?,
    var ammunitionType: AmmunitionType?,
    var gType: Int?,
    var profileName: String?,
    var scopeName: String?,
    var manufacturerName: String?,
    var caliberName: String?,
    var bulletName: String?,
    var bulletWeight: Double?,
    var bulletVelocity: Double?,
    var bulletV1: Double?,
    var bulletDistance1: Double?,
    var bulletV2: Double?,
    var bulletDistance2: Double?,
    var bulletCoefficient: Double?,
    var sightInRange: Double?,
    var sightHeight: Double?
)
