/*
 * Describes the read-only summary of a ballistic profile: its profile type, ammunition producer,
 * caliber and weight. The weight is held as a unit-typed measurement.
 */
package de.melledor.spo.hunting.dashboard.models

import de.melledor.spo.hunting.ballistic.models.constants.BallisticProfileType
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitWeight

interface IBallisticProfileInfoModel {
    /**
     * Nullable, so callers must handle a profile that has no id.
     */
    val id: Long?
    val name: String
    val type: BallisticProfileType
    val ammoProducerName: String
    val ammoCaliberName: String
    val ammoWeight: Measurement<UnitWeight>
}
