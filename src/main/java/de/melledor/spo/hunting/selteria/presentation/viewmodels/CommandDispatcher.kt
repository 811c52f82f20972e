/*
 * Builds one Rx Single for each step of the hunting-ground entries screen, with caseIndex choosing
 * the step. Cases 0 to 2 look up a hunting ground by the Long id they receive and chain a
 * favourite action onto it through FlatMapFunction. Case 3 marks stored unread transfer
 * notifications as noticed. Cases 4 and 5 switch the list mode through ViewClickListener, and any
 * other index subscribes a HuntingGroundViewModel. The input t must have the type that the chosen
 * case casts it to.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.shared.hub.models.HubMarkNoticedResult
import de.melledor.spo.hunting.shared.hub.models.HubMarkTransferNotificationsAsRead
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

/**
 * Rx steps of [HuntingGroundEntriesViewModel]; [caseIndex] selects the step.
 */
class CommandDispatcher(
    val viewModel: HuntingGroundEntriesViewModel,
    val caseIndex: Int,
) : Function<Any, Any> {
    override fun apply(t: Any): Any =
        when (caseIndex) {
            0 -> {
                val id = t as Long
                // firstOrNull yields null when no entry in selteRia has this id, and that null is
                // passed on to createSingleWithSchedulers without being checked here.
                val huntingGround = viewModel.selteRia.firstOrNull { it.id == id }
                huntingGround.createSingleWithSchedulers(null, null)
                    .map(FlatMapFunction<Any, Unit>(18, viewModel.ToggleFavouriteAction(id)))
            }
            1 -> {
                val id = t as Long
                val huntingGround = viewModel.selteRia.firstOrNull { it.id == id }
                // The Disposable that MarkFavouriteAction returns is mapped to Unit by a second
                // step, so this case, like case 0, ends as a Single of Unit.
                huntingGround.createSingleWithSchedulers(null, null)
                    .map(FlatMapFunction<Any, Disposable>(16, viewModel.MarkFavouriteAction(id)))
                    .map(FlatMapFunction<Any, Unit>(17, MarkFavouriteDisposableIgnorer))
            }
            2 -> {
                val id = t as Long
                val huntingGround = viewModel.selteRia.firstOrNull { it.id == id }
                huntingGround.createSingleWithSchedulers(null, null)
                    .map(FlatMapFunction<Any, Disposable>(14, viewModel.UnmarkFavouriteAction(id)))
                    .map(FlatMapFunction<Any, Unit>(15, UnmarkFavouriteDisposableIgnorer))
            }
            3 -> {
                // A missing preference list is treated as empty, and its items are read as boxed
                // Long objects (javaObjectType).
                val list = viewModel.preferenceHelper.getList(Long::class.javaObjectType, "huntingapp:common.unread_hunting_ground_transfer") ?: emptyList()
                // When there are no unread ids, no hub call is made and Unit is emitted at once.
                if (list.isEmpty()) {
                    Single.just(Unit)
                } else {
                    // The HubMarkNoticedResult from the hub is dropped and replaced by Unit, so
                    // both branches emit the same type.
                    viewModel.commonNotificationHubService
                        .markAsNoticed(HubMarkTransferNotificationsAsRead(list))
                        .map(FlatMapFunction<Any, Unit>(13, { _: HubMarkNoticedResult -> Unit }))
                }
            }
            // ViewClickListener index 0 clears the selection and enters edit mode; index 1 returns
            // to normal mode.
            4 -> Single.create(ViewClickListener(viewModel, 0))
            5 -> Single.create(ViewClickListener(viewModel, 1))
            else -> Single.create(ViewModelSubscribe(1, t as HuntingGroundViewModel, viewModel))
        }
}
