/*
 * Holds ballistic coefficient inputs as Gson maps them, with JSON "gType" read into gxNumber and
 * distance1/v1 and distance2/v2 paired by suffix.
 */
package de.melledor.spo.hunting.ballistic.models.api

import com.google.gson.annotations.SerializedName

class BallisticApiCoefficientModel {
  @SerializedName("gType")
  var gxNumber: Int = 0
  var bc: Double = 0.0
  var distance1: Double = 0.0
  var v1: Double = 0.0
  var distance2: Double = 0.0
  var v2: Double = 0.0
  var airPressure: Double = 0.0
  var temperature: Int = 0
  var humidity: Int = 0
}
