/*
 * Ignores the Unit input and maps the cached profile through SaveAreaModelFunction. The model is
 * built when the profile Single emits, and an error from it reaches the save command unchanged.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel

import io.reactivex.Single

import kotlin.Unit

class SaveAreaProfileFunction(private val viewModel: HuntingGroundMapCreateAreaViewModel) : ((Unit) ->
Single<HuntingGroundModel>) {
    override operator fun invoke(p1: Unit): Single<HuntingGroundModel> {
        val modelFunction = SaveAreaModelFunction(viewModel)
        return viewModel.profileService.getCachedProfile().map(modelFunction)
    }

}
