/*
 * Builds Retrofit calls for device endpoints, maps failures from I/O, converts a location model,
 * joins three flags, turns a user token into an authorization header map, feeds the messaging
 * token into an RxJava Single, and reposts day/night mode changes. The constructor's kind is the
 * only state; createAnyCall, recover, pipeDone and subscribe branch on it, while the other methods
 * ignore it. No order of calls is needed.
 */
package app.async

import com.annimon.stream.function.Function
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import de.melledor.spo.hunting.GlobalConstants
import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.data.promise.RecoveryCallback
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.forecast.factories.LocationInfoModelFactory
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import de.melledor.spo.hunting.selteria.presentation.exceptions.HuntingGroundOfflineException
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductDti4Endpoints
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductEndpoint
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductSingapurEndpoints
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedSentosa
import de.melledor.spo.hunting.shared.events.DayNightModeChangedEvent
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function3
import org.greenrobot.eventbus.EventBus
import org.jdeferred.DonePipe
import org.jdeferred.Promise
import retrofit2.Call
import java.io.IOException

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * of the methods that depend on it.
 */
class CallbackDispatcher(
    val kind: Int
) : ApiRequestCallback<Any?, Any?>, RecoveryCallback<Any?, Throwable>, Function<Any?, Any?>, Function3<Boolean, Boolean, Boolean, Boolean>, DonePipe<Any?, Any?, Any?, Any?>, SingleOnSubscribe<Any>, EventHandler<GlobalConstants.Settings.DayNightMode> {

    /**
     * The cast does not check the response type, so a caller expecting another body type fails
     * only when the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createCall(clientT: Any?): Call<Any?> = createAnyCall(clientT) as Call<Any?>

    /**
     * Kinds 10 to 18 need an ApiConnectedSentosa client, kinds 19 to 28 need a Dti4 or Singapur
     * client depending on the number, and any other kind needs an ApiConnectedProductEndpoint; a
     * client of the wrong type throws ClassCastException. Example: kind 22 with a Dti4 client
     * calls getPassword(), kind 0 calls getProductState().
     */
    fun createAnyCall(clientT: Any?): Call<*> {
        return when (kind) {
            10 -> (clientT as ApiConnectedSentosa).getStatus()
            11 -> (clientT as ApiConnectedSentosa).getSettings()
            12 -> (clientT as ApiConnectedSentosa).getSerialNumber()
            13 -> (clientT as ApiConnectedSentosa).getWirelessServer()
            14 -> (clientT as ApiConnectedSentosa).getBatteryLevel()
            15 -> (clientT as ApiConnectedSentosa).resetSettings()
            16 -> (clientT as ApiConnectedSentosa).getConfiguration()
            17 -> (clientT as ApiConnectedSentosa).getBatteryCycles()
            18 -> (clientT as ApiConnectedSentosa).getShutterTimes()

            19 -> (clientT as ApiConnectedProductDti4Endpoints).getStatusDti4()
            20 -> (clientT as ApiConnectedProductSingapurEndpoints).getStatusSingapur()
            21 -> (clientT as ApiConnectedProductSingapurEndpoints).getSettingsSingapur()
            22 -> (clientT as ApiConnectedProductDti4Endpoints).getPassword()
            23 -> (clientT as ApiConnectedProductDti4Endpoints).getSettingsDti4()
            24 -> (clientT as ApiConnectedProductSingapurEndpoints).rebootProduct()
            25 -> (clientT as ApiConnectedProductSingapurEndpoints).getProductVersion()
            26 -> (clientT as ApiConnectedProductDti4Endpoints).getProductVersion()
            27 -> (clientT as ApiConnectedProductSingapurEndpoints).getProductInfo()
            28 -> (clientT as ApiConnectedProductDti4Endpoints).getProductInfo()

            else -> (clientT as ApiConnectedProductEndpoint).getProductState()
        }
    }

    /**
     * Kind 3 and the default branch behave alike. The only normal return is kind 0 turning an
     * IOException into false; every other error is rethrown.
     */
    override fun recover(e: Throwable): Any? {
        when(kind) {
            3 -> {
                if (e is IOException) {
                    // Throws the same shared instance each time rather than a new exception.
                    throw HuntingGroundOfflineException.instance
                } else {
                    throw e
                }
            }
            0 -> {
                if (e is IOException) {
                    return false
                } else {
                    throw e
                }
            }
            else -> {
                if (e is IOException) {
                    throw HuntingGroundOfflineException.instance
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * A null or non-LocationApiModel argument fails the cast before the factory runs.
     */
    override fun apply(any: Any?): Any? {
        return LocationInfoModelFactory.create(any as LocationApiModel)
    }

    /**
     * True only when all three flags are true; true, true, false gives false.
     */
    override fun apply(productNoticed: Boolean, ballisticNoticed: Boolean, diaryNoticed: Boolean): Boolean {
        return productNoticed && ballisticNoticed && diaryNoticed
    }

    /**
     * Kind 5 accepts a null UserModel, discards it and resolves with Unit; any other kind needs a
     * non-null UserTokenModel.
     */
    override fun pipeDone(model: Any?): Promise<Any?, Any?, Any?> {
        when (kind) {
            5 -> {
                model as UserModel?
                return Deferred<Any?, Any?, Any?>().resolve(Unit)
            }
            else -> {
                model as UserTokenModel
                // Builds a one-entry map, so a token "abc" resolves to {Authorization=Bearer abc}.
                val headers = hashMapOf<String, String>()
                headers.put("Authorization", "Bearer " + model.accessToken)
                return Deferred<Any?, Any?, Any?>().resolve(headers)
            }
        }
    }

    /**
     * Kind 1 fails the Single at once with a NullPointerException. Any other kind starts a
     * messaging token request and leaves signalling the emitter to the relay, built with tag 22,
     * that is registered as its completion listener.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            1 -> {
                emitter.onError(NullPointerException("Can't use null"))

            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        TaggedCallbackRelay(22, emitter) as OnCompleteListener<String>
                )
            }
        }
    }

    /**
     * Posts a new event on the default EventBus for every call, whatever the kind.
     */
    override fun handle(mode: GlobalConstants.Settings.DayNightMode) {
        EventBus.getDefault().post(DayNightModeChangedEvent(mode))
    }
}
