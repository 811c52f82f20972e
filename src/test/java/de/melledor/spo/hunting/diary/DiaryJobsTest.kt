package de.melledor.spo.hunting.diary

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.api.services.ApiDiaryService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store

/**
 * Diary job 39 through ApiDiaryService, joined as the diary module joins it (the signed-in user's
 * provider), against the backend stand-in; the other diary jobs run through the screens in
 * DiaryScreensTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryJobsTest {

    private val session = BackendSession()
    private val api = ApiDiaryService(session.user)

    @After
    fun tearDown() = session.stop()

    /** 39: a friend's shared entry is liked, unliked and commented. */
    @Test
    fun likeAndCommentSharedEntry() {
        val friend = befriend()
        val me = session.account.id
        val id = session.server.store().addRecord(Store.JOURNAL, friend.id,
            JsonParser.parseString("""{"notes":"Keiler","members":[{"member":{"id":"$me"},"permission":"0"}]}""").asJsonObject)

        assertEquals(true, await(api.fetchDiaryRecord(id)).isLiked)
        assertEquals(false, await(api.fetchDiaryDetail(id)).isLiked)
        assertEquals("Waidmannsheil", await(api.postDiaryComment(id, NewsCommentModelSimple("Waidmannsheil"))!!).content)
        assertEquals("Waidmannsheil", await(api.loadDiary(id)).comments.single().content)
    }

    private fun befriend(): Store.User {
        val friend = session.server.store().createUser("anna@example.org", "pw")
        friend.friends.add(session.account.id)
        session.account.friends.add(friend.id)
        return friend
    }
}
