package de.melledor.spo.hunting.api

import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The API client answers a 401 by refreshing the token once and repeating the call. */
@RunWith(RobolectricTestRunner::class)
class ApiRetryTest {
    private val session = BackendSession()

    @After
    fun tearDown() = session.stop()

    @Test
    fun callRefusedWithAnExpiredTokenIsRepeatedAfterOneRefresh() {
        session.server.tokens().expireAccessTokens()
        // Requests made during the sign-in are counted here so that they are dropped from the
        // comparison.
        val before = session.server.requestLog().size

        await(SelteRiaApiService(session.user, SelteRiaMapper()).getSelteRia())

        // GET entries keep only their last three characters, the status, so the called path does
        // not matter.
        assertEquals(listOf("GET 401", "POST /connect/token -> 200", "GET 200"),
            session.server.requestLog().drop(before).map { if (it.startsWith("GET")) "GET " + it.takeLast(3) else it })
    }
}
