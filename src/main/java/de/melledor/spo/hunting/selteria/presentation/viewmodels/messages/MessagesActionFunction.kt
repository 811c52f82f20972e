/*
 * Packs five Rx mapping steps for the messages view model into one Function, chosen by the integer
 * type. Type 0 marks all messages read, 1 loads the user's profile, 2 deletes the selected
 * messages, 3 hides or unshares a hunting ground, and any other value marks the current ground's
 * notifications as noticed. The input cast throws ClassCastException when T does not fit the
 * chosen step. The unchecked result cast fails only where the caller later uses the value, so the
 * caller must pair type with the matching T and R.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.messages

import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.hub.models.HubMarkMessageNotificationAsRead

import io.reactivex.Single
import io.reactivex.functions.Function

/** Rx steps of [HuntingGroundMessagesViewModel]; [type] selects which step is applied. */
class MessagesActionFunction<T : Any, R : Any>(
        val viewModel: HuntingGroundMessagesViewModel,
        val type: Int
) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        return when (type) {
            0 -> {
                t as Unit
                viewModel.messageHubService.markAllMessagesAsRead() as R
            }
            1 -> {
                t as Unit
                viewModel.run {
                    // Reuses the cached profile when there is one. Otherwise it fetches the
                    // profile and caches it through doOnSuccess, so later calls skip the service.
                    if (myProfile.getFieldValue() != null) {
                        Single.just(myProfile.get()!!)
                    } else {
                        profileService.myProfile.doOnSuccess { profile -> myProfile.set(profile) }
                    }
                } as R
            }
            2 -> {
                t as Unit
                viewModel.run {
                    val models = arrayListOf<HuntingGroundMessageViewModel>().apply {
                        addAll(newMessages.filter { it.isSelected.getBooleanValue() })
                        addAll(readMessages.filter { it.isSelected.getBooleanValue() })
                        // The selection flag is cleared while the list is built, before the delete
                        // request is subscribed, whether or not the delete succeeds.
                        anySelectedField.setBooleanValue(false)
                    }
                    // Selected new messages come first and selected read messages after them, all
                    // sent as one id list. map {} turns the service result into Unit.
                    messageHubService.deleteMessages(models.map { it.message.id }).map { } as R
                }
            }
            3 -> {
                t as HuntingGroundModel
                viewModel.run {
                    val single: Single<HuntingGroundModel> = when {
                        // Own grounds have their shared state switched off. Any other ground is
                        // hidden by setting its visibility to false.
                        t.isOwnGround -> selteRiaService.updateSharedState(t.id, false)
                        else -> selteRiaService.setHuntingGroundVisibility(t.id, false)
                    }
                    // The updated ground is turned into the step's result by messagesMapper.
                    single.map(messagesMapper) as R
                }
            }
            else -> {
                t as Unit
                viewModel.run {
                    // If there is no current hunting ground, the step finishes at once with Unit
                    // and does not call the notification hub.
                    huntingGround.getFieldValue()?.let {
                        notificationHubService.markAsNoticed(HubMarkMessageNotificationAsRead(it.id)).map { }
                    } ?: Single.just(Unit)
                } as R
            }
        }
    }
}
