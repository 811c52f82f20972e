/*
 * Supplies the body of Single.create blocks for several view models, with caseIndex choosing which
 * one is updated and how the emitter is completed. Each case casts payload and context to its own
 * expected types, so callers must pair the index with matching arguments. For example,
 * PoiEditMapper passes 5 with the POI view model as payload and the direction as context.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundAreaType
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection
import de.melledor.spo.hunting.selteria.presentation.exceptions.SomePointsOutsideAreaException
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundMemberViewModelComparator
import de.melledor.spo.hunting.selteria.presentation.models.consts.EditAreaScreenMode
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.models.map.BottomSheetMenuState
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Shared body for several view models' Single.create blocks, selected by [caseIndex].
 */
class ViewModelSubscribe(
		val caseIndex: Int,
		val payload: Any?,
		val context: Any?
) : SingleOnSubscribe<Any?> {
	/**
	 * Fixes case 4, with the edit-area view model as context and the init model as payload.
	 */
	constructor(context: HuntingGroundMapEditAreaViewModel, payload: HuntingGroundMapEditAreaInitModel) : this(
			4,
			payload,
			context
	)

	override fun subscribe(emitter: SingleEmitter<Any?>) {
		when (caseIndex) {
			// A SomePointsOutsideAreaException is treated as recoverable and completes with the
			// current ground; any other error is forwarded unchanged.
			0 -> (payload as Throwable).let { err ->
				(context as HuntingGroundMapEditAreaViewModel).takeIf { err is SomePointsOutsideAreaException }
					?.let { emitter.onSuccess(it.huntingGround!!) }
					?: emitter.onError(err)
			}
			1 -> (payload as HuntingGroundViewModel).let { ownHuntingGround ->
				(context as HuntingGroundEntriesViewModel).run {
					// Editing keeps a single selection. A newly edited ground clears the editing
					// flag of the previous ones and replaces them, while a ground leaving edit
					// mode empties the whole selection.
					if (ownHuntingGround.editing.getBooleanValue()) {
						val alreadyAdded = selectedSelteRia.asSequence()
							.any { it == ownHuntingGround }
						if (!alreadyAdded) {
							selectedSelteRia.forEach { it.editing.setBooleanValue(false) }
							selectedSelteRia.clear()
							selectedSelteRia += ownHuntingGround
						}
					} else {
						selectedSelteRia.clear()
					}
					emitter.onSuccess(Unit)
				}
			}
			2 -> (payload as HuntingGroundEntryTabsViewModel).let { viewModel ->
				(context as HuntingGroundModel).run {
					// Completion is left to DeleteGroundAction, which receives the emitter; the
					// delete stream is subscribed without keeping a handle.
					viewModel.service.deleteHuntingGround(this)
						.map(DeleteGroundAction(this, viewModel, emitter as SingleEmitter<Unit>)::invoke)
						.subscribeAndForget()
				}
			}
			3 -> (payload as HuntingGroundInfoEditViewModel).let { viewModel ->
				(context as HuntingGroundModel).also { model ->
					viewModel.run {
						groundId.set(model.id)
						groundName.set(model.name)
						noGoAreaMeasurement.setValueInDefaultUnit(model.noGoSizeTotal)
						totalAreaMeasurement.setValueInDefaultUnit(model.groundSizeTotal)
						groundDescription.set(model.notes)
						// Only the first image is shown; with no images, the image field keeps its
						// earlier value.
						model.images.firstOrNull()?.let { image.set(it) }
						memberCount.set(model.members.size)
						initialModel.set(model)
						members.setItems(
							model.members
								.map { member -> member.fromModel() }
								.sortedWith(HuntingGroundMemberViewModelComparator())
						)
						// The owner, when present, becomes the editor with Owner permission;
						// otherwise the field is set to null.
						editorMember.setFieldValue(model.owner?.let {
							HuntingGroundMemberViewModel(it, HuntingGroundPermissionModel.Owner)
						})
						initMembers()
					}
				}
			}
			4 -> (context as HuntingGroundMapEditAreaViewModel).also { viewModel ->
				(payload as HuntingGroundMapEditAreaInitModel).also { data ->
					viewModel.huntingGround = data.huntingGroundModel
					viewModel.selectedAreaId = data.pointCount
					viewModel.screenMode = data.mode
					viewModel.pointsChecker = viewModel.pointsCohesionCheckerFactory.create(data.mode)
					viewModel.run {
						// Points are appended, not replaced, so any points already in the list
						// stay.
						points += when (screenMode) {
							// A new no-go area starts empty, so loading ends at once and the
							// bottom sheet is shown.
							EditAreaScreenMode.NewNoGoArea -> {
								loading.setBooleanValue(false)
								bottomSheetState.setFieldValue(BottomSheetMenuState.Shown)

								mutableListOf<HuntingGroundAreaPoint>()
							}
							// Starts from the sorted points of the area whose id matches
							// selectedAreaId, or from none if no area matches; loading stays on.
							EditAreaScreenMode.EditNoGoArea -> {
								loading.setBooleanValue(true)

								huntingGround?.areas
									?.firstOrNull { it.id == selectedAreaId }
									?.sortedPoints
									?.toMutableList() ?: mutableListOf<HuntingGroundAreaPoint>()
							}
							EditAreaScreenMode.EditHuntingGround -> {
								loading.setBooleanValue(true)
								huntingGround?.sortedPoints ?: mutableListOf<HuntingGroundAreaPoint>()
							}
						}
					}
				}
				emitter.onSuccess(Unit)
			}
			5 -> (payload as HuntingGroundPoiEditViewModel).let { viewModel ->
				(context as HuntingGroundViewingDirection).also { direction ->
					viewModel.viewingDirection.set(direction)
				}
			}
			else -> (payload as SelteRiaRootViewModel).let { viewModel ->
				(context as HuntingGroundModel).also { model ->
					viewModel.selteRia.indexOfFirst { it.groundId == model.id }
						.takeIf { it >= 0 }
						?.let {
							// Replaces the existing entry with a fresh view model built with
							// editing off; a ground not in the list is ignored.
							viewModel.selteRia[it] =
								HuntingGroundViewModel(model, viewModel.settings, false)
						}
				}
			}
		}
	}
}
