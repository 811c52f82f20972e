/*
 * Combines streams of received and read messages with commands that add, delete or mark messages
 * as read.
 */
package de.melledor.spo.hunting.selteria.domain.hub.interfaces.services

import io.reactivex.Observable
import io.reactivex.Single
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel

import de.melledor.spo.hunting.selteria.domain.hub.exceptions.HuntingGroundIsNotInitializedException
import de.melledor.spo.hunting.shared.models.UserInfoModel


import java.util.ArrayList

interface IMessageHubService : IHuntingGroundHubService {


    fun onMessageReceived(): Observable<HuntingGroundMessageModel>

    /**
     * Declared for Java callers; adding can fail when no hunting ground has been subscribed yet.
     */
    @Throws(HuntingGroundIsNotInitializedException::class)
    fun addMessage(message: String, user: UserInfoModel): Single<HuntingGroundMessageModel>

    /**
     * Takes message ids and completes with Unit, so callers learn only success or failure.
     */
    fun deleteMessages(messagesIds: ArrayList<Long>): Single<Unit>

    fun markAllMessagesAsRead(): Single<Unit>

    /**
     * Emits a Long for each read event.
     */
    fun onMessageRead(): Observable<Long>
}
