/*
 * Lists sharing permissions; Viewer is the only value, and Gson reads and writes it as "0".
 */
package de.melledor.spo.hunting.shared.models.sharing

import com.google.gson.annotations.SerializedName

enum class SharingPermissionModel {
    @SerializedName("0")
    Viewer
}
