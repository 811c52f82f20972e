/*
 * Serves the product overview in two roles. As a SingleOnSubscribe it builds a ballistic curve
 * from the product's ammunition, using standard air pressure, a default riflescope, the view
 * model's weight and calculation tables for the user's unit system, then emits the calculator's
 * result. As a DonePipe and FailPipe it turns a link result into the view model's share model. On
 * the fail path the share model is built without a link.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import android.net.Uri

import at.melledor.ballistik_czso.consts.BallisticBC
import at.melledor.ballistik_czso.consts.UnitSystem
import at.melledor.ballistik_czso.models.result.BCV0ResultModel
import at.melledor.ballistik_czso.shared.exceptions.BallisticCalculatorException

import de.melledor.spo.hunting.ballistic.mappers.CalculatorParameterMapper
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.OtherRiflescopeModel
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import org.jdeferred.DonePipe
import org.jdeferred.FailPipe
import org.jdeferred.Promise

class ProductOverviewBallisticsPipe(private val viewModel: MPProductOverviewViewModel) : DonePipe<Any?, Any?, Any?, Any?>, FailPipe<Any?, Any?, Any?, Any?>, SingleOnSubscribe<Any?> {

    @Throws(BallisticCalculatorException::class)
    override fun subscribe(emitter: SingleEmitter<Any?>) {

        val product = viewModel.product.get()

        // When the product or its ammunition is null, nothing is emitted on this emitter.
        product?.ballisticAmmunition?.let {

            val point = BCV0ResultModel()

            point.drop = it.bc
            point.velocity = it.initialSpeed

            val weather = BallisticWeatherModel()
            weather.airPressure = 1013.25 //Standard

            val riflescope = OtherRiflescopeModel()
            riflescope.sightingHeight = riflescope.sightingHeight / 10.0

            // Only the Imperial setting selects imperial tables; any other setting falls back to
            // Metric.
            val units = if (viewModel.globalSettings.measurementSystem == MeasurementSystem.Imperial) UnitSystem.Imperial else UnitSystem.Metric
            val constants = viewModel.calcConstants.createCalculationTables(units)

            val weightInKg = viewModel.weight.get()

            // Without a stored drag model, the curve is computed against G1.
            val bc = it.gxNumber ?: BallisticBC.G1

            val parameter = CalculatorParameterMapper.toCurveParameterModel(weather, weightInKg, bc, riflescope, constants)

            // RxJava's Single.create catches an exception thrown here, such as
            // BallisticCalculatorException, and delivers it through onError.
            emitter.onSuccess(viewModel.calculatorService.calculateCurve(point, parameter))
        }
    }

    /**
     * The resolved value must be a Uri or null; anything else makes the cast throw
     * ClassCastException.
     */
    override fun pipeDone(result: Any?): Promise<Any?, Any?, Any?> {
        @Suppress("UNCHECKED_CAST")
        return toDeferred(viewModel.createShareModel(result as Uri?)) as Promise<Any?, Any?, Any?>
    }

    /**
     * The error itself is dropped, and the result is built exactly as for a done value of null.
     */
    override fun pipeFail(e: Any?): Promise<Any?, Any?, Any?> {
        @Suppress("UNCHECKED_CAST")
        return toDeferred(viewModel.createShareModel(null)) as Promise<Any?, Any?, Any?>
    }
}
