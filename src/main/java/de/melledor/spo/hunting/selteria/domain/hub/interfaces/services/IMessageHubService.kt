package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import de.melledor.spo.hunting.selteria.domain.hub.exceptions.HuntingGroundIsNotInitializedException
import de.melledor.spo.hunting.shared.models.UserInfoModel

import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.single.SingleObserveOn

import java.util.ArrayList

interface IMessageHubService : IHuntingGroundHubService {


    fun onMessageReceived(): ObservableObserveOn<*>

    /**
     * Throws if no hunting ground has been set on this service.
     */
    @Throws(HuntingGroundIsNotInitializedException::class)
    fun sendMessageTo(message: String, recipient: UserInfoModel): SingleObserveOn<*>

    /**
     * Sends a batch, compared with sendMessageTo, which sends one message to one recipient.
     */
    fun sendMessages(messages: ArrayList<*>): SingleObserveOn<*>

    fun fetchMessages(): SingleObserveOn<*>;

    fun onMessageRead(): ObservableObserveOn<*>
}
