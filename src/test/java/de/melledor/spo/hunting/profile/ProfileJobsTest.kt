package de.melledor.spo.hunting.profile

import android.app.Application
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.BackendSession.Companion.awaitError
import de.melledor.spo.hunting.location.models.Country
import de.melledor.spo.hunting.profile.tabs.friends.services.UserFriendsService
import de.melledor.spo.hunting.profile.tabs.myprofile.api.MyProfileApiService
import de.melledor.spo.hunting.profile.tabs.myprofile.consts.Passion
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileUploadImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileMapper
import de.melledor.spo.hunting.profile.tabs.myprofile.services.MyProfileService
import de.melledor.spo.hunting.profile.tabs.friends.mappers.FriendsMapper
import de.melledor.spo.hunting.shared.api.services.ApiUserFriendsService
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IMyProfileImageCache
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUserFriendsCache
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.DatabaseModule
import de.melledor.spo.hunting.shared.dagger.modules.DatabaseModule_ProvideMuProfileCacheFactory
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
import java.io.File
import javax.inject.Provider

/**
 * Profile and friends jobs 86, 87, 88 and 90 to 93 through MyProfileService and UserFriendsService,
 * joined as DataModule, DatabaseModule and ApiModule join them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {

    private val session = BackendSession()
    private val cacheDb = CacheDbProvider(session.context)
    private val profileCache = DatabaseModule_ProvideMuProfileCacheFactory(DatabaseModule(), Provider { cacheDb }).get() as IMyProfileCache
    private val profiles = MyProfileService(MyProfileApiService(session.user), profileCache,
        // MyProfileImageCache is not in the build yet; these jobs do not reach it
        BackendSession.unused<IMyProfileImageCache>(),
        MyProfileMapper(), AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule(), Provider { session.context }).get())
    private val friendsCache = DatabaseModule_ProviderUserFriendsCacheFactory(DatabaseModule(), Provider { cacheDb }).get() as IUserFriendsCache
    private val friends = UserFriendsService(ApiUserFriendsService(session.user), FriendsMapper, UserInfoMapper, friendsCache)

    @After
    fun tearDown() = session.stop()

    private fun anna() = session.server.store().createUser("anna@example.org", "pw").also { it.firstName = "Anna" }

    /** 87 and 86: the edited profile is stored, and a fresh load reads it back into the cache. */
    @Test
    fun editedProfileIsStoredAndLoaded() {
        val me = session.account.id
        await(profiles.updateProfile(MyProfileModel(me, null, false, "Hubert", "Jäger", null, Country.Austria, null, Passion.SportShooting)))
        assertEquals("Hubert", session.account.firstName)
        assertEquals("at", session.account.country)

        val loaded = await(profiles.fetchProfile(true))
        assertEquals(Country.Austria, loaded.country)
        assertEquals(Passion.SportShooting, loaded.passion)
        assertEquals("Jäger", profileCache.getProfile().lastName)
    }

    /** 88: a new photo is uploaded first, then the profile names it. */
    @Test
    fun profilePhotoIsUploaded() {
        val file = File(session.context.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val photo = ProfileUploadImageModel("img-1", file)
        val saved = await(profiles.updateProfile(MyProfileModel(session.account.id, null, false, "Hubert", "Jäger", photo, null, null, null)))

        val url = session.account.photo!!["url"].asString
        assertTrue(url.startsWith(session.server.url()))
        assertEquals(url, saved.imageModel!!.url)
    }

    /** 91 and 90: an invitation is sent and listed; a malformed address is refused before any request. */
    @Test
    fun friendIsInvitedAndListed() {
        await(friends.inviteFriend(" anna@example.org "))
        assertEquals(listOf("anna@example.org"), await(friends.getFriends()).invites.map { it.email })

        assertTrue(awaitError(friends.inviteFriend("anna-at-example")) is ValidationException)
        assertEquals(1, session.server.store().friendRequests().size)
    }

    /** 91: inviting someone who is a friend already is told apart. */
    @Test
    fun invitingAFriendAgainIsRecognised() {
        val anna = anna()
        anna.friends.add(session.account.id)
        session.account.friends.add(anna.id)

        assertEquals("UserAlreadyInFriendsException", awaitError(friends.inviteFriend("anna@example.org")).javaClass.simpleName)
    }

    /** 92 and 93: an incoming request is accepted, another rejected, an own one cancelled; a friend is removed. */
    @Test
    fun requestsAreAnsweredAndFriendsRemoved() {
        session.account.email = "hubert@example.org"
        val anna = anna()
        val store = session.server.store()
        val fromAnna = store.addFriendRequest(anna.id, "hubert@example.org")
        val fromBen = store.addFriendRequest(store.createUser("ben@example.org", "pw").id, "hubert@example.org")

        assertEquals("Anna", await(friends.acceptFriendRequest(fromAnna.id)).firstName)
        await(friends.rejectFriendRequest(fromBen.id))
        val invite = await(friends.inviteFriend("carla@example.org"))
        await(friends.cancelFriendInvitation(invite.id))
        assertEquals(listOf(anna.id), await(friends.getFriends()).friends.map { it.id })
        assertTrue(store.friendRequests().isEmpty())

        await(friends.removeFriends(listOf(anna.id)))
        assertTrue(session.account.friends.isEmpty() && anna.friends.isEmpty())
    }

    /** 90: with the server out of reach, the stored lists answer. */
    @Test
    fun friendsListComesFromTheCacheOffline() {
        val anna = anna()
        anna.friends.add(session.account.id)
        session.account.friends.add(anna.id)
        await(friends.getFriends())

        session.server.stop()
        assertEquals(listOf(anna.id), await(friends.getFriends()).friends.map { it.id })
    }

    /** 90: a session the server refuses ends in an error (the cache answers only an unreachable server). */
    @Test
    fun friendsListFailsWhenTheSessionIsRefused() {
        session.server.tokens().revokeUser(session.account.id)

        assertTrue(awaitError(friends.getFriends()) !is java.io.IOException)
    }
}
