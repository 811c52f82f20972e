/*
 * A product category read by Gson, whose name goes through CategoryByNameAdapter into an
 * IMyProductsCategoryName.
 */
package de.melledor.spo.hunting.products.models

import com.google.gson.annotations.JsonAdapter

data class MyProductsCategoryModel(
    val id: Long,

    @JsonAdapter(CategoryByNameAdapter::class)
    val name: IMyProductsCategoryName,

    val image: String,

    val order: Int
)
