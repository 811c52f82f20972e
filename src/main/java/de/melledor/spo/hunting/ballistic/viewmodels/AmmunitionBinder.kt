/*
 * Serves as three callbacks over one untyped listener. As a stream predicate and consumer, it
 * matches products against the ammunition product of a ProductSearchListener's view model and
 * copies the match's ammunition data into that view model. As a Single source, it copies wind
 * direction text within a WeatherConditionsWindDirectionViewModel. Each method casts the listener
 * to the type it expects, and a listener of another type makes that method throw
 * ClassCastException.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import com.annimon.stream.function.Consumer
import com.annimon.stream.function.Predicate
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class AmmunitionBinder(val listener: Any): Predicate<Any>, Consumer<Any>, SingleOnSubscribe<Unit> {
    override fun test(any: Any): Boolean {
        return (any as MPProductModel).id == (listener as ProductSearchListener).viewModel.ammoProduct.get()?.id
    }

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val viewModel = listener as WeatherConditionsWindDirectionViewModel
        // A null wind direction text becomes an empty string before the Single succeeds with Unit.
        viewModel.ballisticWindDirection.setText(viewModel.windDirection.text ?: "")
        emitter.onSuccess(Unit)
    }

    /**
     * Products without ballistic ammunition data leave the view model untouched. Otherwise every
     * field is set before recalculateCommand runs, so the recalculation sees the new values.
     */
    override fun accept(t: Any?) {
        with (t as MPProductModel) {
            ballisticAmmunition?.let {
                val model = (listener as ProductSearchListener).viewModel

                model.ammunitionType.setValue(it.type)
                model.ammoProducer.set(it.producer)
                model.ammoCaliber.set(it.caliber)
                model.bullet.set(it.bullet)
                model.initialSpeedValue.set(Measurement(it.initialSpeed, UnitSpeed.MetersPerSecond))
                model.ballisticCoefficient.setValue(it.bc.let { it })
                model.bcv0Parameters.get()?.let { parameters -> parameters.ballisticModel = it.gxNumber }
                model.recalculateCommand.execute(null)
            }
        }
    }
}
