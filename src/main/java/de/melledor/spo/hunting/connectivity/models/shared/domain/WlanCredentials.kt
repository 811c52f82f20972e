/*
 * Parcelable network name and password, with parcel code generated by @Parcelize.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WlanCredentials(
  val ssid: String,
  val password: String
) : Parcelable
