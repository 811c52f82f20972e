/*
 * Holds a diary profile's ballistic setup: the ids and display names of its scope, manufacturer,
 * caliber and bullet, plus optional bullet, velocity, distance, coefficient and sight values, with
 * G1 as the default drag model. Searching matches only the profile name against the words of a
 * query.
 */
package de.melledor.spo.hunting.diary.models

import at.melledor.ballistik_czso.consts.BallisticBC
import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType

/**
 * Data class for the Diary-Profile
 */
data class DiaryProfileModel(
  val id: Long?,
  val name: String,
  val scopeId: Long? = null,
  val manufacturerId: Long? = null,
  val caliberId: Long? = null,
  val bulletId: Long? = null,
  val ammunitionType: AmmunitionType? = null,
  val gType: BallisticBC = BallisticBC.G1,
  val scopeName: String? = null,
  val manufacturerName: String? = null,
  val caliberName: String? = null,
  val bulletName: String? = null,
  val bulletWeight: Double? = null,
  val bulletVelocity: Double? = null,
  val bulletV1: Double? = null,
  val bulletDistance1: Double? = null,
  val bulletV2: Double? = null,
  val bulletDistance2: Double? = null,
  val bulletCoefficient: Double? = null,
  val sightInRange: Double? = null,
  val sightHeight: Double? = null
) : ISearchable {

  override fun containsQuery(rawQuery: String): Boolean {
    // A blank or whitespace-only query matches every profile.
    return if (rawQuery.trim().isEmpty()) true else {
      // The filter drops the empty pieces that repeated spaces leave, since any name contains an
      // empty string and would otherwise match.
      val strings = rawQuery.split(" ").filter { it.isNotEmpty() }
      // Any single word is enough, ignoring case; for example, the query "mauser 308" matches a
      // profile named "Mauser K98".
      strings.any { this.name.contains(it, ignoreCase = true) }
    }
  }

  override val searchId: Long? get() = id

  override val searchText: String get() = name

}
