/*
 * Gson reads the string "0" as Other and "1" as MELLEDOR.
 */
package de.melledor.spo.hunting.news.models

import com.google.gson.annotations.SerializedName

enum class NewsContentType {
    @SerializedName("0")
    Other,
    @SerializedName("1")
    MELLEDOR
}
