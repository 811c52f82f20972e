/*
 * Holds the editable state of a ballistic profile form as observable fields and turns it into a
 * BallisticProfileModel through buildProfile. The init block creates the unit-aware measurement
 * fields and sets their starting values. It also wires change callbacks that form two cascades. In
 * the first, choosing a riflescope database refills the reticle list, preselects its first entry
 * and may set the zero range. In the second, ammunition type, producer, caliber and bullet each
 * clear the choices below them and autofill a choice when the data provider offers exactly one;
 * the bullet then fills weight, initial speed and BC value. buildProfile reads the fields back and
 * picks the database or the other riflescope model from isAsvMode.
 */
package de.melledor.spo.hunting.ballistic.viewmodels.details.profile

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.melledor.ballistik_czso.common.MoaAkaDropClickName
import at.melledor.ballistik_czso.consts.BallisticBC
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService

import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.ProfileViewMode
import de.melledor.spo.hunting.ballistic.helpers.MultipleBindingHelper
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.BallisticProductsModel
import de.melledor.spo.hunting.ballistic.models.BallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.BallisticWeatherModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BallisticAmmunitionModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.ballistic.models.riflescopes.AsvModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.AsvReticleModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.IBallisticRiflescope
import de.melledor.spo.hunting.ballistic.models.riflescopes.OtherRiflescopeModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.ReticleInfoModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel
import app.ballistic.BallisticProfileCommand
import de.melledor.spo.hunting.command.relay.RelayCommand
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.binding.bindable.BindableNumeric
import de.melledor.spo.hunting.shared.binding.bindable.BindableObject
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.FormatHelper

import kotlin.jvm.JvmField

import org.joda.time.DateTime

/**
 * Suppresses the warning from casting bulletWeight to an ObservableField with a nullable element
 * type when it is handed to MultipleBindingHelper.
 */
