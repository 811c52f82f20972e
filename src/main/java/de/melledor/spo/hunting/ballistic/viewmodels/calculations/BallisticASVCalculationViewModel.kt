/*
 * Computes an ASV result for a ballistic profile and curve and publishes it to data-bound fields.
 * calculateCommand chooses regular or linear mode from the scope's ASV type and stores it in
 * viewMode. It then runs the matching task with a parameter model built from the curve, the
 * current unit system and the scope's moa value. A done callback registered on the task then fills
 * steps, and in regular mode also resultAngle and resultDistance. The command's result is a
 * promise that resolves to the chosen mode once the task is done.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.calculations

import android.util.Pair

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.melledor.ballistik_czso.common.ASVLinearResultStep
import at.melledor.ballistik_czso.common.BallisticCurve
import at.melledor.ballistik_czso.consts.AsvType
import at.melledor.ballistik_czso.models.parameters.AsvLinearParamModel
import at.melledor.ballistik_czso.models.parameters.AsvParameterModel
import at.melledor.ballistik_czso.models.result.AsvResultModel
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.calculations.BaseAsvStep
import de.melledor.spo.hunting.ballistic.models.constants.BallisticDetailsStartMode
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

import javax.inject.Inject

import org.jdeferred.DoneFilter

class BallisticASVCalculationViewModel @Inject constructor(globalSettings: GlobalSettings, val calculatorService: IBallisticCalculatorService) {

    /**
     * Stored under the interface type. measurementSystem reads it on every access, so a settings
     * change is picked up by the next calculation.
     */
    val globalSettings: IGlobalSettings = globalSettings

    val measurementSystem: MeasurementSystem
        get() = globalSettings.measurementSystem;

    enum class ViewMode {
        Regular,
        Linear,
    }

    val isLoading = ObservableBoolean(false)

    val resultAngle = ObservableField<Int>()
    val resultDistance = ObservableField<Measurement<UnitDistance>>()
    val rangeDistance = ObservableField<Measurement<UnitDistance>>()
    val steps = ObservableArrayList<BaseAsvStep>()

    val viewMode = ObservableField<ViewMode>()
    val startMode = ObservableField<BallisticDetailsStartMode>(BallisticDetailsStartMode.Default)

    /**
     * The pair carries the profile first and the curve second; the profile only supplies its
     * scope, the curve goes into the parameter model unchanged.
     */
    val calculateCommand: RelayCommand<Pair<IBallisticProfileModel, BallisticCurve>, ViewMode> = RelayCommand(CommandHandler { pair: Pair<IBallisticProfileModel, BallisticCurve> ->
        val scope = pair.first.scope
        if (scope == null) {
            // not calculate if profile does not have required values
            return@CommandHandler null
        }
        // The scope's ASV type picks the mode the screen shows; the command finishes with it.
        val mode = if (scope.asv?.asvType == AsvType.AsvLin) ViewMode.Linear else ViewMode.Regular
        // Set synchronously, before the task starts, so the view can switch modes while steps
        // still hold the results of the previous run until a callback replaces them.
        viewMode.set(mode)
        when (mode) {
            ViewMode.Regular -> {
                val task = AsvRegularTask(this)
                // The done callback is registered on the task's promise before execute is called.
                task.promise().done(CalculateRegularCallback(this))
                task.execute(AsvParameterModel().apply {
                    curve = pair.second
                    unitSystem = measurementSystem.unitSystem
                    dropClickUnit = scope.moa
                    // Only the regular parameter model carries asvType; the linear model below
                    // gets curve, unit system and click unit only.
                    asvType = scope.asv?.asvType
                })
                // This is the handler's return value: a promise filtered to resolve with mode
                // instead of the task's result, e.g. a scope whose asvType is not AsvLin yields
                // Regular.
                task.promise().then<ViewMode, Throwable, Void>(DoneFilter<AsvResultModel, ViewMode> { mode })
            }
            ViewMode.Linear -> {
                val task = AsvLinearTask(this)
                task.promise().done(CalculateLinearCallback(this))
                task.execute(AsvLinearParamModel().apply {
                    curve = pair.second
                    unitSystem = measurementSystem.unitSystem
                    dropClickUnit = scope.moa
                })
                // Same mapping for the linear task, e.g. an AsvLin scope makes the returned
                // promise resolve with Linear.
                task.promise().then<ViewMode, Throwable, Void>(DoneFilter<List<ASVLinearResultStep>, ViewMode> { mode })
            }
            null -> null
        }
    })

}
