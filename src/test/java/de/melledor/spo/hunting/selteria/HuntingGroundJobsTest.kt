package de.melledor.spo.hunting.selteria

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMemberUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMembersUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundTransferApiModel
import de.melledor.spo.hunting.selteria.api.services.SelteRiaApiService
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Store

/**
 * Leaving a shared hunting ground, sharing one and handing it over through SelteRiaApiService (as ApiModule's
 * factory builds it: the signed-in user's provider and a SelteRiaMapper) against the backend stand-in;
 * listing, creating, editing and deleting grounds run through the screens (HuntingGroundScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HuntingGroundJobsTest {

    private val session = BackendSession()
    private val api = SelteRiaApiService(session.user, SelteRiaMapper())

    @After
    fun tearDown() = session.stop()

    private fun stored(id: Long) = session.server.store().record(Store.GROUNDS, id)

    private fun create(name: String) = await(api.createHuntingGround(HuntingGroundApiModel(
        id = 0, name = name, isFavourite = false, groundSizeTotal = 0.0, noGoSizeTotal = 0.0, notes = null,
        images = emptyList(), messages = emptyList(), pois = emptyList(),
        points = listOf(HuntingGroundAreaPoint(0, 48.1, 11.5), HuntingGroundAreaPoint(1, 48.2, 11.5), HuntingGroundAreaPoint(2, 48.2, 11.6)),
        areas = emptyList(), diaryEntries = emptyList(), members = emptyList(), owner = null, isOwnGround = true, isShared = false)))

    private fun friend(): Store.User = session.server.store().createUser("anna@example.org", "pw").also {
        it.friends.add(session.account.id)
        session.account.friends.add(it.id)
    }

    /** A ground shared with a friend shows in the friend's list; the friend can leave it. */
    @Test
    fun sharedGroundIsListedAndLeft() {
        val anna = friend()
        val id = create("Revier Nord").id
        await(api.updateMembers(id, HuntingGroundMembersUpdateModel(listOf(HuntingGroundMemberUpdateModel(anna.id, HuntingGroundPermissionModel.Editor)))))
        assertEquals("1", stored(id).getAsJsonArray("members")[0].asJsonObject["permission"].asString)

        // the friend's view: a ground of hers, shared with me
        val theirs = session.server.store().addRecord(Store.GROUNDS, anna.id, JsonParser.parseString(
            """{"name":"Annas Revier","members":[{"member":{"id":"${session.account.id}"},"permission":"0"}]}""").asJsonObject)
        val shared = await(api.getSelteRia()).single { it.isOwnGround == false }
        assertEquals("Annas Revier", shared.name)
        assertEquals("Annas Revier", await(api.followHuntingGround(theirs)).name)

        await(api.resetHuntingGround(theirs))
        assertEquals(0, stored(theirs).getAsJsonArray("members").size())
    }

    /** Ownership passes to a friend. */
    @Test
    fun groundIsTransferred() {
        val anna = friend()
        val id = create("Revier Nord").id

        await(api.transferHuntingGround(id, HuntingGroundTransferApiModel(anna.id)))
        assertEquals(anna.id, stored(id)["_owner"].asString)
    }
}
