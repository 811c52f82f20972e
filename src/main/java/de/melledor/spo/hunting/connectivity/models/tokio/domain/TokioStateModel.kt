/*
 * Parcelable wrapper holding a single Long id, so it can be passed between Android components.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TokioStateModel(
  val id: Long
) : Parcelable
