/*
 * Parcelable pair of a numeric id and a new-product flag, so it can travel in Android bundles.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShanghaiStateModel(
    val id : Long,
    val isNewProduct : Boolean
) : Parcelable
