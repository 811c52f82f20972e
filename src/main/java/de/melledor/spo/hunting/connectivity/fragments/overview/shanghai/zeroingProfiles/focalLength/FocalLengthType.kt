/*
 * Pairs each supported focal length with a per-pixel value in inches and one in centimeters, with
 * two entries: 25 and 38.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.focalLength

enum class FocalLengthType(val focalLength: Int,
                           val pixelInInches: Double,
                           val pixelInCentimeters: Double) {
    TYPE_25(25, 0.97, 2.4841),
    TYPE_38(38, 0.63, 1.6)
}
