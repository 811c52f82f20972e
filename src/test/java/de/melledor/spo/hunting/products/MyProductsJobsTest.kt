package de.melledor.spo.hunting.products

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.shared.api.services.ApiMyProductService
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
 * My-products jobs 68, 71, 74 and 75 through ApiMyProductService (as DataModule's products factory
 * builds it, on the signed-in user's provider) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyProductsJobsTest {

    private val session = BackendSession()
    private val api = ApiMyProductService(session.user)

    @After
    fun tearDown() = session.stop()

    private fun product(serial: String) = await(api.saveProduct(MPProductApiModel().apply { serialNumber = serial }))

    private fun stored(id: Long) = session.server.store().record(Store.PRODUCTS, id)

    /** 71 and 68: an edited serial number is stored, and the product is listed as the user's own. */
    @Test
    fun productIsEditedAndListed() {
        val created = product("A-1")
        created.serialNumber = "B-2"
        created.notes = "Reinigung fällig"
        await(api.updateProduct(created))

        assertEquals("B-2", stored(created.id)["serialNumber"].asString)
        val listed = await(api.fetchProducts()).single()
        assertEquals("Reinigung fällig", listed.notes)
        assertEquals(true, listed.isOwnProduct)
    }

    /** 74: shared with a friend and as a link; a friend's shared product is liked and commented. */
    @Test
    fun shareLikeAndComment() {
        val friend = session.server.store().createUser("anna@example.org", "pw")
        friend.friends.add(session.account.id)
        session.account.friends.add(friend.id)
        val own = product("A-1").id

        await(api.updateFriendsSharing(own, FriendsSharingUpdateModel(listOf(SharingMemberUpdateModel(friend.id)))))
        assertEquals(friend.id, stored(own).getAsJsonArray("members")[0].asJsonObject.getAsJsonObject("member")["id"].asString)
        assertTrue(await(api.createSharedLink(own)).url!!.startsWith(session.server.url()))

        val theirs = session.server.store().addRecord(Store.PRODUCTS, friend.id, JsonParser.parseString(
            """{"serialNumber":"X","members":[{"member":{"id":"${session.account.id}"},"permission":"0"}]}""").asJsonObject)
        assertEquals(true, await(api.fetchProductDetail(theirs)).isLiked)
        assertEquals(false, await(api.fetchProduct(theirs)).isLiked)
        assertEquals("Top", await(api.postProductComment(theirs, NewsCommentModelSimple("Top"))!!).content)
    }

    /** 75: a deleted product is gone from the store. */
    @Test
    fun productIsDeleted() {
        val id = product("A-1").id

        assertTrue(await(api.deleteProduct(id)))
        assertNull(stored(id))
    }
}
