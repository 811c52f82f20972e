package de.melledor.spo.hunting.news

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.news.models.NewsTrackingModel
import de.melledor.spo.hunting.news.models.consts.FeedCardTypeApi
import de.melledor.spo.hunting.shared.api.services.ApiNewsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store

/**
 * News job 76 through ApiNewsService (as DataModule's news factory builds it) against the backend
 * stand-in. Job 79 (likes and comments from the feed) goes through the journal, ballistic and product
 * endpoints that DiaryJobsTest, BallisticJobsTest and MyProductsJobsTest drive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsJobsTest {

    private val session = BackendSession()
    private val api = ApiNewsService(session.user)

    @After
    fun tearDown() = session.stop()

    /** 76: the feed holds the published article and a friend's shared entry; reading the article is tracked. */
    @Test
    fun feedIsReadAndArticleTracked() {
        val store = session.server.store()
        val article = store.addNews(JsonParser.parseString(
            """{"contentType":"1","translations":[{"language":"de","title":"Blattzeit","contentUrl":"https://example.org/a"}]}""").asJsonObject)
        val friend = store.createUser("anna@example.org", "pw")
        store.addRecord(Store.JOURNAL, friend.id, JsonParser.parseString(
            """{"notes":"Keiler","members":[{"member":{"id":"${session.account.id}"},"permission":"0"}]}""").asJsonObject)

        val feed = await(api.fetchNewsFeed())
        assertEquals("Blattzeit", feed.single { it.type == FeedCardTypeApi.News }.news!!.translations.single().title)
        assertEquals("Keiler", feed.single { it.type == FeedCardTypeApi.JournalEntry }.diaryEntry!!.notes)

        await(api.trackNews(NewsTrackingModel(article)))
        assertEquals(1, store.newsViews()[article])
    }
}
