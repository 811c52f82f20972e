/*
 * Gson maps the JSON strings "2", "1" and "0" to Owner, Editor and Viewer.
 */
package de.melledor.spo.hunting.selteria.domain.models.consts

import com.google.gson.annotations.SerializedName

enum class HuntingGroundPermissionModel {
    @SerializedName("2")
    Owner,

    @SerializedName("1")
    Editor,

    @SerializedName("0")
    Viewer
}
