/*
 * Defines how zeroing deviations move between a profile measurement, pixel coordinates, (x, y)
 * distance pairs and display text, with a maximum deviation limit. A pair's first value is x and
 * its second value is y.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance

interface IZeroingProfileDeviation {

    fun formatDeviation(directionalDeviation: Measurement<UnitDistance>, isX: Boolean): String

    fun toDeviationPair(model: ZeroingProfileMeasurement): Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>

    fun pixelsToDeviation(
        coordinatesInPixels: ZeroingProfileCoordinates,
        focalLength: Int
    ): Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>

    /**
     * Takes an (x, y) pair in the same shape that toDeviationPair and pixelsToDeviation return.
     */
    fun deviationToPoint(
        deviation: Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>,
        focalLength: Int
    ): ZeroingProfileDeviationPoint

    val maxDeviation: Float
}
