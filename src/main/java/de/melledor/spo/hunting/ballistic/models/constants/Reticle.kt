/*
 * Maps each supported reticle to its ballistic library ReticleType, a string resource and a
 * drawable, with the JSON text Gson uses for it. The companion lookup turns that JSON text back
 * into a constant by reading the @SerializedName annotations through reflection, so a name only
 * resolves if it is spelled exactly as in the annotation.
 */
package de.melledor.spo.hunting.ballistic.models.constants

import androidx.annotation.DrawableRes

import at.melledor.ballistik_czso.consts.ReticleType

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.R

/**
 * calculationType is what the ballistic library receives; imageRes is shared by some constants, so
 * drawables do not identify a reticle uniquely.
 */
enum class Reticle(
    val calculationType: ReticleType,
    private val stringResource: Int,
    @DrawableRes
    val imageRes: Int
) {
    /**
     * Gson reads and writes this display text instead of the constant name, and
     * getBySerializedName matches against the same text.
     */
    @SerializedName("Rapid-Z Varmint")
    RapidZVarmint(at.melledor.ballistik_czso.consts.ReticleType.RapidZVarmint, R.string.reticle_rapid_z_varmint, R.drawable.reticle_rapid_z_varmint),

    @SerializedName("Rapid-Z 600")
    RapidZ600(at.melledor.ballistik_czso.consts.ReticleType.RapidZ600, R.string.reticle_rapid_z_600, R.drawable.reticle_rapid_z_600),

    @SerializedName("Rapid-Z 800")
    RapidZ800(at.melledor.ballistik_czso.consts.ReticleType.RapidZ800, R.string.reticle_rapid_z_800, R.drawable.reticle_rapid_z_800),

    /**
     * Both Rapid-Z 1000 variants differ in library type and string but reuse one drawable.
     */
    @SerializedName("Rapid-Z 1000 (500yd)")
    RapidZ1000_500yd(at.melledor.ballistik_czso.consts.ReticleType.RapidZ1000_500yd, R.string.reticle_rapid_z_1000_500yd, R.drawable.reticle_rapid_z_1000),

    @SerializedName("Rapid-Z 1000 (575yd)")
    RapidZ1000_575yd(at.melledor.ballistik_czso.consts.ReticleType.RapidZ1000_575yd, R.string.reticle_rapid_z_1000_575yd, R.drawable.reticle_rapid_z_1000),

    @SerializedName("Rapid-Z 5")
    RapidZ5(at.melledor.ballistik_czso.consts.ReticleType.RapidZ5, R.string.reticle_rapid_z_5, R.drawable.reticle_rapid_z_5),

    @SerializedName("Rapid-Z 7")
    RapidZ7(at.melledor.ballistik_czso.consts.ReticleType.RapidZ7, R.string.reticle_rapid_z_7, R.drawable.reticle_rapid_z_7),

    @SerializedName("RZ 6")
    RZ6(at.melledor.ballistik_czso.consts.ReticleType.RZ6, R.string.reticle_rz_6, R.drawable.reticle_rz_6),

    @SerializedName("RZ 8")
    RZ8(at.melledor.ballistik_czso.consts.ReticleType.RZ8, R.string.reticle_rz_8, R.drawable.reticle_rz_8),

    @SerializedName("ZMOA-T30")
    ZMOA_T30(at.melledor.ballistik_czso.consts.ReticleType.ZMOA_T30, R.string.reticle_zmoa_t30, R.drawable.reticle_zmoa_t30),

    /**
     * ZMOA-4, ZMOA-2 and ZMOA-1 share one drawable, as do ZBR-2 and ZBR-1 below.
     */
    @SerializedName("ZMOA-4")
    ZMOA_4(at.melledor.ballistik_czso.consts.ReticleType.ZMOA_4, R.string.reticle_zmoa_4, R.drawable.reticle_zmoa_4_and_2),

    @SerializedName("ZMOA-2")
    ZMOA_2(at.melledor.ballistik_czso.consts.ReticleType.ZMOA_2, R.string.reticle_zmoa_2, R.drawable.reticle_zmoa_4_and_2),

    @SerializedName("ZMOA-1")
    ZMOA_1(at.melledor.ballistik_czso.consts.ReticleType.ZMOA_1, R.string.reticle_zmoa_1, R.drawable.reticle_zmoa_4_and_2),

    @SerializedName("ZBR-2")
    ZBR_2(at.melledor.ballistik_czso.consts.ReticleType.ZBR_2, R.string.reticle_zbr_2, R.drawable.reticle_zbr_2_and_zmr),

    @SerializedName("ZBR-1")
    ZBR_1(at.melledor.ballistik_czso.consts.ReticleType.ZBR_1, R.string.reticle_zbr_1, R.drawable.reticle_zbr_2_and_zmr),

    @SerializedName("RETICLE-43_30x")
    RET_43(at.melledor.ballistik_czso.consts.ReticleType.RET_43, R.string.reticle_ret_43, R.drawable.reticle_ret_43),

    @SerializedName("ZQAR")
    ZQAR(at.melledor.ballistik_czso.consts.ReticleType.ZQAR, R.string.reticle_zqar, R.drawable.reticle_zqar),

    @SerializedName("ZBi")
    ZBi(at.melledor.ballistik_czso.consts.ReticleType.ZBi, R.string.reticle_zbi, R.drawable.reticle_zbi),

    @SerializedName("ZF-MRi")
    ZMri(at.melledor.ballistik_czso.consts.ReticleType.ZMri, R.string.reticle_zmri, R.drawable.reticle_zmri)
    ;

    companion object {
        // Looks up the constant whose @SerializedName value matches the given name
        fun getBySerializedName(name: String): Reticle? {
            // Class.fields returns the public fields, which include each enum constant; the
            // companion's static field has no SerializedName and so never matches.
            for (field in Reticle::class.java.fields) {
                // Reset for each field so a field without the annotation compares as null, which
                // never equals the non-null name.
                var annotationValue: String? = null
                if (field.isAnnotationPresent(SerializedName::class.java)) {
                    val annotation = field.getAnnotation(SerializedName::class.java)
                    annotationValue = annotation?.value
                }
                // Exact, case-sensitive comparison: "RZ 6" finds RZ6, while "rz 6" or "RZ6" fall
                // through to null.
                if (annotationValue == name) {
                    val fieldName = field.name
                    // The Java field name equals the Kotlin constant name, so "Rapid-Z 1000
                    // (500yd)" leads to field RapidZ1000_500yd and valueOf returns that constant.
                    return valueOf(fieldName)
                }
            }
            // Reached when no annotated constant carries the given text; the scan repeats on every
            // call.
            return null
        }
    }
}
