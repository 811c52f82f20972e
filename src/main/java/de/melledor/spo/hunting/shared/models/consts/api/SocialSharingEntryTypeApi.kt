/*
 * Lists the kinds of entries that can be shared; Gson reads and writes them as the strings "1",
 * "2" and "3".
 */
package de.melledor.spo.hunting.shared.models.consts.api

import com.google.gson.annotations.SerializedName

enum class SocialSharingEntryTypeApi {
    @SerializedName("1")
    JourlanEntry,

    @SerializedName("2")
    BallisticProfile,

    @SerializedName("3")
    UserProduct
}
