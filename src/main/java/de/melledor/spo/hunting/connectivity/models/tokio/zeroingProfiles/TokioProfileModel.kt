/*
 * Describes one zeroing profile by its index and name, plus two coordinate sets: zero clip data
 * and reticle movement.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates

data class TokioProfileModel(
  val index: Int,
  val zeroClipData: TokioZeroingProfileCoordinates,
  val moveReticleData: TokioZeroingProfileCoordinates,
  val profileName: String,
)
