/*
 * Area types that Gson reads and writes by numeric code rather than constant name.
 */
package de.melledor.spo.hunting.selteria.api.consts

import com.google.gson.annotations.SerializedName

enum class HuntingGroundAreaTypeApi {
    @SerializedName("0")
    NoGoArea
}
