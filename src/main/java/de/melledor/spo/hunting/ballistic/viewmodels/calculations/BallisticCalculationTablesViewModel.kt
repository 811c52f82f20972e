/*
 * Holds the state of the calculation-tables screen: unit selection, validation errors, start mode,
 * a curve list and input fields borrowed from the tabs view model. On construction it copies
 * sighting height, initial speed and bullet weight from the root model's ballistic profile. If the
 * profile or any of these values is null, it sets profileMissing instead. Export and refresh are
 * both served by CalculationTablesCommandHandler instances that differ only in an integer
 * argument.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.melledor.ballistik_czso.common.BallisticCurveStep

import de.melledor.spo.hunting.ballistic.models.BallisticCurveStepMeasurement
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.ballistic.models.constants.CalculationTablesUnit
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

import java.util.EnumSet

import javax.inject.Inject

import timber.log.Timber

class BallisticCalculationTablesViewModel @Inject constructor(globalSettings: GlobalSettings, rootModel: BallisticTabsViewModel) {

    val settings: IGlobalSettings = globalSettings
    /**
     * Starts with Cm as the only selected unit.
     */
    val units = BindableObject<EnumSet<CalculationTablesUnit>>(EnumSet.of(CalculationTablesUnit.Cm))
    val validationErrors = ObservableField<EnumSet<ValidationFields>>()
    val startMode = ObservableField<BallisticDetailsStartMode>(BallisticDetailsStartMode.Default)

    val curve = ObservableArrayList<BallisticCurveStepMeasurement>()

    /**
     * terrainAngle, maxDistance and interval are the same objects as the root model's coefficient,
     * distanceMetric and distanceImperial, so an edit through either view model is visible in the
     * other.
     */
    val terrainAngle: BindableNumeric = rootModel.coefficient
    val maxDistance: BindableMeasurement<UnitDistance> = rootModel.distanceMetric
    val interval: BindableMeasurement<UnitDistance> = rootModel.distanceImperial
    val shared: ObservableBoolean = ObservableBoolean(false);

    // profile values
    var sightingHeight: Double = 0.0
    var initialSpeed: Double = 0.0
    var bulletWeight: Double = 0.0
    /**
     * Set only by the init block, and only when a NullPointerException occurs there.
     */
    var profileMissing: Boolean = false

    /**
     * Both commands share one handler class and differ only in the integer passed, 0 here and 1
     * for refresh.
     */
    val exportCommand: RelayCommand<List<BallisticCurveStep>, Void> = RelayCommand(CalculationTablesCommandHandler(this, 0))
    val refreshCommand: RelayCommand<Unit, Unit> = RelayCommand(CalculationTablesCommandHandler(this, 1))

    init {
        // find profile to retrieve origin values as mounting height
        val profile: IBallisticProfileModel? = rootModel.ballisticProfile
        // Assignments run in order, so a failure keeps values already read and leaves later ones
        // untouched; e.g. a null bullet weight leaves sightingHeight and initialSpeed set,
        // bulletWeight at 0.0 and shared false.
        try {
            sightingHeight = profile!!.scope!!.sightingHeight
            // The !! after the safe call throws NullPointerException for a null ammunition as well
            // as for a null speed, and the first catch turns either into profileMissing.
            initialSpeed = profile.ammunition?.initialSpeed!!
            bulletWeight = profile.ammunition?.bulletWeight!!
            shared.set(profile.isShared)
        } catch (npe: NullPointerException) {
            // profile or one of its values is missing
            profileMissing = true
        } catch (ex: Exception) {
            // Any other exception is only logged; profileMissing stays false.
            Timber.e(ex)
        }
    }

    enum class ValidationFields {
        Angle,
        MaxDistance,
        Interval,
    }
}
