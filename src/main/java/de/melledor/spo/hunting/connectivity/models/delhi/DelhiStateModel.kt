/*
 * Wraps a single Long id as a Parcelable so it can be written to a Parcel.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DelhiStateModel(
    val id: Long,
) : Parcelable
