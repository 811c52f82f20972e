/*
 * Groups five bindable distance measurements for one zeroing profile: the zeroing distance and its
 * deviations right, left, up and down, which toMeasurement reads into a plain
 * ZeroingProfileMeasurement.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles

import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitDistance

data class ZeroingProfileBindableMeasurement(
    val distance: BindableMeasurement<UnitDistance>,
    val deviationRight: BindableMeasurement<UnitDistance>,
    val deviationLeft: BindableMeasurement<UnitDistance>,
    val deviationUp: BindableMeasurement<UnitDistance>,
    val deviationDown: BindableMeasurement<UnitDistance>
)
