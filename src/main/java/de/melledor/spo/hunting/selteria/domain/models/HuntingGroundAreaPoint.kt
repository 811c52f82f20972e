package de.melledor.spo.hunting.selteria.domain.models

import java.io.Serializable

/**
 * One corner of a hunting ground outline; order is its place in the outline.
 */
data class HuntingGroundAreaPoint(var order: Int, val latitude: Double, val longitude: Double): Serializable
