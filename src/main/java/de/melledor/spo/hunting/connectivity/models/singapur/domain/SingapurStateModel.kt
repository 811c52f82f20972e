/*
 * Wraps one Long id as a Parcelable; @Parcelize generates the parceling code.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SingapurStateModel(val id: Long) : Parcelable
