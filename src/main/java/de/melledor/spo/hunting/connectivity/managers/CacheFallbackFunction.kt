/*
 * Serves as an RxJava error-mapping function that picks a cached model by the numeric type code
 * and decides whether to return it or rethrow the incoming error. For codes 1, 2, 3 and any other
 * value, the cache is used only when the error is an HttpException or an UnknownHostException; any
 * other error is rethrown unchanged. When a network error meets an empty cache, a
 * NullPointerException is thrown instead. Codes 3 and above also turn the cache model into the
 * matching backup model. Code 0 returns the cached entry cast to DelhiSettingsDataModel without
 * looking at the error, so it yields null when nothing is cached.
 */
package de.melledor.spo.hunting.connectivity.managers

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.TokioZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.shared.models.api.ZeroingProfileBackupModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.data.models.connectivity.shanghai.ShanghaiDiagnosticDataModel

import io.reactivex.functions.Function

import java.net.UnknownHostException

import retrofit2.HttpException

/**
 * Falls back to the cached entry when the remote call failed with an HTTP or network error.
 */
class CacheFallbackFunction : Function<Any, Any?> {

    /**
     * Selects the branch in apply: 0, 1, 2, 3, and every other value shares the last branch.
     */
    val type: Int

    /**
     * Nullable entry; null means nothing is cached, which is the branch that turns network errors
     * into NullPointerException.
     */
    val cacheEntry: ICacheEntry?

    constructor(cacheEntry: ICacheEntry?, type: Int) {
        this.type = type
        this.cacheEntry = cacheEntry
    }

    /**
     * The argument arrives as Any and is cast to Throwable when rethrown; the entry must match the
     * class its type code expects, or the cast throws ClassCastException.
     */
    override fun apply(throwable: Any): Any? {
        when (this.type) {
            0 -> {
                // No error check here: the entry comes back, or null, for any kind of error.
                return this.cacheEntry as DelhiSettingsDataModel?
            }
            1 -> {
                val model = cacheEntry as ShanghaiDiagnosticDataModel?
                if (model == null) {
                    // With no cache, a network failure has no fallback, so it becomes a "no such
                    // element" error.
                    if (throwable is HttpException || throwable is UnknownHostException) {
                        throw NullPointerException("There is no such element in the database.")
                    }
                    // Errors that are not network-related keep their own type.
                    throw throwable as Throwable
                } else if (throwable is HttpException || throwable is UnknownHostException) {
                    // Only HTTP and unknown-host failures fall back to the cached diagnostic data.
                    return model
                } else {
                    throw throwable as Throwable
                }
            }
            2 -> {
                val model = cacheEntry as ShanghaiSettingsDataModel?
                if (model == null) {
                    if (throwable is HttpException || throwable is UnknownHostException) {
                        throw NullPointerException("There is no such element in the database.")
                    }
                    throw throwable as Throwable
                } else if (throwable is HttpException || throwable is UnknownHostException) {
                    return model
                } else {
                    throw throwable as Throwable
                }
            }
            3 -> {
                // Cached zeroing backups are stored in a cache-specific model and must be
                // converted before being returned.
                val model = cacheEntry as ZeroingProfileBackupCacheModel?
                if (model == null) {
                    if (throwable is HttpException || throwable is UnknownHostException) {
                        throw NullPointerException("There is no such element in the database.")
                    }
                    throw throwable as Throwable
                } else if (throwable is HttpException || throwable is UnknownHostException) {
                    // Copies the product id, profiles and both timestamps into the API-side backup
                    // model.
                    return ZeroingProfileBackupModel(
                        model.connectedProductId,
                        model.profiles,
                        model.created,
                        model.modified
                    )
                } else {
                    throw throwable as Throwable
                }
            }
            else -> {
                // Any type code other than 0 to 3 is treated as a Tokio zeroing backup.
                val model = cacheEntry as TokioZeroingProfileBackupCacheModel?
                if (model == null) {
                    if (throwable is HttpException || throwable is UnknownHostException) {
                        throw NullPointerException("There is no such element in the database.")
                    }
                    throw throwable as Throwable
                } else if (throwable is HttpException || throwable is UnknownHostException) {
                    // Same conversion as code 3, using the Tokio backup model.
                    return TokioZeroingProfileBackupModel(
                        model.connectedProductId,
                        model.profiles,
                        model.created,
                        model.modified
                    )
                } else {
                    throw throwable as Throwable
                }
            }
        }
    }
}
