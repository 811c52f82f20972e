/*
 * Holds storage figures: an Int capacity and an unsigned Long amount available.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

data class TokioStorageInfoModel(
  val capacity: Int,
  val available: ULong
)
