/*
 * Map area kinds, each with a translucent fill, an unfilled color shared by both kinds, and
 * strokes for normal and edited outlines.
 */
package de.melledor.spo.hunting.selteria.domain.models.consts

import android.graphics.Color

enum class HuntingGroundAreaType(
    val fillColor: Int,
    val unfilledColor: Int,
    val strokeColor: Int,
    val editedStrokeColor: Int
) {
    HuntingGroundArea(
        Color.parseColor("#66f0b22d"),
        Color.parseColor("#3F262626"),
        Color.WHITE,
        Color.parseColor("#f0b22d")
    ),

    /**
     * NoGoArea uses one color for both strokes, so editing leaves its outline unchanged.
     */
    NoGoArea(
        Color.parseColor("#66d12309"),
        Color.parseColor("#3F262626"),
        Color.parseColor("#d12309"),
        Color.parseColor("#d12309")
    )
}
