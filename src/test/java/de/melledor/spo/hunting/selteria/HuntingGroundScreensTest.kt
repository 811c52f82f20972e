package de.melledor.spo.hunting.selteria

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

/** Hunting-ground jobs through the drawer row and the section's screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HuntingGroundScreensTest {
    private var otherId = 0L
    private var ownId = 0L
    private val screen = MainScreen { store, me ->
        store.setWeather(JsonParser.parseString("""{"current":{"wind":{"degree":200}},"forecast":{}}""").asJsonObject)
        ownId = store.addRecord(Store.GROUNDS, me.id, ground("Revier Nord", ""))
        val anna = store.createUser("anna@example.org", "pw")
        otherId = store.addRecord(Store.GROUNDS, anna.id, ground("Annas Revier", """{"member":{"id":"${me.id}"},"permission":"0"}"""))
    }

    @After
    fun tearDown() = screen.stop()

    private fun ground(name: String, member: String) = JsonParser.parseString(
        """{"name":"$name","points":[{"order":0,"latitude":48.1,"longitude":11.5},{"order":1,"latitude":48.2,"longitude":11.5},
           {"order":2,"latitude":48.2,"longitude":11.6}],"areas":[],"diaryEntries":[],"members":[$member]}""").asJsonObject

    /** 40: the section lists the user's own ground on the first tab. */
    @Test
    fun ownGroundsAreListed() {
        screen.open(CheckableMenuItem.SelteRia)

        val own = screen.fragment<HuntingGroundEntriesFragment>().viewModel.selteRia
        screen.settle { own.isNotEmpty() }
        assertEquals(listOf("Revier Nord"), own.map { it.name.get() })
        assertTrue(screen.texts().toString(), "Revier Nord" in screen.texts())
    }

    /** 41: a ground another hunter shares with the user is listed on the shared tab. */
    @Test
    fun sharedGroundsAreListed() {
        screen.open(CheckableMenuItem.SelteRia)

        val shared = screen.fragment<HuntingGroundSharedEntriesFragment>().viewModel.selteRia
        screen.settle { shared.isNotEmpty() }
        assertEquals(listOf(otherId), shared.map { it.groundId })
    }

    /** 47: tapping the ground's row opens its details with the ground's name. */
    @Test
    fun groundDetailsOpenFromTheList() {
        screen.open(CheckableMenuItem.SelteRia)
        val list = screen.fragment<HuntingGroundEntriesFragment>()
        screen.settle { list.viewModel.selteRia.isNotEmpty() }

        list.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        screen.settle { "HuntingGroundEntryTabsFragment" in screen.fragments() }
        val details = screen.fragment<HuntingGroundEntryTabsFragment>().viewModel
        screen.settle { details.groundName.get() != null }
        assertEquals("Revier Nord", details.groundName.get())
        assertTrue(screen.texts().toString(), "Revier Nord" in screen.texts())
    }

    /** 52: the row's favourite box marks the ground as favourite. */
    @Test
    fun favouriteBoxMarksTheGround() {
        screen.open(CheckableMenuItem.SelteRia)
        val list = screen.fragment<HuntingGroundEntriesFragment>()
        screen.settle { list.viewModel.selteRia.isNotEmpty() }

        list.view!!.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<android.view.View>(R.id.favorite_check_box)!!.performClick()
        screen.settle { list.viewModel.selteRia.firstOrNull()?.favourite?.get() == true }
        assertTrue(screen.requests("api/me/grounds").toString(), list.viewModel.selteRia.single().favourite.get())
    }
}
