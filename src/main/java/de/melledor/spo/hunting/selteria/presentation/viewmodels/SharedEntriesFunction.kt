/*
 * Turns an input into an Rx stream chosen by selector, acting on the hunting grounds held in the
 * view model. Selector 0 marks shared-ground notifications as noticed. Selectors 1 to 3 look up a
 * ground by the Long id passed in and hand it to the toggle, mark or unmark callback. Any other
 * selector leaves the first selected ground.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.domain.extensions.createSingleWithSchedulers
import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType
import de.melledor.spo.hunting.shared.hub.models.HubMarkAsReadRequest
import io.reactivex.functions.Function

class SharedEntriesFunction(
    val viewModel: HuntingGroundSharedEntriesViewModel,
    val selector: Int,
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (selector) {
            0 -> {
                t as Unit
                viewModel.commonNotificationHubService.markAsNoticed(
                    HubMarkAsReadRequest(HubNotificationType.HuntingGroundShared)
                ).map { Unit }
            }

            1 -> {
                t as Long
                // The lookup yields null when no ground has this groundId, and
                // createSingleWithSchedulers wraps that nullable result.
                viewModel.selteRia.firstOrNull {
                    it.groundId == t
                }.createSingleWithSchedulers()
                    .map { viewModel.onFavoriteToggled(t, it) }
            }

            // Selector 1 emits whatever onFavoriteToggled returns, but selectors 2 and 3 discard
            // the callback result and emit Unit.
            2 -> {
                t as Long
                viewModel.selteRia.firstOrNull {
                    it.groundId == t
                }.createSingleWithSchedulers()
                    .map { viewModel.onMarkedAsFavourite(t, it) }
                    .map { }
            }

            3 -> {
                t as Long
                viewModel.selteRia.firstOrNull {
                    it.groundId == t
                }.createSingleWithSchedulers()
                    .map { viewModel.onUnmarkedAsFavourite(t, it) }
                    .map { }
            }

            else -> {
                t as Unit

                // first() throws NoSuchElementException when no ground is selected, and only the
                // first selected ground is left.
                viewModel.selteRiaService.leaveHuntingGround(
                    viewModel.selectedSelteRia.first().groundModel
                )
            }
        }
    }
}
