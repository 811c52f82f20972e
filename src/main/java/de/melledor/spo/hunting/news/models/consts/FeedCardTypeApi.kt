/*
 * Feed card kinds as Gson maps them, each constant to a numeric string from "0" to "3"; the second
 * is named JournalEntry here.
 */
package de.melledor.spo.hunting.news.models.consts

import com.google.gson.annotations.SerializedName

enum class FeedCardTypeApi {
    @SerializedName("0") News,
    @SerializedName("1") JournalEntry,
    @SerializedName("2") BallisticProfile,
    @SerializedName("3") UserProduct
}
