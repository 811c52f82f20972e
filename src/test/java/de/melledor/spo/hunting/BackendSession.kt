package de.melledor.spo.hunting

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.domain.models.user.UserAccountType
import de.melledor.spo.hunting.shared.api.services.ApiUserService
import de.melledor.spo.hunting.shared.helpers.DefaultRefreshTokenErrorHandler
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.UserProvider
import io.reactivex.Single
import org.jdeferred.Promise
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer
import stubs.server.Store
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Test support for the backend jobs: the backend stand-in on a free loopback port, the app pointed
 * at it through hunting.backend.url, and a user signed in the way the app signs in a first-time user
 * (UserProvider.login(Anonymous), joined as UserModule joins it).
 */
class BackendSession {
    val server = BackendServer().apply { start(0) }
    val context: android.app.Application = ApplicationProvider.getApplicationContext()
    val user: UserProvider

    init {
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, server.url())
        synchronized(ApiClient::class.java) { ApiClient.instance?.endpointCache?.clear() }
        // the caches, settings and geofencing that UserProvider only touches on logout are not checked here
        user = UserProvider(ApiUserService, PreferenceHelper(context), DefaultRefreshTokenErrorHandler,
            ignoring(), ignoring(), ignoring(), ignoring(), ignoring())
        await(user.login(UserAccountType.Anonymous)!!)
    }

    /** The stand-in's account of the signed-in user. */
    val account: Store.User = server.store().users().single()

    fun stop() {
        // The backend setting stays on the stopped stand-in: app work still running after the test is refused
        // on this machine instead of falling back to the fixed addresses the code names.
        server.stop()
    }

    companion object {
        /** A dependency the job under test never calls. */
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw AssertionError("not expected: ${m.name}")
        } as T

        /** A dependency whose calls the jobs under test do not check: each call does nothing. */
        inline fun <reified T> ignoring(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

        /** Waits for the app's promise, running the main looper where it hands results over. */
        fun <T> await(promise: Promise<T, Throwable, Int>): T {
            val outcome = settle(promise)
            (outcome.second)?.let { throw AssertionError("the job failed", it) }
            @Suppress("UNCHECKED_CAST")
            return outcome.first as T
        }

        /** Waits for the app's Single, which hands its result over on the main looper. */
        fun <T> await(single: Single<T>): T = settleSingle(single).let { (value, error) ->
            error?.let { throw AssertionError("the job failed", it) }
            @Suppress("UNCHECKED_CAST")
            value as T
        }

        fun awaitError(single: Single<*>): Throwable =
            settleSingle(single).second ?: throw AssertionError("the job was expected to fail")

        private fun settleSingle(single: Single<*>): Pair<Any?, Throwable?> {
            val observer = single.test()
            var rounds = 0
            while (!observer.awaitTerminalEvent(20, TimeUnit.MILLISECONDS)) {
                check(rounds++ < 1500) { "no answer within 30 s" }
                shadowOf(Looper.getMainLooper()).idle()
            }
            return observer.values().firstOrNull() to observer.errors().firstOrNull()
        }

        fun awaitError(promise: Promise<*, Throwable, Int>): Throwable =
            settle(promise).second ?: throw AssertionError("the job was expected to fail")

        private fun settle(promise: Promise<*, Throwable, Int>): Pair<Any?, Throwable?> {
            val latch = CountDownLatch(1)
            var outcome: Pair<Any?, Throwable?> = null to null
            @Suppress("UNCHECKED_CAST")
            (promise as Promise<Any?, Throwable, Int>).done { outcome = it to null; latch.countDown() }.fail { outcome = null to it; latch.countDown() }
            var rounds = 0
            while (!latch.await(20, TimeUnit.MILLISECONDS)) {
                check(rounds++ < 1500) { "no answer within 30 s" }
                shadowOf(Looper.getMainLooper()).idle()
            }
            return outcome
        }
    }
}
