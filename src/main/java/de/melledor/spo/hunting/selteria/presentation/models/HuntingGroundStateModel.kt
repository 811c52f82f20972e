/*
 * Parcelable reference to a hunting ground by its id and ownership flag, with the Parcelable code
 * generated by @Parcelize.
 */
package de.melledor.spo.hunting.selteria.presentation.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HuntingGroundStateModel(
    val id: Long,
    val isOwn: Boolean
) : Parcelable
