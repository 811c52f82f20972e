/*
 * Handles deferred commands for a ballistic profile view model, choosing its behavior by kind.
 * Kind 0 copies a profile, which may be null, into the view model's observable fields: scope and
 * reticle or ASV selection, ammunition, products, coefficient, BC value, speed, images and groups.
 * It then stores a JSON tag of the built profile with timestamps stripped. Any other kind takes a
 * BCV0 parameter model and runs the calculator to fill the BC value and the initial speed. Both
 * paths write the target directly, so when two steps set the same field, the later one wins.
 */
package app.ballistic

import at.melledor.ballistik_czso.consts.ReticleType
import at.melledor.ballistik_czso.models.parameters.BCV0ParameterModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType
import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeModel
import de.melledor.spo.hunting.ballistic.models.riflescopes.MelledorRiflescopeModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.ASVReticleViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.command.deferred.CommandHandler
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.common.units.UnitSpeed
import de.melledor.spo.hunting.shared.common.units.UnitWeight
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import org.jdeferred.Promise

class BallisticProfileCommand(
    val target: BallisticProfileViewModel,
    val kind: Int
) : CommandHandler<Any?> {

    /**
     * Both branches return a Deferred that is already resolved with null, so callers chaining on
     * the promise continue at once.
     */
    override fun invoke(data: Any?): Promise<*, *, *> {
        when (kind) {
            0 -> {
                (data as IBallisticProfileModel?)?.let { apply ->
                    target.profileId = apply.id
                    target.created = apply.created
                    target.modified = apply.modified
                    target.profileName.set(apply.name)
                    target.weather.set(apply.weather)

                    // Scope
                    apply.scope?.let { scope ->
                        val isAsv = scope.type == BallisticScopeType.MelledorScope
                        target.isAsvMode.set(isAsv)
                        val sightDistanceState = scope.sightDistanceState
                        target.isIlluminated.set(sightDistanceState)
                        // Favorite starts false and illuminated follows sightDistanceState; the
                        // reticle calculation types checked below can force these to false and
                        // true.
                        target.isFavorite.set(false)

                        val measurementSystem = target.measurementSystem
                        // The measurement system picks the unit for the recommended zero distance:
                        // Metric uses meters, anything else yards.
                        val distanceUnit = if (measurementSystem == MeasurementSystem.Metric) UnitDistance.Meter else UnitDistance.Yard
                        val scopeId = scope.id
                        // With a scope id, the database riflescope is looked up and the reticle or
                        // ASV selection is restored; without one, only the click label and the
                        // scope name are copied.
                        if (scopeId != null) {
                            val riflescopeDbModel = target.dataProvider.getRiflescopes()[scopeId]
                            target.riflescopeDatabase.set(riflescopeDbModel)
                            val scopeReticle = scope.reticle
                            val riflescopeType = target.riflescopeType
                            // recommendedSid becomes the matched model's recommended distance, or
                            // null when nothing is selected, when the info model is missing, or
                            // when the scope has neither reticle nor ASV.
                            val recommendedSid = if (scopeReticle != null) {
                                val currentReticle = scope.reticle
                                riflescopeType.set(RiflescopeModel.Reticle)

                                var asvReticle: ASVReticleViewModel? = null

                                // Match by reticle id when the scope has one, else by database id
                                for (element in target.asvReticles) {
                                    val tmpReticle = element.reticle
                                    if (tmpReticle != null) {
                                        var isReticleId: Boolean
                                        // Example: a scope reticle with reticleId 7 matches only
                                        // an entry whose reticle has reticleId 7. If its reticleId
                                        // is null, ids are compared instead. Entries without a
                                        // reticle are skipped, and the first match wins.
                                        if (currentReticle?.reticleId != null) {
                                            val reticleId1 = currentReticle.reticleId
                                            val reticleId2 = tmpReticle.reticleId
                                            isReticleId = reticleId1 == reticleId2
                                        } else {
                                            isReticleId = currentReticle != null && currentReticle.id == tmpReticle.id
                                        }
                                        if (isReticleId) {
                                            asvReticle = element
                                            break
                                        }
                                    }
                                }

                                // When no entry matches, selectedReticle keeps its previous value,
                                // and that value still decides whether a sid is taken below.
                                asvReticle?.let { found ->
                                    target.selectedReticle.set(found.asvReticle)
                                }
                                target.dropClickName.set(scope.moa)
                                // A scope reaching this point must be a MelledorRiflescopeModel,
                                // or the cast throws ClassCastException.
                                val reticleInfo = (scope as MelledorRiflescopeModel).reticleInfo
                                val sid = if (target.selectedReticle.get() != null && reticleInfo != null) {
                                    if (distanceUnit == UnitDistance.Meter) reticleInfo.recommendedSidMetric else reticleInfo.recommendedSidImperial
                                } else {
                                    null
                                }
                                val selectedReticleModel = target.selectedReticle.get()?.reticle
                                // calcType stays null when no reticle is selected, so the override
                                // below is skipped.
                                val calcType = if (target.selectedReticle.get()?.reticle != null) {
                                    selectedReticleModel!!.reticle.calculationType.type
                                } else {
                                    null
                                }
                                // For these five calculation types, favorite is forced to false
                                // and illuminated to true, whatever sightDistanceState held.
                                if (calcType == ReticleType.Type.Zmoa_Zbr || calcType == ReticleType.Type.Ret43 ||
                                    calcType == ReticleType.Type.ZQAR || calcType == ReticleType.Type.ZBi ||
                                    calcType == ReticleType.Type.ZMri) {
                                    target.isFavorite.set(false)
                                    target.isIlluminated.set(true)
                                }
                                sid
                            } else if (scope.asv != null) {
                                var asv: ASVReticleViewModel? = null
                                riflescopeType.set(RiflescopeModel.Asv)

                                for (element in target.asvReticles) {
                                    val asv1 = element.asv
                                    // Takes the first entry whose ASV subtype equals the scope's
                                    // asv; entries with a null asv compare as null and cannot
                                    // match, since scope.asv is non-null here.
                                    if (asv1?.asvSubtype == scope.asv) {
                                        asv = element
                                        break
                                    }
                                }

                                asv?.let { found ->
                                    target.selectedReticle.set(found.asvReticle)
                                }
                                // Same cast as in the reticle branch; another scope model type
                                // throws here.
                                val asvModel = (scope as MelledorRiflescopeModel).asvModel
                                if (target.selectedReticle.get() != null && asvModel != null) {
                                    if (distanceUnit == UnitDistance.Meter) asvModel.recommendedSidMetric else asvModel.recommendedSidImperial
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            // Stores the distance in the chosen unit, e.g. 100 with Yard means 100
                            // yards. The later setValueInDefaultUnit call then writes zeroRange
                            // again with the scope's own sight distance.
                            recommendedSid?.let {
                                target.zeroRange.setValueInUnit(it.toDouble(), distanceUnit)
                            }
                        } else {
                            target.dropClickName.set(scope.moa)
                            target.scopeName.set(scope.name)
                        }
                        // Runs whether or not the scope has an id, so the stored sight distance is
                        // the zero range left after this block.
                        target.zeroRange.setValueInDefaultUnit(scope.sightDistance)
                        target.scopeHeight.setValueInDefaultUnit(scope.sightingHeight)
                    }

                    // Ammunition
                    apply.ammunition?.let { ammo ->
                        val ammoType = ammo.type
                        target.ammunitionType.setValue(ammoType)
                        target.producer.set(ammo.producer)
                        target.caliber.set(ammo.caliber)
                        target.bullet.set(ammo.bullet)
                        // This speed is replaced further down by the profile's own initialSpeed
                        // whenever that value is not NaN.
                        target.initialSpeed.set(
                            Measurement(ammo.initialSpeed, UnitSpeed.MetersPerSecond)
                        )
                        target.bulletWeight.set(
                            Measurement(ammo.bulletWeight, UnitWeight.Grams)
                        )
                    }

                    // Products
                    apply.products?.let { products ->
                        target.ammoProduct.set(products.ammunition)
                        target.scopeProduct.set(products.riflescope)
                    }

                    target.coefficient.set(apply.coefficiencyModel)

                    // BC Value
                    val bcValue = apply.bcValue
                    // NaN leaves the field untouched, 0.0 clears its text, and any other number is
                    // set, e.g. 0.45 is shown while 0.0 leaves it empty.
                    if (!bcValue.isNaN()) {
                        target.bcValue.apply {
                            if (bcValue == 0.0) {
                                setText(null as String?)
                            } else {
                                this.setValue(bcValue)
                            }
                        }
                    }

                    // Initial Speed
                    val initSpeed = apply.initialSpeed
                    // Same convention as the BC value: NaN keeps the ammunition speed set above,
                    // 0.0 sets null, and any other number replaces it in meters per second.
                    if (!initSpeed.isNaN()) {
                        target.initialSpeed.set(
                            if (initSpeed == 0.0) null else Measurement(initSpeed, UnitSpeed.MetersPerSecond)
                        )
                    }

                    // Images
                    target.images.clear()
                    apply.images?.let { imgs ->
                        target.images.addAll(imgs)
                    }

                    target.imagesTitle.set(apply.imagesTitle ?: "")
                    target.favorite.set(apply.isFavorite ?: false)
                    val list = apply.groups ?: ArrayList()
                    // Groups are appended to the existing list without clearing; a null group list
                    // adds nothing.
                    target.groups.addAll(list)
                }
                // Runs even when data is null, so the tag is built from whatever state the view
                // model holds, with timestamps removed by stripTimestamps.
                val jsonTree = GsonFactory.gson.toJson(target.buildProfile())
                target.profileTag = BallisticProfileViewModel.stripTimestamps(jsonTree)
                val resolved = Deferred<Void>()
                return resolved.resolve(null)
            }
            else -> {
                // data must be a BCV0ParameterModel; any other type throws ClassCastException
                // before the coefficient changes.
                target.coefficient.set(data as BCV0ParameterModel)
                val parameterModel = (target.coefficient.get() as BCV0ParameterModel)
                val calculatorService = target.calculatorService
                // The calculator runs twice on the same model: the drop of the first result
                // becomes the BC value, and the velocity of the second becomes the initial speed
                // in meters per second.
                val dataApply = calculatorService.calculateBcv0(parameterModel)
                val bc = dataApply.drop
                val dataApply2 = calculatorService.calculateBcv0(data)
                val initialSpeedValue = dataApply2.velocity
                target.bcValue.setValue(bc)
                target.initialSpeed.set(
                    Measurement(initialSpeedValue, UnitSpeed.MetersPerSecond)
                )
                val resolved2 = Deferred<Void>()
                return resolved2.resolve(null)
            }
        }
    }
}
