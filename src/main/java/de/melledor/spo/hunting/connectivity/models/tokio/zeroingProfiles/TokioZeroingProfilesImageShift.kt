/*
 * Pairs an index with a count, both plain Ints with no range checks.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles

data class TokioZeroingProfilesImageShift(
  val index: Int,
  val count: Int
)
