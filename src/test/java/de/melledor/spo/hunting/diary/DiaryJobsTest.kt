package de.melledor.spo.hunting.diary

import android.app.Application
import com.google.gson.JsonParser
import de.melledor.spo.hunting.BackendSession
import de.melledor.spo.hunting.BackendSession.Companion.await
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModelSimple
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.SimpleDiaryGroupApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.api.services.ApiDiaryService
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
 * Diary jobs 27, 29, 33, 34, 35, 36 and 39 through ApiDiaryService, joined as the diary module joins
 * it (the signed-in user's provider), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiaryJobsTest {

    private val session = BackendSession()
    private val api = ApiDiaryService(session.user)

    @After
    fun tearDown() = session.stop()

    private fun entry(notes: String) = DiaryApiModel().apply { this.notes = notes }

    /** 29 and 27: a created entry is stored for the user and comes back in the diary list. */
    @Test
    fun createdEntryIsStoredAndListed() {
        val created = await(api.saveDiary(entry("Rehbock am Waldrand")))

        assertEquals("Rehbock am Waldrand", session.server.store().record(Store.JOURNAL, created.id)["notes"].asString)
        assertEquals(listOf("Rehbock am Waldrand"), await(api.get()).map { it.notes })
    }

    /** 33: an edit replaces the stored notes. */
    @Test
    fun editedEntryIsStored() {
        val created = await(api.saveDiary(entry("alt")))
        created.notes = "neu"
        await(api.updateDiary(created))

        assertEquals("neu", session.server.store().record(Store.JOURNAL, created.id)["notes"].asString)
    }

    /** 34: favourite on and off, then delete. */
    @Test
    fun favouriteAndDelete() {
        val id = await(api.saveDiary(entry("x"))).id

        assertEquals(true, await(api.fetchDiaryById(id)).isFavorite)
        assertEquals(false, await(api.fetchDiary(id)).isFavorite)
        assertTrue(await(api.deleteDiary(id)))
        assertNull(session.server.store().record(Store.JOURNAL, id))
    }

    /** 35: sharing with a friend makes the entry the friend's to read; a link points at the entry. */
    @Test
    fun shareWithFriendAndAsLink() {
        val friend = befriend()
        val id = await(api.saveDiary(entry("Gemeinsame Jagd"))).id

        await(api.updateFriendsSharing(id, FriendsSharingUpdateModel(listOf(SharingMemberUpdateModel(friend.id)))))
        val link = await(api.createSharedLink(id))

        val members = session.server.store().record(Store.JOURNAL, id).getAsJsonArray("members")
        assertEquals(friend.id, members[0].asJsonObject.getAsJsonObject("member")["id"].asString)
        assertTrue(link.url!!.startsWith(session.server.url()))
    }

    /** 36: a group is created, named anew, takes entries, and is deleted. */
    @Test
    fun diaryGroups() {
        val id = await(api.saveDiary(entry("x"))).id
        val group = await(api.createDiaryGroup(SimpleDiaryGroupApiModel("Bockjagd")))
        await(api.updateDiaryGroup(group.id, SimpleDiaryGroupApiModel("Blattzeit")))
        await(api.addEntriesToGroup(group.id, DiaryGroupEntriesModelSimple(group.id, listOf(id))))

        assertEquals(listOf("Blattzeit"), await(api.getGroups()).map { it.name })
        assertEquals(listOf("Blattzeit"), await(api.loadDiary(id)).groups!!.items!!.map { it.name })
        await(api.checkDiaryExists(group.id))
        assertEquals(emptyList<Any>(), await(api.getGroups()))
    }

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
