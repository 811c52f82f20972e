/*
 * Lists the hub notification kinds; with Gson, each constant maps to the numeric string in its
 * annotation.
 */
package de.melledor.spo.hunting.shared.hub.consts

import com.google.gson.annotations.SerializedName

enum class HubNotificationType {

    /**
     * Renaming a constant leaves its JSON value unchanged; only these strings decide it.
     */
    @SerializedName("1")
    FriendRequest,
    @SerializedName("2")
    HuntingGroundMessageBoard,
    @SerializedName("3")
    HuntingGroundShared,
    @SerializedName("4")
    HuntingGroundOwnershipChanged,
    @SerializedName("5")
    UserProductShared,
    @SerializedName("6")
    BallisticProfileShared,
    @SerializedName("7")
    DiaryEntryShared
}