@Suppress("UNCHECKED_CAST")
class BallisticProfileViewModel(

    calcConst: IBallisticCalculatorConstants,
    val calculatorService: IBallisticCalculatorService,
    val dataProvider: IBallisticDataProvider,
    globalSettings: IGlobalSettings) {

    // #region Private Members
    val measurementSystem: MeasurementSystem
    // #endregion

    // #region Public Members
    val profileName = ObservableField<String>("")
    /**
     * Chooses between the database riflescope path and the other riflescope path in buildProfile;
     * it starts true, so a new profile begins on the database path.
     */
    val isAsvMode = ObservableBoolean(true)

    /** ASV Fields (Riflescopes) */
    val riflescopeDatabase = ObservableField<RiflescopeDatabaseModel>()
    /**
     * Set by the database callback to Asv or Reticle, depending on which kind of entry is
     * preselected, and cleared whenever the database changes.
     */
    val riflescopeType = ObservableField<RiflescopeModel>()
    val selectedReticle = ObservableField<AsvReticleModel>()
    val zeroRange: BindableMeasurement<UnitDistance>

    /** Other Riflescopes */
    val dropClickName = ObservableField<MoaAkaDropClickName>()
    /**
     * Filled from the current riflescope database with ASV entries first and resolvable reticles
     * after them, so index 0 is an ASV whenever the database has any.
     */
    val asvReticles = ObservableArrayList<ASVReticleViewModel>()

    val images = ObservableArrayList<BallisticImageModel>()
    val imagesTitle = ObservableField<String>("")
    val scopeName = ObservableField<String>()
    val scopeHeight: BindableMeasurement<UnitDistance>

    /** Ammunition */
    val ammunitionType = BindableObject<AmmunitionType>(AmmunitionType.Database)
    val producer = ObservableField<AmmoProducerModel>()
    val caliber = ObservableField<AmmoCaliberModel>()
    val bullet = ObservableField<BulletModel>()
    val bulletWeight: ObservableField<Measurement<UnitWeight>> = ObservableField()
    /**
     * Both weight fields use the same gram and grain units but a fixed measurement system each,
     * unlike scopeHeight and zeroRange, which follow the global setting.
     */
    val metricBulletWeight: BindableMeasurement<UnitWeight>
    val imperialBulletWeight: BindableMeasurement<UnitWeight>
    val coefficient: ObservableField<BCV0ParameterModel> = ObservableField()
    val initialSpeed: ObservableField<Measurement<UnitSpeed>> = ObservableField()

    val ammoProduct = ObservableField<MyProductInfoModel>()
    val scopeProduct = ObservableField<MyProductInfoModel>()

    val isIlluminated = ObservableBoolean()
    val isFavorite = ObservableField<Boolean>(true)

    /** Weather */
    val weather = ObservableField<BallisticWeatherModel>()

    @JvmField
    val viewMode = ObservableField<ProfileViewMode>(ProfileViewMode.CreateProfile)
    val favorite = ObservableBoolean(false)
    val groups = ObservableArrayList<BallisticGroupModel>()

    @JvmField
    val selectProfileCommand: RelayCommand<IBallisticProfileModel?, Void>

    @JvmField
    val selectCoefficientCommand: RelayCommand<BCV0ParameterModel, Void>

    var profileTag : String? = null
    var profileId : Long? = null

    val bcValue : BindableNumeric

    /**
     * When null, buildProfile stamps the current time, so a new profile gets its creation and
     * modification times when it is built.
     */
    var created: DateTime? = null
    var modified: DateTime? = null
    //endregion

    // #region Constructors

    init {
        // Read once at construction; the measurement fields below are built with this value and
        // keep it.
        measurementSystem = globalSettings.measurementSystem

        scopeHeight = BindableMeasurement(
            measurementSystem,
            UnitDistance.Centimeter,
            UnitDistance.Inch,
            calcConst.sightHeightRange,
            FormatHelper.createNumberFormat(1))

        zeroRange = BindableMeasurement(
            measurementSystem,
            UnitDistance.Meter,
            UnitDistance.Yard,
            calcConst.zeroDistanceRange)

        metricBulletWeight = BindableMeasurement(
            MeasurementSystem.Metric,
            UnitWeight.Grams,
            UnitWeight.Grains,
            calcConst.weightRange,
            FormatHelper.createNumberFormat(3))

        imperialBulletWeight = BindableMeasurement(
            MeasurementSystem.Imperial,
            UnitWeight.Grams,
            UnitWeight.Grains,
            calcConst.weightRange,
            FormatHelper.createNumberFormat(3))

        bcValue = BindableNumeric(calcConst.ballisticCoefficientRange, FormatHelper.createNumberFormat(3))

        // Starting values for a new form; the database callback may later replace the zero range
        // with a recommended value.
        scopeHeight.setValueInDefaultUnit(5.0)
        zeroRange.text = "100"

        isAsvMode.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                // Clear the selection of the riflescope mode that is no longer active
                if (isAsvMode.get()) {
                    dropClickName.set(null)
                } else {
                    // Setting the database to null fires its own callback, which also clears
                    // riflescope type, reticle list and selected reticle.
                    riflescopeDatabase.set(null)
                }
            }
        })

        riflescopeDatabase.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                riflescopeType.set(null)

                // Reticles
                asvReticles.clear()
                selectedReticle.set(null)

                // Calculate recommended sid
                val database = riflescopeDatabase.get() ?: return
                // The unit and the matching recommendation follow the global system: metric uses
                // meters and recommendedSidMetric, any other system uses yards and
                // recommendedSidImperial.
                var distanceUnit = if (measurementSystem == MeasurementSystem.Metric) UnitDistance.Meter else UnitDistance.Yard
                for (asv in database.asvs) {
                    asvReticles.add(ASVReticleViewModel(AsvReticleModel(asv, null)))
                }

                for (reticleId in database.reticles) {
                    // Reticle ids the data provider cannot resolve are skipped rather than added
                    // as empty entries.
                    val reticle = dataProvider.getReticle(reticleId) ?: continue
                    asvReticles.add(ASVReticleViewModel(AsvReticleModel(null, reticle)))
                }

                // Preselect the first reticle
                val selected = if (asvReticles.isNotEmpty()) asvReticles[0].asvReticle else null
                selectedReticle.set(selected)

                selected?.let {
                    var recommendedSid: Number? = null

                    // Set ASV
                    val asv = it.asv
                    if (asv != null) {
                        riflescopeType.set(RiflescopeModel.Asv)

                        recommendedSid = when (distanceUnit) {
                            UnitDistance.Meter -> asv.recommendedSidMetric
                            else -> asv.recommendedSidImperial
                        }
                    }
                    else {
                        // Set Reticle
                        val reticle = it.reticle
                        if (reticle != null) {
                            riflescopeType.set(RiflescopeModel.Reticle)

                            // ReticleInfo
                            val reticleInfo = database.getReticleInfo(reticle.reticleId, reticle.id)
                            recommendedSid = if (distanceUnit == UnitDistance.Meter) reticleInfo?.recommendedSidMetric else reticleInfo?.recommendedSidImperial
                        }
                    }

                    // Databinding
                    if (recommendedSid != null) {
                        // Example: with the imperial system and a preselected ASV whose
                        // recommendedSidImperial is 100, zeroRange becomes 100 yards; a null
                        // recommendation leaves the previous zero range in place.
                        zeroRange.setValueInUnit(recommendedSid.toDouble(), distanceUnit)
                    }
                }
            }

        })

        // Clearing producer fires its callback, which clears caliber and through that bullet. The
        // later two calls change nothing once those are null, since ObservableField.set notifies
        // only when the value differs.
        ammunitionType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                producer.set(null)
                caliber.set(null)
                bullet.set(null)
            }
        })

        producer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                caliber.set(null)

                // Preselect the caliber if there is only one
                producer.get()?.let {
                    // Requires ammunitionType to hold a value. Example: a producer with exactly
                    // one caliber gets it selected, which runs the caliber callback and may
                    // autoselect a single bullet, so one pick can fill the chain down to weight
                    // and BC.
                    val calibers = dataProvider.getCalibers(ammunitionType.value!!, it.id)
                    if (calibers.size == 1) {
                        caliber.set(calibers.values.firstOrNull())
                    }
                }
            }
        })

        caliber.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                bullet.set(null)

                // Preselect the bullet if there is only one
                caliber.get()?.let {
                    // A caliber may only be set while a producer is set; otherwise the non-null
                    // assertion on producer throws.
                    val bullets = dataProvider.getBullets(ammunitionType.value!!,
                            producer.get()!!.id, it.id)
                    if (bullets.size == 1) {
                        bullet.set(bullets.values.firstOrNull())
                    }
                }
            }
        })

        bullet.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                bullet.get()?.let {

                    // Weight
                    if (it.weight == 0.0) {
                        bulletWeight.set(null)
                    }
                    else {
                        bulletWeight.set(Measurement(it.weight, UnitWeight.Grams))
                    }

                    // Speed
                    if (it.initialSpeed == 0.0) {
                        initialSpeed.set(null)
                    }
                    else {
                        initialSpeed.set(Measurement(it.initialSpeed!!, UnitSpeed.MetersPerSecond))
                    }

                    bcValue.setValue(it.bcValue)

                    // Writes the bullet's drag model into the coefficient object currently held,
                    // in place; with no coefficient selected, nothing happens.
                    coefficient.get()?.ballisticModel = it.gxNumber

                } ?: run {
                    // A cleared bullet empties the derived fields, while the coefficient keeps
                    // whatever model it had.
                    bulletWeight.set(null)
                    initialSpeed.set(null)
                    bcValue.setValue(null)
                }
            }
        })

        // bulletWeight is registered together with both per-system weight fields, and bind() runs
        // only after both are added.
        val bindingHelper = MultipleBindingHelper(bulletWeight as ObservableField<Measurement<UnitWeight>?>)
        bindingHelper.addField(metricBulletWeight)
        bindingHelper.addField(imperialBulletWeight)
        bindingHelper.bind()

        // The profile and coefficient are applied by BallisticProfileCommand (kinds 0 and 1).
        selectProfileCommand = RelayCommand(BallisticProfileCommand(this, 0))
        selectCoefficientCommand = RelayCommand(BallisticProfileCommand(this, 1))
    }


    // #endregion

    // #region Methods

    fun buildProfile(): BallisticProfileModel {

        val model = BallisticProfileModel()

        model.id = profileId

        // A null name is stored as an empty string.
        model.name = profileName.get() ?: ""

        val scope : IBallisticRiflescope

        if (isAsvMode.get()) {
            var asv : AsvModel? = null
            var reticleInfo : ReticleInfoModel? = null

            selectedReticle.get()?.let {
                if (it.asv != null) {
                    asv = it.asv
                }
                else if (it.reticle != null) {
                    val asvId = it.reticle?.id
                    if (asvId != null) {
                        // Needs riflescopeDatabase to be set whenever a reticle entry is selected;
                        // the lookup pairs the reticle's reticleId with its id.
                        reticleInfo = riflescopeDatabase.get()!!.getReticleInfo(it.reticle.reticleId, asvId)
                    }
                }
            }

            scope = MelledorRiflescopeModel(riflescopeDatabase.get(),
                                         reticleInfo,
                                         asv,
                                         zeroRange.measurement.value,
                                         isIlluminated.get(),
                                         scopeHeight.measurement.value)
        }
        else {
            // The other-scope path ignores database, reticle and ASV and takes the drop click name
            // and scope name instead.
            scope = OtherRiflescopeModel(scopeHeight.measurement.value, zeroRange.measurement.value, isIlluminated.get(), dropClickName.get(), scopeName.get())
        }

        model.scope = scope

        val ammunition = BallisticAmmunitionModel()
        ammunition.type = ammunitionType.value
        ammunition.producer = this.producer.get()
        ammunition.caliber = this.caliber.get()
        ammunition.bullet = this.bullet.get()
        bulletWeight.get()?.let {
            ammunition.bulletWeight = it.value
        }

        initialSpeed.get()?.let {
            // Speed is converted to meters per second here, and again below for the profile model
            // itself.
            ammunition.initialSpeed = it.convertTo(UnitSpeed.MetersPerSecond).value
        }

        // Drag model precedence is the selected coefficient's model first, then the bullet's, then
        // G1 when neither has one.
        ammunition.gxNumber = coefficient.get()?.ballisticModel ?:
            bullet.get()?.gxNumber ?: BallisticBC.G1



        model.ammunition = ammunition

        model.weather = this.weather.get()
        model.coefficiencyModel = this.coefficient.get()
        model.bcValue = bcValue.value

        model.images = this.images
        model.imagesTitle = this.imagesTitle.get()

        // An existing created or modified time is kept; only a missing one gets the current time.
        model.created = created ?: DateTime.now()
        model.modified = modified ?: DateTime.now()

        initialSpeed.get()?.let {
            model.initialSpeed = it.convertTo(UnitSpeed.MetersPerSecond).value
        }

        model.isFavorite = favorite.get()
        model.groups = groups
        // Products are bundled with the scope product first and the ammunition product second.
        model.products = BallisticProductsModel(scopeProduct.get(), ammoProduct.get())

        return model
    }

    // #endregion

    // #region Companion

    companion object {
        /**
         * Each lazy .*? stops at the first closing quote that is followed by a comma, so every
         * created or modified string pair plus its comma is removed. An entry without a trailing
         * comma, such as the last member of an object, is left in place.
         */
        fun stripTimestamps(json: String): String {
            var output = json.replace("\"created\":\".*?\",".toRegex(), "")
            output = output.replace("\"modified\":\".*?\",".toRegex(), "")
            return output
        }
    }

    // #endregion

}
