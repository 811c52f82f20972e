/*
 * @Parcelize makes this state able to travel in a Bundle, which requires HuntingGroundPoiModel to
 * be Parcelable too. It pairs a point of interest with its ground's id and ownership flag.
 */
package de.melledor.spo.hunting.selteria.presentation.models

import android.os.Parcelable

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HuntingGroundPoiStateModel(
    val groundId: Long,
    val groundIsOwn: Boolean,
    val poi: HuntingGroundPoiModel
) : Parcelable
