/*
 * Holds one zeroing measurement as five values of the same distance type: a distance plus separate
 * right, left, up and down deviations.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance

data class ZeroingProfileMeasurement(
    val distance: Measurement<UnitDistance>,
    val deviationRight: Measurement<UnitDistance>,
    val deviationLeft: Measurement<UnitDistance>,
    val deviationUp: Measurement<UnitDistance>,
    val deviationDown: Measurement<UnitDistance>
)
