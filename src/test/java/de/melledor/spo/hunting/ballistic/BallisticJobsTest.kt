package de.melledor.spo.hunting.ballistic

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.api.services.ApiBallisticService
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel
import de.melledor.spo.hunting.shared.models.sharing.SharingMemberUpdateModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store

/**
 * Ballistic job 65 (sharing with friends, likes, comments) through ApiBallisticService (as ApiModule's ballistic factory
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
}
