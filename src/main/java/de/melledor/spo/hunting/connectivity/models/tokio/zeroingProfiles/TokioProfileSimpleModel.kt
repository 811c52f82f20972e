/*
 * Carries only a profile's index and name, without the coordinate data of TokioProfileModel.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles

data class TokioProfileSimpleModel(
  val index: Int,
  val profileName: String,
)
