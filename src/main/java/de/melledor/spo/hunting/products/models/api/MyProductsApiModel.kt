/*
 * Groups a list of product summaries with one separate rifle summary, and both may be null.
 */
package de.melledor.spo.hunting.products.models.api

import com.google.gson.annotations.SerializedName

class MyProductsApiModel {

    @SerializedName("items")
    var items: List<MyProductInfoApiModel>? = null

    @SerializedName("rifle")
    var rifle: MyProductInfoApiModel? = null

}
