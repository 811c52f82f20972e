/*
 * Summary of one owned product that links the product, its category and its manufacturer by id,
 * with their names. Every field is nullable and maps to a JSON key of the same name.
 */
package de.melledor.spo.hunting.products.models.api

import com.google.gson.annotations.SerializedName

class MyProductInfoApiModel {

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("productId")
    var productId: Long? = null
    @SerializedName("productName")
    var productName: String? = null
    @SerializedName("categoryId")
    var categoryId: Long? = null
    @SerializedName("manufacturerId")
    var manufacturerId: Long? = null
    @SerializedName("manufacturerName")
    var manufacturerName: String? = null
}
