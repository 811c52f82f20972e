/*
 * Builds the friends service the way the app's modules wire it and tests what getFriends does when
 * the server is unreachable or refuses the session. BackendSession supplies the context, the
 * signed-in user and the server. CacheDbProvider backs the friends cache that UserFriendsService
 * reads alongside the API service and both mappers. Each test seeds the server's store, calls
 * getFriends through await or awaitError, and tearDown stops the session afterwards.
 */
package de.melledor.spo.hunting.profile

import android.app.Application
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.BackendSession.Companion.awaitError
import de.melledor.spo.hunting.profile.tabs.friends.services.UserFriendsService
import de.melledor.spo.hunting.profile.tabs.friends.mappers.FriendsMapper
import de.melledor.spo.hunting.shared.api.services.ApiUserFriendsService
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUserFriendsCache
import de.melledor.spo.hunting.shared.dagger.modules.DatabaseModule
import de.melledor.spo.hunting.shared.dagger.modules.DatabaseModule_ProviderUserFriendsCacheFactory
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * The friends list's error paths through UserFriendsService, joined as DataModule,
 * DatabaseModule and ApiModule join it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own session, cache
     * database and service.
     */
    private val session = BackendSession()
    private val cacheDb = CacheDbProvider(session.context)
    /**
     * Calls the generated factory directly, with a Provider that returns cacheDb, so the cache
     * comes from DatabaseModule's provider method; the cast gives the interface type
     * UserFriendsService takes.
     */
    private val friendsCache = DatabaseModule_ProviderUserFriendsCacheFactory(DatabaseModule(), Provider { cacheDb }).get() as IUserFriendsCache
    private val friends = UserFriendsService(ApiUserFriendsService(session.user), FriendsMapper, UserInfoMapper, friendsCache)

    @After
    fun tearDown() = session.stop()

    private fun anna() = session.server.store().createUser("anna@example.org", "pw").also { it.firstName = "Anna" }

    /** With the server out of reach, the stored lists answer. */
    @Test
    fun friendsListComesFromTheCacheOffline() {
        // The friendship is recorded on both users, as the server holds it.
        val anna = anna()
        anna.friends.add(session.account.id)
        session.account.friends.add(anna.id)
        // This first call runs while the server is reachable and fills the cache that the offline
        // call below reads.
        await(friends.getFriends())

        session.server.stop()
        assertEquals(listOf(anna.id), await(friends.getFriends()).friends.map { it.id })
    }

    /** A session the server refuses ends in an error (the cache answers only an unreachable server). */
    @Test
    fun friendsListFailsWhenTheSessionIsRefused() {
        // The server is still running but rejects this account's token; the assertion tells this
        // refusal apart from an unreachable server's IOException.
        session.server.tokens().revokeUser(session.account.id)

        assertTrue(awaitError(friends.getFriends()) !is java.io.IOException)
    }
}
