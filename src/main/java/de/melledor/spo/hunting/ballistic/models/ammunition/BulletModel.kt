/*
 * Holds a bullet read by Gson through the "description", "gtype", "v0" and "bc" keys, and serves
 * it to ISearchable search with looser matching than the caliber and producer models.
 */
package de.melledor.spo.hunting.ballistic.models.ammunition

import at.melledor.ballistik_czso.consts.BallisticBC

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.ISearchable

class BulletModel : ISearchable {

  var id: Long? = null
  @SerializedName("description")
  var name: String = ""
  var descriptionText: String? = null
  @SerializedName("gtype")
  var gxNumber: BallisticBC? = BallisticBC.G1
  var weight: Double = 0.toDouble()
  @SerializedName("v0")
  var initialSpeed: Double? = 0.toDouble()
  @SerializedName("bc")
  var bcValue: Double? = null
  var diameter: Double? = 0.toDouble()

  override val searchId: Long?
    get() = id

  override val searchText: String
    get() = name

  /**
   * Gson uses a no-arg constructor when one exists, so the field defaults such as G1 are applied
   * before JSON values.
   */
  @Suppress("unused")
  constructor() {}

  constructor(name: String) {
    this.name = name
  }

  /**
   * One matching part is enough, so "308 foo" still matches ".308 Win".
   */
  override fun containsQuery(rawQuery: String): Boolean {
    val trimmed = rawQuery.trim().lowercase()
    if (trimmed.isEmpty()) {
      return true
    }

    // any space-separated part of the query occurring in the name is a match
    return trimmed.split(" ").any {
      name.lowercase().contains(it.lowercase())
    }
  }

}
