/*
 * Declares the conversions a zeroing profile screen needs between raw measurements, pixel
 * coordinates on the target, deviation values and stored deviation points, plus their display
 * text. Each Pair carries the horizontal deviation first and the vertical second.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance

interface ITokioZeroingProfileDeviation {

    /**
     * isHorizontal picks the axis label written in front of the value.
     */
    fun formatDeviation(directionalDeviation: Measurement<UnitDistance>, isHorizontal: Boolean): String

    fun getReferenceLength(): Float

    fun coordinatesToDeviations(
        coordinatesInPixels: TokioZeroingProfileCoordinates
    ): Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>

    fun deviationsToPoint(
        deviation: Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>
    ): ZeroingProfileDeviationPoint

    fun measurementToDeviations(
        model: ZeroingProfileMeasurement
    ): Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>
}
