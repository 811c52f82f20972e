/*
 * Connects a SignalR hub connection to hunting-ground chat messages. It listens for pushed add and
 * delete events, keeps the local cache in step with them, and republishes the results as Rx
 * streams delivered on the Android main thread. Callers must call initialize before register or
 * any hub call, and must set huntingGround before events arrive or requests are made. Outgoing
 * adds and batch deletes go through connection.invoke, and their replies update the cache in the
 * same way pushed events do.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription

import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMessageApiModel
import de.melledor.spo.hunting.selteria.domain.hub.exceptions.HuntingGroundIsNotInitializedException
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IMessageHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageAdd
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageBatchDelete
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageBatchDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubMessageDeleted
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMessageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import de.melledor.spo.hunting.shared.models.UserInfoModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import org.joda.time.DateTime

import timber.log.Timber

class HuntingGroundHubMessageService(
    val cache: ISelteRiaServiceCache,
    val mapper: SelteRiaMapper
) : IMessageHubService {

    /**
     * Set only by initialize; any use before that throws because the property is lateinit.
     */
    lateinit var connection: HubConnection
    /**
     * Event handlers read this lazily when an event arrives, so it must be set by then.
     */
    override lateinit var huntingGround: HuntingGroundModel

    /**
     * A PublishSubject delivers only to current subscribers, so messages pushed before anyone
     * subscribes are lost.
     */
    val messageSubject = PublishSubject.create<HuntingGroundMessageModel>()
    private val deletedIdSubject = PublishSubject.create<Long>()

    /**
     * Emissions arrive on whichever thread calls onNext, and observeOn moves delivery to the main
     * thread; hide keeps subscribers from casting the stream back to a subject.
     */
    private val messagesObservable = messageSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    private val deletedIdsObservable = deletedIdSubject.hide()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Holds the handles returned by connection.on so that unregister can detach each handler.
     */
    val subscriptions: ArrayList<Subscription> = ArrayList()

    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    override fun register() {
        subscriptions.also { subscriptions ->
            // Each incoming hub event is logged as JSON before it is handled
            connection.on(
                "messageAdded",
                { it: HubMessageAdded ->
                    Timber.d("messageAdded" + "; " + GsonFactory.gson.toJson(it,
                        HubMessageAdded::class.java
                    ))

                    // The cache stores the raw API model, while subscribers receive the mapped
                    // domain model.
                    val message = mapper.toDomainMessage(it.data)

                    cache.upsertMessage(mapper.toApiGround(huntingGround), it.data)

                    messageSubject.onNext(message)
                },
                HubMessageAdded::class.java
            ).apply {
                subscriptions.add(this)
            }

            connection.on(
                "messageDeleted",
                { it: HubMessageDeleted ->
                    Timber.d("messageDeleted" + "; " + GsonFactory.gson.toJson(it,
                        HubMessageDeleted::class.java
                    ))

                    // The cache entry is removed before the id is emitted, so a subscriber that
                    // rereads the cache no longer sees the message.
                    cache.removeMessage(it.data.toLong(), mapper.toApiGround(huntingGround))
                    deletedIdSubject.onNext(it.data.toLong())
                },
                HubMessageDeleted::class.java
            ).apply {
                subscriptions.add(this)
            }
        }
    }

    override fun unregister() {
        // Detaches every handler added by register.
        subscriptions.forEach { it.unsubscribe() }
    }

    override fun onMessageReceived() = messagesObservable
    /**
     * Emits the ids from messageDeleted events.
     */
    override fun onMessageRead() = deletedIdsObservable

    override fun deleteMessages(messagesIds: ArrayList<Long>): Single<Unit> =
        when {
            // The check runs when the method is called, so the exception is thrown immediately
            // instead of being delivered through the Single.
            !::huntingGround.isInitialized -> throw HuntingGroundIsNotInitializedException()
            else -> connection
                .invoke(
                    HubMessageBatchDeleted::class.java,
                    "messageBatchDelete",
                    HubMessageBatchDelete(huntingGround.id, messagesIds)
                )
                .map { deleted ->
                    deleted.data.forEach {
                        // Removes each id the server reports as deleted. The map lambda ends with
                        // forEach, so it yields Unit, which matches Single<Unit>.
                        cache.removeMessage(it.toLong(), mapper.toApiGround(huntingGround))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }


    override fun addMessage(message: String, user: UserInfoModel) =
        when {
            // Same eager check as in deleteMessages.
            !::huntingGround.isInitialized -> throw HuntingGroundIsNotInitializedException()
            else -> connection
                .invoke(
                    HubMessageAdded::class.java,
                    "messageAdd",
                    HubMessageAdd(huntingGround.id,
                        HuntingGroundMessageApiModel(
                            id = -1,
                            huntingGroundId = huntingGround.id,
                            created = DateTime.now(),
                            modified = DateTime.now(),
                            content = message,
                            user = UserInfoMapper.toUserInfoApiModel(user),
                            isNew = true
                        )
                    )
                )
                .map { added ->
                    cache.upsertMessage(
                        mapper.toApiGround(huntingGround),
                        added.data
                    )

                    // The emitted message is built from the server's reply, not from the request
                    // model sent above.
                    mapper.toDomainMessage(added.data)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }


    /**
     * The Single succeeds with Unit at once, without calling the hub or touching the cache, and
     * the doOnError handler does nothing.
     */
    override fun markAllMessagesAsRead() =
        when {
            !::huntingGround.isInitialized -> throw HuntingGroundIsNotInitializedException()
            else -> Single.create<Unit> { emitter ->
                emitter.onSuccess(Unit)
            }
                .doOnError { }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }


}
