package de.melledor.spo.hunting.ballistic

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModelSimple
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.SimpleBallisticGroupApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.api.services.ApiBallisticService
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberUpdateModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store

/**
 * Ballistic jobs 56, 57, 64, 65 and 66 through ApiBallisticService (as ApiModule's ballistic factory
 * builds it, on the signed-in user's provider) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BallisticJobsTest {

    private val session = BackendSession()
    private val api = ApiBallisticService(session.user)

    @After
    fun tearDown() = session.stop()

    private fun profile(name: String) = await(api.saveBallistic(BallisticApiModel().apply { this.name = name }))

    private fun stored(id: Long) = session.server.store().record(Store.BALLISTIC, id)

    /** 57 and 56: a profile is created, renamed, and listed. */
    @Test
    fun profileIsCreatedEditedAndListed() {
        val created = profile(".308 Win")
        created.name = ".308 Win 11,7 g"
        await(api.updateBallistic(created))

        assertEquals(".308 Win 11,7 g", stored(created.id)["name"].asString)
        assertEquals(listOf(".308 Win 11,7 g"), await(api.get()).map { it.name })
    }

    /** 64: a group is created, renamed, takes a profile, and is deleted. */
    @Test
    fun profileGroups() {
        val id = profile("x").id
        val group = await(api.createBallisticGroup(SimpleBallisticGroupApiModel("Drückjagd")))
        await(api.updateBallisticGroup(group.id, SimpleBallisticGroupApiModel("Ansitz")))
        await(api.addGroupEntries(group.id, BallisticGroupEntriesModelSimple(group.id, listOf(id))))

        assertEquals(listOf("Ansitz"), await(api.getGroups()).map { it.name })
        assertEquals(listOf("Ansitz"), await(api.get()).single().groups!!.items!!.map { it.name })
        await(api.hasBallistic(group.id))
        assertEquals(emptyList<Any>(), await(api.getGroups()))
    }

    /** 65: shared with a friend and as a link; a friend's shared profile is liked and commented. */
    @Test
    fun shareLikeAndComment() {
        val friend = session.server.store().createUser("anna@example.org", "pw")
        friend.friends.add(session.account.id)
        session.account.friends.add(friend.id)
        val own = profile("x").id

        await(api.updateFriendsSharing(own, FriendsSharingUpdateModel(listOf(SharingMemberUpdateModel(friend.id)))))
        assertEquals(friend.id, stored(own).getAsJsonArray("members")[0].asJsonObject.getAsJsonObject("member")["id"].asString)
        assertTrue(await(api.createSharedLink(own)).url!!.startsWith(session.server.url()))

        val theirs = session.server.store().addRecord(Store.BALLISTIC, friend.id, JsonParser.parseString(
            """{"name":"8x57 IS","members":[{"member":{"id":"${session.account.id}"},"permission":"0"}]}""").asJsonObject)
        assertEquals(true, await(api.getBallisticSummary(theirs)).isLiked)
        assertEquals(false, await(api.getSharedBallistic(theirs)).isLiked)
        assertEquals("Gut Schuss", await(api.addNewsComment(theirs, NewsCommentModelSimple("Gut Schuss"))!!).content)
    }

    /** 66: favourite on and off, then delete. */
    @Test
    fun favouriteAndDelete() {
        val id = profile("x").id

        assertEquals(true, await(api.getBallisticById(id)).isFavorite)
        assertEquals(false, await(api.getBallisticByKey(id)).isFavorite)
        assertTrue(await(api.removeBallisticGroup(id)))
        assertNull(stored(id))
    }
}
