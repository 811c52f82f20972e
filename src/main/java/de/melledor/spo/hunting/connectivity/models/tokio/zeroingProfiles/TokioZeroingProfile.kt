/*
 * Lists four profile slots whose ids run from 0 to 3, one below the number in each name.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles

enum class TokioZeroingProfile(val id: Int) {
  PROFILE_1(0),
  PROFILE_2(1),
  PROFILE_3(2),
  PROFILE_4(3),
  ;
}
