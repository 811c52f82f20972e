/*
 * Recomputes a recommended sight-in distance whenever an observed property changes, and writes it
 * into the view model's bound sightInDistance measurement. The view model's observables are
 * captured once at construction and read fresh on each callback. The callback chooses among three
 * outcomes: a scope recommendation, a default of 100 units, or no value. The measurement system is
 * also read only once, at construction, so this instance keeps using that system even if the
 * global setting changes later.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.observers

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.melledor.ballistik_czso.consts.ReticleType
import de.melledor.spo.hunting.ballistic.models.riflescopes.AsvReticleModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance

class SightDistaneStateObserver(root: BallisticEditProfileViewModel) : Observable.OnPropertyChangedCallback() {
    /**
     * These fields hold the view model's own observables rather than their values, so each
     * callback reads the current selection.
     */
    private val asvReticle: ObservableField<AsvReticleModel?> = root.asvReticle
    private val riflescope: ObservableField<RiflescopeDatabaseModel?> = root.selectedRiflescopeDatabase
    private val useMelledorRiflescope: ObservableBoolean = root.useRiflescope
    private val sightInDistanceState: ObservableBoolean = root.sightDistanceEnabled
    private val sightInDistance: BindableMeasurement<UnitDistance> = root.sightInDistance

    /**
     * Read once here; metric selects the metric recommendation and meters, anything else selects
     * imperial and yards.
     */
    private val measurementSystem = root.globalSettings.getMeasurementSystem()

    private val type = root.riflescopeType

    //Default distance is 100 in the unit of the measurement system (meters or yards)
    private val defaultDistance = 100

    /**
     * Falls back to defaultDistance, in the unit of the measurement system, when the type is neither Asv nor Reticle, or when no
     * recommendation is found.
     */
    private fun getRecommendedSightInDistance(): Double {
        // Any system other than Metric is treated as imperial.
        val isMetricSystem = measurementSystem == MeasurementSystem.Metric
        val recommendedSighInDistance = when (type.getFieldValue()) {
            // Uses the Asv recommendation for the current system; a missing reticle, missing Asv
            // data or null field all end in the default.
            RiflescopeModel.Asv -> {
                asvReticle.getFieldValue()?.asv?.run {
                    if (isMetricSystem) recommendedSidMetric else recommendedSidImperial
                } ?: defaultDistance.toDouble()
            }
            RiflescopeModel.Reticle -> {
                val reticle = asvReticle.getFieldValue()?.reticle
                // Reticle info is only looked up when both a reticle and a database scope are
                // selected; it is keyed by the reticle's reticleId and id.
                val reticleInfo =
                    if (reticle == null || riflescope.getFieldValue() == null) null
                    else riflescope.getFieldValue()?.getReticleInfo(reticle.reticleId, reticle.id)

                // May be null when either selection or the stored value is missing; the Elvis
                // fallback below turns that into the default.
                if (isMetricSystem) reticleInfo?.recommendedSidMetric
                else reticleInfo?.recommendedSidImperial
            }
            else -> defaultDistance.toDouble()
        }
        // For example, a Reticle-type scope with no database scope selected gives null here, so
        // 100 is returned.
        return recommendedSighInDistance ?: defaultDistance.toDouble()
    }

    private val defaultDistanceInMeters: Double
        get() = Measurement(
            defaultDistance.toDouble(),
            if (measurementSystem == MeasurementSystem.Metric) UnitDistance.Meter else UnitDistance.Yard
        ).convertTo(UnitDistance.Meter).value

    /**
     * With a Melledor scope in sight-in state, a value is set only for the listed reticle types.
     * Outside sight-in state a recommendation is always set. Without a Melledor scope, the default is
     * used only outside sight-in state.
     */
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

        //Set Sight In Distance Recommended
        val recommendedDistance: Double? =
            when (useMelledorRiflescope.getBooleanValue()) {
                // With a Melledor scope and sight-in active, only Reticle scopes of the listed
                // calculation types get a value; Asv, other scope types and RapidZ yield null.
                true -> {
                    when (sightInDistanceState.getBooleanValue()) {
                        true -> {
                            when (type.getFieldValue()) {
                                RiflescopeModel.Asv -> null
                                RiflescopeModel.Reticle -> {
                                    val reticle = asvReticle.getFieldValue()?.reticle?.reticle
                                    val calculationType = reticle?.calculationType
                                    when (calculationType?.type) {
                                        ReticleType.Type.RapidZ -> null
                                        ReticleType.Type.Zmoa_Zbr,
                                        ReticleType.Type.Ret43,
                                        ReticleType.Type.ZBi,
                                        ReticleType.Type.ZMri,
                                        ReticleType.Type.ZQAR -> getRecommendedSightInDistance()
                                        else -> null
                                    }
                                }
                                else -> {
                                    null
                                }
                            }
                        }
                        // Outside sight-in state any scope type gets a recommendation, which can
                        // still fall back to 100.
                        false -> getRecommendedSightInDistance()
                    }
                }
                // Without a Melledor scope, sight-in state clears the field and otherwise the
                // plain 100-unit default is written.
                false ->
                    when (sightInDistanceState.getBooleanValue()) {
                        true -> null
                        false -> defaultDistance.toDouble()
                    }
            }

        // Must match the system used for the recommendation: imperial 100 is written as 100 yards,
        // not 100 meters.
        val unit = if (measurementSystem == MeasurementSystem.Metric) UnitDistance.Meter else UnitDistance.Yard
        when (recommendedDistance) {
            null -> {
                // No recommendation: the field's text is set to an empty string instead of a
                // numeric value.
                sightInDistance.setText("")
            }
            else -> {
                sightInDistance.setValueInUnit(recommendedDistance, unit)
            }
        }
    }


}
