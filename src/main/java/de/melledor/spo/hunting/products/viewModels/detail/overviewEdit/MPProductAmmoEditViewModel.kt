/*
 * Holds the editable state of an ammunition product form as observable fields for data binding:
 * type, producer, caliber, bullet, weight, speed, ballistic coefficient and parameter model.
 * Selection cascades downward. Changing the type clears producer, caliber and bullet. Choosing a
 * producer or caliber clears the next level and fills it automatically when the data provider
 * returns exactly one candidate. Choosing a bullet copies its weight, speed and coefficient into
 * the form. Weight and speed are each shared by a metric and an imperial field, and validate()
 * publishes the set of failing fields in validationErrors.
 */
package de.melledor.spo.hunting.products.viewModels.detail.overviewEdit

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService

import de.melledor.spo.hunting.ballistic.helpers.MultipleBindingHelper
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.FormatHelper

import java.util.EnumSet

/**
 * consts supplies the allowed ranges for weight, velocity and coefficient; it is read only while
 * the fields below are built and is not stored.
 */
class MPProductAmmoEditViewModel(consts: IBallisticCalculatorConstants,
                                 val calculatorService: IBallisticCalculatorService,
                                 val dataService: IBallisticDataProvider,
                                 val globalSettings: IGlobalSettings) {

    val name = ObservableField<String?>()

    /** Type  */
    val ammunitionType: BindableObject<AmmunitionType> = BindableObject(AmmunitionType.Database)
    /** Producer  */
    val ammoProducer = ObservableField<AmmoProducerModel?>()
    /** Caliber  */
    val ammoCaliber = ObservableField<AmmoCaliberModel?>()
    /** Bullet  */
    val ammoBullet = ObservableField<BulletModel?>()
    /** Bullet weight  */
    val bulletWeight = ObservableField<Measurement<UnitWeight>?>()
    /**
     * Both weight fields use the same grams/grains units and range and differ only in measurement
     * system; speed below follows the same pattern.
     */
    val weightMetric = BindableMeasurement(MeasurementSystem.Metric, UnitWeight.Grams, UnitWeight.Grains, consts.weightRange, FormatHelper.createNumberFormat(3))
    val weightImperial = BindableMeasurement(MeasurementSystem.Imperial, UnitWeight.Grams, UnitWeight.Grains, consts.weightRange, FormatHelper.createNumberFormat(3))
    /** Initial speed  */
    val initialSpeed = ObservableField<Measurement<UnitSpeed>?>()
    val speedMetric = BindableMeasurement(MeasurementSystem.Metric, UnitSpeed.MetersPerSecond, UnitSpeed.FeetPerSecond, consts.velocityRange, FormatHelper.createNumberFormat(0))
    val speedImperial = BindableMeasurement(MeasurementSystem.Imperial, UnitSpeed.MetersPerSecond, UnitSpeed.FeetPerSecond, consts.velocityRange, FormatHelper.createNumberFormat(0))
    /** Ballistic coefficiency  */
    val ballisticCoefficient = BindableNumeric(consts.ballisticCoefficientRange, FormatHelper.createNumberFormat(3))
    /**
     * Set through selectParameterCommand; the bullet callback writes the bullet's gxNumber into it
     * only when a model is already present.
     */
    val parameterModel = ObservableField<BCV0ParameterModel?>()

    /**
     * Stays null until validate() runs for the first time.
     */
    val validationErrors = ObservableField<EnumSet<ValidationFields>?>()

    /**
     * The command body does no work itself; it is executed after every producer, caliber or bullet
     * change so that observers of the command can react.
     */
    val recalculateCommand = RxCommand<Unit, Unit> { Unit }
    val selectParameterCommand = RxCommand<BCV0ParameterModel, Unit> { parameterModel.set(it) }

    /**
     * Producer, caliber and bullet are required only for the Database type, while the numeric
     * fields are always checked. Example: a Database entry with a producer, no caliber or bullet,
     * and valid numbers yields {AmmoCaliber, AmmoBullet}.
     */
    fun validate(): EnumSet<ValidationFields> {
        val errorFields = EnumSet.noneOf<ValidationFields>(ValidationFields::class.java)

        if (ammunitionType.value == AmmunitionType.Database) {
            if (ammoProducer.get() == null) {
                errorFields.add(ValidationFields.AmmoProducer)
            }

            if (ammoCaliber.get() == null) {
                errorFields.add(ValidationFields.AmmoCaliber)
            }

            if (ammoBullet.get() == null) {
                errorFields.add(ValidationFields.AmmoBullet)
            }
        }

        // Weight is judged from the metric field alone; both unit fields are bound to bulletWeight
        // further down.
        if (weightMetric.isEmpty2 || !weightMetric.isInRange) {
            errorFields.add(ValidationFields.BulletWeight)
        }

        // Speed fails if either unit's field is empty or out of range.
        if (speedImperial.isEmpty2 || !speedImperial.isInRange || speedMetric.isEmpty2 || !speedMetric.isInRange) {
            errorFields.add(ValidationFields.InitialSpeed)
        }

        if (ballisticCoefficient.isEmpty3 || !ballisticCoefficient.isInRange) {
            errorFields.add(ValidationFields.BallisticCoefficiency)
        }

        // Published as well as returned so bound views can mark the failing fields.
        validationErrors.set(errorFields)
        return errorFields
    }

    init {
        // These cascade callbacks are registered before the recalculation callbacks, so on each
        // change the clearing and auto-selection run first.
        ammunitionType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // ObservableField notifies only when the value actually changes, so clearing an
                // already empty level triggers nothing further.
                ammoProducer.set(null)
                ammoCaliber.set(null)
                ammoBullet.set(null)
            }
        })
        ammoProducer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // The caliber is cleared first so that one belonging to the previous producer
                // never survives.
                ammoCaliber.set(null)

                val producer = ammoProducer.get()
                if (producer != null) {
                    // set calibers
                    val calibers = dataService.getCalibers(ammunitionType.value!!, producer.id)
                    // With zero or several calibers the field stays null for the user to choose.
                    // Setting the single caliber fires the caliber callback, so a producer with
                    // one caliber and one bullet fills both in one step.
                    if (calibers.size == 1) {
                        ammoCaliber.set(calibers.values.firstOrNull())
                    }
                }
            }
        })
        ammoCaliber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                // Same pattern one level down: the bullet is cleared, then auto-selected only when
                // exactly one matches this type, producer and caliber.
                ammoBullet.set(null)

                val producer = ammoProducer.get()
                if (producer != null) {
                    val caliber = ammoCaliber.get()
                    if (caliber != null) {
                        // set bullets
                        val bullets = dataService.getBullets(ammunitionType.value!!, producer.id, caliber.id)
                        if (bullets.size == 1) {
                            ammoBullet.set(bullets.values.firstOrNull())
                        }
                    }
                }
            }
        })
        ammoBullet.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                val bullet = ammoBullet.get()
                if (bullet != null) {
                    // A stored weight or speed of 0.0 is treated as unknown, and the field is
                    // cleared instead of showing zero.
                    bulletWeight.set(if (bullet.weight == 0.0) null else Measurement(bullet.weight, UnitWeight.Grams))
                    initialSpeed.set(if (bullet.initialSpeed == 0.0) null else Measurement(bullet.initialSpeed!!, UnitSpeed.MetersPerSecond))
                    ballisticCoefficient.setValue(bullet.bcValue)
                    parameterModel.get()?.ballisticModel = bullet.gxNumber
                } else {
                    // Deselecting a bullet clears the three derived values but leaves
                    // parameterModel unchanged.
                    bulletWeight.set(null)
                    initialSpeed.set(null)
                    ballisticCoefficient.setValue(null)
                }
            }
        })

        // Registers the metric and imperial weight fields with bulletWeight, so a bullet selection
        // reaches both unit views.
        MultipleBindingHelper(bulletWeight).apply {
            addField(weightMetric)
            addField(weightImperial)
            bind()
        }

        // recalculate whenever the selection changes
        ammoProducer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Fires for the producer itself after any nested caliber or bullet changes have
            // already fired their own recalculations.
            override fun onPropertyChanged(observable: Observable, i: Int) {
                recalculateCommand.execute(Unit)
            }
        })
        ammoCaliber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                recalculateCommand.execute(Unit)
            }
        })
        ammoBullet.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                recalculateCommand.execute(Unit)
            }
        })

        // Speed gets the same two-unit binding as weight.
        MultipleBindingHelper(initialSpeed).apply {
            addField(speedMetric)
            addField(speedImperial)
            bind()
        }
    }
}
