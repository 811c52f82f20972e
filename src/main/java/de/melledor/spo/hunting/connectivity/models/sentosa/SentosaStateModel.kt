/*
 * Parcelable pair of an id and a new-product flag. Parcelize generates the parcel code, so the
 * pair can travel in Bundles and Intents.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SentosaStateModel(val id: Long, val isNewProduct: Boolean) : Parcelable
