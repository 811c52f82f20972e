/*
 * Reacts to a change in the riflescope selection by rewriting sight-in distance state that is
 * shared with the edit-profile view model. All references, including the measurement system, are
 * captured from root once at construction, so a later change of the unit setting is not seen.
 * onPropertyChanged picks a branch by riflescope type and, for reticles, by calculation type.
 * recommendedSid supplies the distance in the current unit.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.observers

import androidx.databinding.Observable

import at.melledor.ballistik_czso.consts.ReticleType

import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeModel
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance

/**
 * User selected riflescope observer
 * @param root BallisticEditProfileViewModel ViewModel
 */
class SelectedRiflescopeObserver(root: BallisticEditProfileViewModel) : Observable.OnPropertyChangedCallback() {

    private companion object {

        /**
         * A bare number read in measurementUnit: 100 metres under the metric system, 100 yards
         * otherwise.
         */
        private const val defaultSightIn = 100.0

        inline val SelectedRiflescopeObserver.defaultSightInMeters get() = Measurement(defaultSightIn,
                measurementUnit).convertTo(UnitDistance.Meter).value
    }

    private val selectedAsvReticle = root.asvReticle
    private val selectedRiflescope = root.selectedRiflescopeDatabase
    private val shouldHideBackSightInDistance = root.isClickBased
    private val isSightInDistanceHidden = root.isDefaultProfile
    private val isSightInDistanceState = root.sightDistanceEnabled
    private val riflescopeType = root.riflescopeType
    private val measurementUnit: UnitDistance
    private val measurementSystem: MeasurementSystem
    private val sightInDistance = root.sightInDistance

    init {
        measurementSystem = root.globalSettings.measurementSystem
        // Every system other than Metric uses yards.
        measurementUnit = if(measurementSystem == MeasurementSystem.Metric) UnitDistance.Meter else UnitDistance.Yard
    }


    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

        // state becomes sightDistanceEnabled. Only the five reticle types listed below enable
        // sight-in editing.
        val state = when (riflescopeType.getFieldValue()) {

            // With no type selected, sightInDistance is left unchanged. The back sight-in is
            // hidden and editing is turned off.
            null -> {
                shouldHideBackSightInDistance.set(true)
                false
            }
            RiflescopeModel.Asv -> {
                // Writes the recommended value, such as the ASV's metric recommendation under the
                // metric system, in the current unit.
                sightInDistance.setValueInUnit(recommendedSid, measurementUnit)
                shouldHideBackSightInDistance.set(false)
                false
            }
            RiflescopeModel.Reticle -> {

                // The safe-call chain yields null when the selection, reticle, reticle data or
                // calculation type is missing.
                when(selectedAsvReticle.getFieldValue()?.reticle?.reticle?.calculationType?.type) {

                    null -> {

                        shouldHideBackSightInDistance.set(false)
                        false
                    }

                    ReticleType.Type.RapidZ -> {
                        sightInDistance.setValueInUnit(recommendedSid, measurementUnit)
                        shouldHideBackSightInDistance.set(false)
                        false
                    }

                    // The inner when is used as a value, so it must cover null and every
                    // ReticleType.Type constant. Adding a constant needs a branch here.
                    ReticleType.Type.Zmoa_Zbr,
                    ReticleType.Type.Ret43,
                    ReticleType.Type.ZQAR,
                    ReticleType.Type.ZBi,
                    ReticleType.Type.ZMri -> {
                        sightInDistance.setValueInUnit(recommendedSid, measurementUnit)
                        shouldHideBackSightInDistance.set(true)
                        true
                    }
                }

            }
        }


        isSightInDistanceState.setBooleanValue(state)
        // The sight-in is hidden exactly when no riflescope database is selected, whatever branch
        // ran above.
        isSightInDistanceHidden.setFieldValue(if(selectedRiflescope.get() != null) false else true)
    }


    /**
     * This takes the metric or imperial recommendation from the ASV, or from the reticle info for
     * a reticle. With no type selected, or with no recommendation found, it falls back to
     * defaultSightIn in the current unit.
     */
    private val recommendedSid: Double
        get() {

            // For example, under the metric system with an ASV recommending 150, the result is
            // 150. If no ASV is selected, the result is 100.
            val isMetric = measurementSystem == MeasurementSystem.Metric
            var recommendedSid: Double? = null
            when (riflescopeType.getFieldValue()) {
                RiflescopeModel.Asv -> {
                    selectedAsvReticle.get()?.asv?.let { recommendedSid = if (isMetric) it.recommendedSidMetric else it.recommendedSidImperial }
                }
                RiflescopeModel.Reticle -> {
                    val reticle = selectedAsvReticle.get()?.reticle
                    val database = selectedRiflescope.get()
                    // The reticle info is looked up in the selected database by reticleId and id.
                    // A missing reticle or database gives null, which falls through to the
                    // default.
                    val reticleInfo = if (reticle == null || database == null) null else database.getReticleInfo(reticle.reticleId, reticle.id)
                    reticleInfo?.let { recommendedSid = if (isMetric) it.recommendedSidMetric else it.recommendedSidImperial }
                }
                else -> recommendedSid = defaultSightIn
            }
            // When no branch set a value, the default is used in the current unit.
            return recommendedSid ?: defaultSightIn
        }

}
