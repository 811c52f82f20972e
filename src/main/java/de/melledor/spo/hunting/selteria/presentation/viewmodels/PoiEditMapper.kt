/*
 * Dispatches on caseIndex to build the Single behind each step of editing a point of interest:
 * initialising the ground's sharing or visibility, setting the viewing direction, validating and
 * saving, and deleting. Each case casts its input to the type that step expects and reads its
 * state and services from the shared view model.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection
import de.melledor.spo.hunting.selteria.presentation.exceptions.ConnectionException
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundPoiStateModel
import de.melledor.spo.hunting.selteria.presentation.ui.PoiMode
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.EnumSet

class PoiEditMapper(
		val viewModel: HuntingGroundPoiEditViewModel,
		val caseIndex: Int
) : Function<Any?, Any?> {
	override fun apply(value: Any?): Any? = when (caseIndex) {
		0 -> (value as HuntingGroundPoiStateModel?)?.let { model ->
			viewModel.run {
				selteRiaService.let {
					(if (model.groundIsOwn) {
						it.updateSharedState(model.groundId, true)
					} else {
						it.setHuntingGroundVisibility(model.groundId, true)
					})
				}.map(initializeHandler(this, model))
			}
		} ?: Single.error<Any>(NullPointerException())
		1 -> (value as HuntingGroundViewingDirection?).let {
			Single.create(ViewModelSubscribe(5, viewModel, it))
		}
		2 -> {
			(value as Unit?)
			viewModel.run {
				// A fresh set is built and published before any branch runs, so an earlier error
				// disappears once a category is chosen.
				val validateErrors = EnumSet.noneOf(HuntingGroundPoiEditViewModel.ValidationFields::class.java)
				if (poiCategory.get() == null) validateErrors += HuntingGroundPoiEditViewModel.ValidationFields.Category
				validationErrors.set(validateErrors)
				// When the ground is unknown it counts as shared, so saving offline is refused.
				val shared = getFieldValue(huntingGround)?.isShared ?: true
				when {
					validateErrors.isNotEmpty() -> Single.error<Any>(ValidationException(validateErrors))
					!networkHelper.isConnected() && shared -> {
						Single.error<Any>(ConnectionException())
					}
					else -> buildPoi()?.let { model ->
						(if (networkHelper.isConnected()) when (getFieldValue(mode) ?: PoiMode.Edit) {
							PoiMode.Create -> poiHubService.addPoi(model)
							PoiMode.Edit -> poiHubService.updatePoi(model)
						} else {
							Single.just(model)
						}).flatMap(
							saveHandler(
								this,
								model
							)
						)
					} ?: Single.create(androidx.core.content.a_2(4))
				}
			}
		}
		else -> (value as Unit?)
			.let {
				viewModel.buildPoi()?.let { model ->
					viewModel.poiHubService.deletePoi(model.id)
						.flatMap(
							deletePoiHandler(
								viewModel,
								model
							)
						)
				} ?: Single.create(androidx.core.content.a_2(5))
			}
	}
}
