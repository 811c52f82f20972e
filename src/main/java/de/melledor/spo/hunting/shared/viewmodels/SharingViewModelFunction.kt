/*
 * Maps a command input to a Single for a sharing view model, by kind. Kind 0 stores the input as
 * the entry through ViewModelStateSubscriber. Kind 1 loads friends and an initial entry together.
 * Any other kind passes the input, cast to Unit, to loadEntry.
 */
package de.melledor.spo.hunting.shared.viewmodels

import cache.helpers.CallbackDispatcher
import de.melledor.spo.hunting.ballistic.viewmodels.SingleResultFunction
import de.melledor.spo.hunting.shared.models.sharing.ISharingEntryModel

import io.reactivex.Single
import io.reactivex.functions.Function

class SharingViewModelFunction(private val viewModel: SharingBaseViewModel<*>, private val kind: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(unit: Any): Any {
        if (kind == 0) {
            return Single.create(ViewModelStateSubscriber(viewModel, unit as ISharingEntryModel, 2))
        } else if (kind != 1) {
            return viewModel.loadEntry(unit as Unit)
        } else {
            // zip emits only after both sources succeed. An initEntry failure is replaced by
            // SingleResultFunction's fallback value, so only a getFriends failure fails the
            // result. CallbackDispatcher combines the two values.
            return Single.zip(
                viewModel.userFriendsService.getFriends(),
                (viewModel.initEntry(Unit) as Single<Any>).onErrorReturn(SingleResultFunction(18) as Function<Throwable, Any>),
                CallbackDispatcher(14, viewModel)
            )
        }
    }
}
