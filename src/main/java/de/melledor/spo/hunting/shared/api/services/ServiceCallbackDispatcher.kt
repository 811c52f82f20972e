/*
 * Bundles several unrelated small callbacks into one class whose mode picks the behaviour of each:
 * a factory reset call for Retrofit, a Firebase messaging token lookup for an RxJava Single, a
 * jdeferred pipe that re-wraps a value in an already resolved promise, a Double-to-Long converter,
 * an FTP file filter and an IMAP chunk listener. Only createAnyCall, pipeDone and accept read the
 * mode; subscribe, apply and chunkReceived behave the same for every instance. Each of these
 * methods casts its input, so a value of the wrong type fails with a ClassCastException.
 */
package de.melledor.spo.hunting.shared.api.services

import com.annimon.stream.function.Function
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.domain.models.user.UserModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductDti4Endpoints
import de.melledor.spo.hunting.shared.api.endpoints.ApiConnectedProductSingapurEndpoints
import de.melledor.spo.hunting.shared.providers.UserProviderStep

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import org.apache.commons.net.ftp.FTPFileFilters
import org.apache.commons.net.imap.IMAP
import org.jdeferred.DonePipe
import org.jdeferred.Promise

import retrofit2.Call

// One instance serves a single operation, selected by mode.
class ServiceCallbackDispatcher(
    private val mode:Int
) : org.apache.commons.net.ftp.FTPFileFilter , IMAP.IMAPChunkListener ,
    ApiRequestCallback<Any, Any?>, SingleOnSubscribe<Any>, DonePipe<Any, Any, Any, Any>,
    Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: Any): Call<Any?> = createAnyCall(endpoint) as Call<Any?>

    fun createAnyCall(endpoint: Any): Call<*> {
        return when(mode){
            // Mode 0 casts the endpoint to the Singapur endpoints and calls resetToFactory; every
            // other mode casts to the Dti4 endpoints. The endpoint passed in must therefore match
            // the mode.
            0 -> (endpoint as ApiConnectedProductSingapurEndpoints).resetToFactory()
            else -> (endpoint as ApiConnectedProductDti4Endpoints).factoryReset()
        }
    }


    override fun subscribe(emitter: SingleEmitter<Any>) {
        // The token is fetched asynchronously. The listener is built with step 3 and the emitter
        // and is handed the finished task, so nothing here emits directly.
        val task: Task<String> = FirebaseMessaging.getInstance().token
        @Suppress("UNCHECKED_CAST")
        task.addOnCompleteListener(UserProviderStep(3, emitter) as OnCompleteListener<String>)
    }

    override fun pipeDone(t: Any?): Promise<Any, Any, Any> {
        return when(mode){
            // Each branch only checks the value's type and returns a Deferred already resolved
            // with it, so the next stage of the pipe runs with the same object. Modes 2, 4 and 6
            // expect a SyncDataBaseApiModel, mode 3 a FirmwareListModel, mode 5 a
            // SyncCPFirmwareApiModel, and mode 8 and every unlisted mode a UserModel. A null t
            // throws, because every cast target is a non-null type.
            2 -> Deferred<Any, Any, Any>().resolve((t as SyncDataBaseApiModel))
            3 -> Deferred<Any, Any, Any>().resolve((t as FirmwareListModel))
            4 -> Deferred<Any, Any, Any>().resolve((t as SyncDataBaseApiModel))
            5 -> Deferred<Any, Any, Any>().resolve((t as SyncCPFirmwareApiModel))
            6 -> Deferred<Any, Any, Any>().resolve((t as SyncDataBaseApiModel))
            8 -> Deferred<Any, Any, Any>().resolve(
                (t as UserModel)
                )

            else -> Deferred<Any, Any, Any>().resolve((t as UserModel))
        }

    }
    override fun apply(t: Any): Any {
        // toLong truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2, and NaN becomes 0.
        return (t as Double).toLong()
    }

    override fun accept(t: org.apache.commons.net.ftp.FTPFile?): Boolean {
        // Mode 11 accepts every entry and mode 12 accepts any non-null entry; all other modes
        // accept only directories.
        return when(mode){
            11 -> FTPFileFilters.ALL.accept(t)
            12 -> java.util.Objects.nonNull(t)
            else -> FTPFileFilters.DIRECTORIES.accept(t)
        }

    }
    override fun chunkReceived(imap: IMAP): Boolean {
        // Delegates to the library's TRUE_CHUNK_LISTENER, which returns true for each chunk.
        return IMAP.TRUE_CHUNK_LISTENER.chunkReceived(imap)
    }
}
