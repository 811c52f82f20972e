/*
 * Turns diary push messages from a SignalR hub connection into three Rx streams, for entries
 * added, updated and deleted. initialize must hand over the connection before register attaches
 * one handler per hub method. huntingGround must be set before any added or updated message
 * arrives, because those handlers read it to build the ground the mapper needs. Each handler logs
 * the payload as JSON, maps it and pushes the result into its subject, and consumers see only the
 * hidden observables, delivered on the Android main thread. unregister cancels the stored
 * handlers.
 */
package de.melledor.spo.hunting.selteria.domain.hub

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription

import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundDiaryHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubDiaryAdded
import de.melledor.spo.hunting.selteria.domain.hub.models.HubDiaryDeleted
import de.melledor.spo.hunting.selteria.domain.hub.models.HubDiaryUpdated
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.cache.ISelteRiaServiceCache
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class HuntingGroundDiaryHubService(
    val cache: ISelteRiaServiceCache,
    val mapper: SelteRiaMapper
) : IHuntingGroundDiaryHubService {
    override lateinit var huntingGround: HuntingGroundModel
    private lateinit var connection: HubConnection

    val addedSubject = PublishSubject.create<HuntingGroundDiaryModel>()
    private val deletedIdSubject = PublishSubject.create<Long>()
    val updatedSubject = PublishSubject.create<HuntingGroundDiaryModel>()
    /**
     * hide() stops subscribers from casting the stream back to the subject and emitting into it,
     * and observeOn moves delivery to the main thread whatever thread the hub callback ran on.
     */
    override val addedObservable =
        addedSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    override val deletedIdObservable =
        deletedIdSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    override val updatedObservable =
        updatedSubject.hide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Handles returned by connection.on, kept so unregister can cancel them.
     */
    private val subscriptions = mutableListOf<Subscription>()

    // Cached API model of the ground, or one mapped from the local model when it isn't cached
    private val huntingGroundApiModel: HuntingGroundApiModel
        get() {
            // Read again on every message, so a ground cached after subscription is used by the
            // next event.
            return cache.getGround(huntingGround.id) ?: mapper.toApiGround(huntingGround)
        }

    /**
     * Must run before register, which reads the lateinit connection and would throw if it were
     * unset.
     */
    override fun initialize(connection: HubConnection) {
        this.connection = connection
    }

    override fun register() {
        subscriptions.add(connection.on("diaryEntryAdded",
            {
                Timber.d("diaryEntryAdded; ${GsonFactory.gson.toJson(it, HubDiaryAdded::class.java)}")
                // A null mapping result is dropped, so subscribers only ever receive entries that
                // mapped.
                val diaryAdded = mapper.toDomainDiaryEntry(huntingGroundApiModel, it.data)
                if (diaryAdded != null) {
                    addedSubject.onNext(diaryAdded)
                }
            },
            HubDiaryAdded::class.java
        ))
        subscriptions.add(connection.on("diaryEntryUpdated",
            {
                Timber.d("diaryEntryUpdated; ${GsonFactory.gson.toJson(it, HubDiaryUpdated::class.java)}")
                // Same path as the added handler, but the result goes to the updated stream.
                val diaryUpdated = mapper.toDomainDiaryEntry(huntingGroundApiModel, it.data)
                if (diaryUpdated != null) {
                    updatedSubject.onNext(diaryUpdated)
                }
            },
            HubDiaryUpdated::class.java
        ))
        subscriptions.add(connection.on("diaryEntryDeleted",
            {
                Timber.d("diaryEntryDeleted; ${GsonFactory.gson.toJson(it, HubDiaryDeleted::class.java)}")
                // Deletions carry only the id and skip the mapper, so they don't depend on
                // huntingGround or the cache.
                deletedIdSubject.onNext(it.data)
            },
            HubDiaryDeleted::class.java
        ))
    }

    override fun unregister() {
        // Cancels each stored handler so later hub messages no longer reach the subjects.
        subscriptions.forEach {
            it.unsubscribe()
        }
    }
}
