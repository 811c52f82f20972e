/*
 * Holds the scope settings of a ballistic entry; the "reticle" and "asv" JSON keys fill
 * reticleType and asvType, while reticleId and asvId come under their own names.
 */
package de.melledor.spo.hunting.ballistic.models.api

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType

class BallisticApiScopeModel {
  var id: Long = 0
  var name: String? = null
  var type: BallisticScopeType? = null
  var reticleId: Long? = null

  @SerializedName("reticle")
  var reticleType: Long? = null

  var visorHeight = 50.0
  var sightDistance = 100.0
  var sightDistanceState: Boolean = false
  var moa: Int = 0

  var asvId: Long? = null

  @SerializedName("asv")
  var asvType: Int? = null

}
