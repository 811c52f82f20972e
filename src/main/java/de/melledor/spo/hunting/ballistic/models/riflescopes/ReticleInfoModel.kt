/*
 * Describes one reticle offered for a riflescope: its identifiers, click unit, measurement system,
 * device and real value limits, reference value and recommended sight-in distances in metric and
 * imperial units. Gson fills it from JSON through the SerializedName keys, and being Serializable
 * lets it travel inside RiflescopeDatabaseModel.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

import at.melledor.ballistik_czso.common.MoaAkaDropClickName

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.shared.common.units.MeasurementSystem

import java.io.Serializable

/**
 * Fields marked JvmField are exposed to Java as plain fields without getters or setters; reticleId
 * defaults to null, and when it is set it is the key that RiflescopeDatabaseModel.getReticleInfo
 * matches first.
 */
data class ReticleInfoModel(
    @JvmField var id: Long,
    var reticleId: Long? = null,
    @JvmField var moa: MoaAkaDropClickName?,
    @JvmField var unit: MeasurementSystem,
    @JvmField @SerializedName("vmaxdevice") var vMaxDevice: Double,
    @JvmField @SerializedName("vmindevice") var vMinDevice: Double,
    @JvmField @SerializedName("vmaxreal") var vMaxReal: Double,
    @JvmField @SerializedName("vminreal") var vMinReal: Double,
    @JvmField @SerializedName("vreference") var vReference: Double,
    @SerializedName("recommendedSightInDistanceMetric") var recommendedSidMetric: Double,
    @SerializedName("recommendedSightInDistanceImperial") var recommendedSidImperial: Double,
    @SerializedName("name") var name: String?,
    @SerializedName("substensionDimensionsLink") var substensionDimensionsLink: String?
) : Serializable {

    override fun toString(): String {
        return "ReticleInfoModel(id=$id, reticleId=$reticleId, moa=$moa, unit=$unit, vMaxDevice=$vMaxDevice, vMinDevice=$vMinDevice, vMaxReal=$vMaxReal, vMinReal=$vMinReal, vReference=$vReference, recommendedSidMetric=$recommendedSidMetric, recommendedSidImperial=$recommendedSidImperial, name=$name, substensionDimensionsLink=$substensionDimensionsLink)"
    }

}
