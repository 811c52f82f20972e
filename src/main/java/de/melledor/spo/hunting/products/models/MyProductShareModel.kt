/*
 * A flat snapshot of a product's fields as text, with the receipt as a Uri; every field may be
 * null.
 */
package de.melledor.spo.hunting.products.models

import android.net.Uri
import org.joda.time.DateTime

data class MyProductShareModel(
    val category: String?,
    val brand: String?,
    val name: String?,
    val serialNumber: String?,
    val purchaseDate: DateTime?,
    val dealer: String?,
    val notes: String?,
    val receipt: Uri?,
)
