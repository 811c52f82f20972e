/*
 * Parcelable holder of a single id, so it can be passed through Android bundles.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LivestreamStateModel(
    val id: Long,
): Parcelable
