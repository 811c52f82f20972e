/*
 * Holds a diary entry's id, ownership flag and optional hunting-ground link as a Parcelable
 * generated by @Parcelize.
 */
package de.melledor.spo.hunting.diary.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DiaryEntryStateModel(
    val id: Long,
    val isOwn: Boolean,
    val isFromHuntingGround: Boolean,
    val huntingGroundId: Long? = null
) : Parcelable
