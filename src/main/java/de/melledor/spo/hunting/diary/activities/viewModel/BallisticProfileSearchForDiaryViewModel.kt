/*
 * Loads ballistic profiles through IBallisticService and flattens each usable one into a
 * DiaryProfileModel for the diary's single-selection list. Results are relayed into a Deferred,
 * whose promise is what the base view model receives from fetchItems. A profile is kept only when
 * its ammunition has a type, producer, caliber and bullet. Scope, ammunition and coefficient
 * fields are copied across as they are, and the G type falls back to G1.
 */
package de.melledor.spo.hunting.diary.activities.viewModel

import at.melledor.ballistik_czso.consts.BallisticBC

import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.diary.models.DiaryProfileModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService

import javax.inject.Inject

import org.jdeferred.Promise

/**
 * Viewmodel to use for choosing a ballistic profile for a diary entry
 * @param service  - service to get the profiles
 */
class BallisticProfileSearchForDiaryViewModel @Inject constructor(
    service: BallisticService
) : BaseSingleSearchViewModel<DiaryProfileModel>() {
    /**
     * Held as the interface type, so only IBallisticService members are used here.
     */
    private val ballisticService: IBallisticService = service

    /**
     * Returns a promise that settles when the service callbacks call resolve or reject on the
     * deferred.
     */
    override fun fetchItems(): Promise<List<DiaryProfileModel>, Throwable, Int> {
        val deferred = Deferred<List<DiaryProfileModel>>()
        // Both fail handlers pass the error to deferred.reject, so a failed fetch rejects the
        // returned promise.
        ballisticService.fetchProfiles().fail { deferred.reject(it) }.onDone {
            // mapNotNull drops null profiles, profiles without ammunition, and profiles whose
            // ammunition lacks any of the four required parts. For example, a profile whose bullet
            // is null disappears from the list, while one whose bullet has no gxNumber stays, with
            // gType G1.
            deferred.resolve(
                it.mapNotNull { item ->
                    item?.let { profile ->
                        profile.ammunition?.let { ammunition ->
                            if (ammunition.type != null
                                && ammunition.producer != null
                                && ammunition.caliber != null
                                && ammunition.bullet != null
                            ) {
                                ammunition
                            } else {
                                null
                            }
                        }?.let { ammunition ->
                            DiaryProfileModel(
                                id = profile.id,
                                name = profile.name,
                                scopeId = profile.scope?.id,
                                manufacturerId = ammunition.producer?.id,
                                caliberId = ammunition.caliber?.id,
                                bulletId = ammunition.bullet?.id,
                                ammunitionType = ammunition.type,
                                gType = ammunition.bullet?.gxNumber ?: BallisticBC.G1,
                                scopeName = profile.scope?.name,
                                manufacturerName = ammunition.producer?.name,
                                caliberName = ammunition.caliber?.name,
                                bulletName = ammunition.bullet?.name,
                                bulletWeight = ammunition.bullet?.weight,
                                bulletVelocity = ammunition.bullet?.initialSpeed,
                                bulletV1 = profile.coefficiencyModel?.windSpeed,
                                bulletDistance1 = profile.coefficiencyModel?.temperature,
                                bulletV2 = profile.coefficiencyModel?.pressure,
                                bulletDistance2 = profile.coefficiencyModel?.humidity,
                                bulletCoefficient = ammunition.bullet?.bcValue,
                                sightInRange = profile.scope?.sightDistance,
                                sightHeight = profile.scope?.sightingHeight
                            )

                        }
                    }
                }.toList()
        ) }.fail { deferred.reject(it) }

        // This is the same object that the handlers above resolve or reject.
        return deferred
    }

}
