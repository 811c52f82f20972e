/*
 * Bundles several callback roles into one object, and an integer selector decides how the untyped
 * target is cast and which call is made on it. One instance can act as a refresh listener, an API
 * call factory, an Rx single source, a promise pipe step or a cache reader, depending on the
 * caller. A selector paired with a target of the wrong type fails at the cast with a
 * ClassCastException.
 */
package de.melledor.spo.hunting.shared.api.services

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiMyProductsEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiNewsEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiSettingsEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserFriendsEndpoins
import de.melledor.spo.hunting.shared.api.udp.UDPService
import de.melledor.spo.hunting.shared.api.udp.services.MovementAlertService
import de.melledor.spo.hunting.shared.data.cache.BallisticCache
import de.melledor.spo.hunting.shared.data.cache.BallisticGroupCache
import de.melledor.spo.hunting.shared.data.cache.ConnCache
import de.melledor.spo.hunting.shared.data.cache.DashboardCache
import de.melledor.spo.hunting.shared.data.cache.DiaryCache
import de.melledor.spo.hunting.shared.data.cache.DiaryGroupCache
import de.melledor.spo.hunting.shared.data.cache.SelteRiaCache
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.models.GrantType

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import org.jdeferred.DonePipe
import org.jdeferred.Promise

import retrofit2.Call

/**
 * Only the selector-7 refresh path tolerates a null target; every other path casts target to a
 * non-null type and throws when it is null.
 */
class CallbackDispatcher(val selector: Int, val target: Any?) :

        ApiRequestCallback<Any, Any?>,
        SingleOnSubscribe<Any>,
        SwipeRefreshLayout.OnRefreshListener,
        DonePipe<Any?, Any?, Any?, Any?>,
        CacheBuffer.CacheFunction<Any?> {
    /**
     * Selector 7 treats target as a PromiseCommand and skips execution if it is null; any other
     * selector runs it as an RxCommand with Unit.
     */
    override fun onRefresh() {
        when(selector){
            7 -> (target as PromiseCommand<Unit, *>?)?.execute(Unit)
            else -> (target as RxCommand<Unit, *>).execute(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: Any): Call<Any?> = createAnyCall(endpoint) as Call<Any?>

    /**
     * Each branch runs in the scope of the cast service, so authorizationHeader comes from that
     * service; any selector outside 0 to 3, e.g. 9, requests a token through GrantType.
     */
    fun createAnyCall(endpoint: Any): Call<*> {
        return when(selector){
            0 -> (target as ApiMyProductService).run { (endpoint as ApiMyProductsEndpoint).get(authorizationHeader) }
            1 -> (target as ApiNewsService).run { (endpoint as ApiNewsEndpoint).getNewsFeed(authorizationHeader) }
            2 -> (target as ApiSettingsService).run { (endpoint as ApiSettingsEndpoint).deleteNotificationSettings(authorizationHeader) }
            3 -> (target as ApiUserFriendsService).run { (endpoint as ApiUserFriendsEndpoins).getFriends(authorizationHeader) }
            else -> (target as GrantType).run { token(endpoint as ApiUserEndpoint) }
        }
    }
    /**
     * Target must be a Pair of a product number String and a Boolean flag, which are written onto
     * the model before it is resolved into a Deferred.
     */
    override fun pipeDone(result : Any?) : Promise<Any?, Any?, Any?> {
        val pair = target as Pair<*, *>
        val model = result as SyncCPFirmwareApiModel?
        model?.productNumber = pair.first as String
        model?.isNewUpdateFlow = pair.second as Boolean
        return Deferred<Any?, Any?, Any?>().resolve(model)
    }
    /**
     * Selectors 10, 11 and 25 to 28 each read a specific cache; any other value reads grounds from
     * SelteRiaCache.
     */
    override fun run(): Any? {
        return when(selector){
            10 -> (target as BallisticCache).getAll()
            11 -> (target as BallisticGroupCache).getGroups()
            25 -> (target as ConnCache).getProducts()
            26 -> (target as DashboardCache).createModel()
            27 -> (target as DiaryCache).getDiaries()
            28 -> (target as DiaryGroupCache).getGroups()
            else -> (target as SelteRiaCache).getGrounds()
        }
    }
    /**
     * Selector 5 forwards UDPService discovery's value or error to the emitter; any other selector
     * reads one packet through the MovementAlertService's udpService and emits it as success.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when(selector){
            5 -> (target as UDPService).discover().subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
            else -> (target as MovementAlertService).udpService.readPacket({ emitter.onSuccess(it) })
        }
    }
}
