package de.melledor.spo.hunting.products

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.api.services.ApiMyProductService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store

/**
 * My-products likes and comments (a friend's shared product, which no my-products screen
 * shows) through ApiMyProductService (as DataModule's products factory
 * builds it, on the signed-in user's provider) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyProductsJobsTest {

    private val session = BackendSession()
    private val api = ApiMyProductService(session.user)

    @After
    fun tearDown() = session.stop()

    /** A friend's product shared with the user is liked and commented. */
    @Test
    fun sharedProductIsLikedAndCommented() {
        val friend = session.server.store().createUser("anna@example.org", "pw")
        friend.friends.add(session.account.id)
        session.account.friends.add(friend.id)

        val theirs = session.server.store().addRecord(Store.PRODUCTS, friend.id, JsonParser.parseString(
            """{"serialNumber":"X","members":[{"member":{"id":"${session.account.id}"},"permission":"0"}]}""").asJsonObject)
        assertEquals(true, await(api.fetchProductDetail(theirs)).isLiked)
        assertEquals(false, await(api.fetchProduct(theirs)).isLiked)
        assertEquals("Top", await(api.postProductComment(theirs, NewsCommentModelSimple("Top"))!!).content)
    }

}
