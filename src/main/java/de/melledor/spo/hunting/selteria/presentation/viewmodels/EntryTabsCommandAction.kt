/*
 * Supplies the Rx steps of the hunting-ground entry tabs screen as one Function, picking the step
 * by caseIndex and casting the built Single to R. Case 0 loads the profile and then initializes
 * from the HuntingGroundStateModel it receives. Cases 1 to 4 work on the ground held in
 * viewModel.ground, and cases 5 and 6 start or stop the hub. Any other index wraps
 * RefreshUnreadCallable in Single.defer, so the refresh runs at subscription rather than when the
 * Single is built.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Rx steps of [HuntingGroundEntryTabsViewModel]; [caseIndex] selects the step.
 */
class EntryTabsCommandAction<T, R>(
    val viewModel: HuntingGroundEntryTabsViewModel,
    val caseIndex: Int,
) : Function<T, R> {
    /**
     * The cast to R is unchecked, so the caller's R must match the Single type that the chosen
     * case builds, or the mismatch surfaces only where the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R =
        when (caseIndex) {
            // The profile first goes to LoadProfileAction as a side effect; InitializeAction then
            // maps it to a SingleSource to flatMap into, and InitializeDoneAction turns that
            // result into Unit.
            0 -> (viewModel.profileService.myProfile
                .doOnSuccess(CallbackConsumer<Any>(21, viewModel.LoadProfileAction()))
                .flatMap(FlatMapFunction<Any, SingleSource<Any>>(21, viewModel.InitializeAction(t as HuntingGroundStateModel)))
                .map(FlatMapFunction<Any, Unit>(22, viewModel.InitializeDoneAction())))
            // ViewModelSubscribe runs on the io scheduler and delivers on the Android main thread;
            // when there is no ground, the NullPointerException is emitted to the subscriber
            // rather than thrown.
            1 -> (viewModel.ground.get()?.let { Single.create(ViewModelSubscribe(2, viewModel, it)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
                ?: Single.create<Unit> { emitter -> emitter.onError(NullPointerException()) })
            // Unlike cases 1, 3 and 4, an empty ground here makes !! throw while the Single is
            // being built, not emit an error.
            2 -> viewModel.service.loadHuntingGround(viewModel.ground.getFieldValue()!!)
            3 -> {
                val poi = t as HuntingGroundPoiModel
                // Case 3 reads the ground through getFieldValue, while case 4 uses get(); both
                // fall back to an error Single when the ground is null.
                viewModel.ground.getFieldValue()?.let { huntingGround ->
                    viewModel.service.updatePoi(huntingGround, poi).map(FlatMapFunction<Any, HuntingGroundPoiModel>(19, viewModel.UpdatePoiAction(poi)))
                } ?: Single.create<HuntingGroundPoiModel> { emitter -> emitter.onError(NullPointerException()) }
            }
            4 -> {
                val poi = t as HuntingGroundPoiModel
                // DeletePoiAction receives both the ground and the removed poi, and the resulting
                // Single emits a HuntingGroundModel.
                viewModel.ground.get()?.let { huntingGround ->
                    viewModel.service.deletePoi(huntingGround, poi.id).map(FlatMapFunction<Any, HuntingGroundModel>(20, viewModel.DeletePoiAction(huntingGround, poi)))
                } ?: Single.create<HuntingGroundModel> { emitter -> emitter.onError(NullPointerException()) }
            }
            5 -> viewModel.huntingGroundHub.start().toSingle { Unit }
            // also returns the hub itself, so unsubscribeHuntingGround runs first and stop() is
            // then called on the same hub.
            6 -> viewModel.huntingGroundHub.also { it.unsubscribeHuntingGround() }.stop().toSingle { Unit }
            else -> Single.defer(RefreshUnreadCallable(viewModel))
        } as R
}
