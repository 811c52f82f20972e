/*
 * Category name contract, and the annotation makes Gson convert it with CategoryByNameAdapter.
 */
package de.melledor.spo.hunting.products.models

import android.content.Context

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(CategoryByNameAdapter::class)
interface IMyProductsCategoryName {
    fun getName(context: Context):String
}
