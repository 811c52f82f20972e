package de.melledor.spo.hunting.dashboard

import android.view.View
import com.google.gson.JsonParser
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.consts.DashboardSectionType
import de.melledor.spo.hunting.dashboard.fragments.DashboardFragment
import de.melledor.spo.hunting.dashboard.views.cards.DashboardCompassCardView
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryHuntingGroundFragment
import de.melledor.spo.hunting.forecast.fragments.ForecastCompassFragment
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.dashboard.dialogs.RegisterReminderDialogFragment
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.voting.dialogs.VotingQuestionDialog
import de.melledor.spo.hunting.voting.dialogs.VotingSuccessDialog
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.products.fragments.MPTableFragment
import de.melledor.spo.hunting.products.fragments.detail.create.MPCategoryFragment
import de.melledor.spo.hunting.shared.dialogs.SystemDialog
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Dashboard jobs from the dashboard the app opens on. */
@RunWith(RobolectricTestRunner::class)
class DashboardScreensTest {
    private lateinit var screen: MainScreen

    @After
    fun tearDown() = screen.stop()

    private fun start(seed: (Store, Store.User) -> Unit = { _, _ -> }): DashboardFragment {
        screen = MainScreen(seed = seed)
        val dashboard = screen.fragment<DashboardFragment>()
        screen.settle { dashboard.binding.dashboardList.childCount > 1 }
        return dashboard
    }

    private fun DashboardFragment.card(type: DashboardSectionType): View {
        val position = viewModel.feed.cards.indexOfFirst { it.type == type }
        binding.dashboardList.scrollToPosition(position)
        screen.settle { binding.dashboardList.findViewHolderForAdapterPosition(position) != null }
        return binding.dashboardList.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The dashboard from the backend shows its cards; the map card opens the diary's hunting-ground map. */
    @Test
    fun cardsAreShown() {
        val dashboard = start()

        assertTrue(screen.requests("api/me/dashboard").toString(), screen.requests("api/me/dashboard").any { it.endsWith("200") })
        assertTrue(dashboard.viewModel.feed.cards.size > 1)
        assertEquals(dashboard.viewModel.feed.cards.size, dashboard.binding.dashboardList.adapter!!.itemCount)
        assertTrue(dashboard.binding.dashboardList.childCount > 1)
        // the map card's header, touched, opens the diary's hunting-ground map
        screen.touch(dashboard.card(DashboardSectionType.Map).findViewById(R.id.title)!!)
        screen.fragment<DiaryHuntingGroundFragment>()
    }

    /** A card's move-up button moves it one place up, the move ends, and the order is kept. */
    @Test
    fun cardMovesUpAndTheOrderIsKept() {
        val dashboard = start()
        val cards = dashboard.viewModel.feed.cards
        val at = cards.indexOfFirst { it.type == DashboardSectionType.Compass }
        val before = cards[at - 1].type

        dashboard.card(DashboardSectionType.Compass).findViewById<View>(R.id.move_up)!!.performClick()
        screen.settle { dashboard.viewModel.feed.cards[at - 1].type == DashboardSectionType.Compass }

        screen.settle { !dashboard.viewModel.cardSwipeCommand.isExecuting.get() }

        assertFalse(dashboard.viewModel.cardSwipeCommand.isExecuting.get())
        assertEquals(listOf(DashboardSectionType.Compass, before), dashboard.viewModel.feed.cards.subList(at - 1, at + 1).map { it.type })
        val stored = dashboard.viewModel.dashboardSettings.sectionTypes
        assertTrue(stored.toString(), stored.indexOf(DashboardSectionType.Compass) < stored.indexOf(before))
    }

    /** The hunting-ground card of a user without grounds lists its three hints in their order: draw, mark, share. */
    @Test
    fun groundCardHintsAreInOrder() {
        val card = start().card(DashboardSectionType.HuntingGround)
        val tops = listOf(R.id.info_item_one, R.id.info_item_two, R.id.info_item_three).map { card.findViewById<View>(it)!!.top }
        assertEquals(tops.sorted(), tops)
    }

    /** The firmware list is checked in the background when the dashboard opens and kept for the devices. */
    @Test
    fun firmwareListIsChecked() {
        val dashboard = start { store, _ -> store.publishFirmware("tokio", "5270170001", "1.4.0", false, "tokio.bin", byteArrayOf(9, 8, 7)) }
        screen.settle { dashboard.preferenceHelper.getString("FIRMWARE_LIST") != null }

        assertTrue(screen.requests("api/me/connectivity/firmware/list").any { it.endsWith("200") })
        assertTrue(dashboard.preferenceHelper.getString("FIRMWARE_LIST")!!.contains("1.4.0"))
    }

    /** The compass card opens the compass. */
    @Test
    fun compassCardOpensTheCompass() {
        val dashboard = start()

        (dashboard.card(DashboardSectionType.Compass) as DashboardCompassCardView).binding.root.performClick()
        screen.settle()

        screen.fragment<ForecastCompassFragment>()
    }

    /** An anonymous user whose third entry was saved is reminded to register, with the counts named, and the reminder leads to sign-up. */
    @Test
    fun anonymousUserWithEntriesIsRemindedToRegister() {
        start { store, user -> repeat(3) { store.addRecord(Store.JOURNAL, user.id, JsonParser.parseString("""{"notes":"Reh $it"}""").asJsonObject) } }
        PreferenceHelper(screen.app).putBoolean("reminder_flag", true)
        screen.open(CheckableMenuItem.Diary)
        screen.settle { screen.find(screen.activity.supportFragmentManager, RegisterReminderDialogFragment::class.java) != null }
        val reminder = screen.find(screen.activity.supportFragmentManager, RegisterReminderDialogFragment::class.java)!!

        assertEquals(3, reminder.viewModel.diaryCount.get())
        // each count with its word, and the close control's word
        assertEquals(listOf("0", "Ballistic profiles", "3", "Diary entries", "0", "My products", "Not now", "Register"), screen.texts(reminder.binding.root))
        reminder.binding.registerButton.performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(screen.activity).nextStartedActivity.component!!.className)
    }

    /** The voting question from the dashboard is asked a moment after it opens; the answer tapped is stored and thanked for. */
    @Test
    fun votingQuestionIsAnswered() {
        var id = 0L
        start { store, _ -> id = store.addVoting(JsonParser.parseString("""{"translations":[{"language":"en","text":"Favourite game?",""" +
                """"answers":[{"id":7,"text":"Roe deer"},{"id":8,"text":"Wild boar"},{"id":9,"text":"Red deer"}]}]}""").asJsonObject) }
        screen.settle { screen.find(screen.activity.supportFragmentManager, VotingQuestionDialog::class.java) != null }
        val dialog = screen.find(screen.activity.supportFragmentManager, VotingQuestionDialog::class.java)!!
        val shown = dialog.requireDialog().window!!.decorView
        assertTrue(screen.texts(shown).toString(), screen.texts(shown).containsAll(listOf("Favourite game?", "Roe deer", "Wild boar", "Red deer")))

        ArrayList<View>().also { shown.findViewsWithText(it, "Wild boar", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        screen.settle { screen.find(screen.activity.supportFragmentManager, VotingSuccessDialog::class.java) != null }

        assertEquals(8L, screen.server.store().votes(screen.server.store().users().single().id)[id])
        assertEquals(listOf("POST /api/me/voting/$id -> 200"), screen.requests("api/me/voting"))
        val thanks = screen.find(screen.activity.supportFragmentManager, VotingSuccessDialog::class.java)!!
        assertTrue("Thank you for voting" in screen.texts(thanks.requireDialog().window!!.decorView))
    }

    /** A newer product catalogue is offered when the dashboard opens; "Update now" puts it in place of the shipped one. */
    @Test
    fun catalogueUpdateReplacesTheShippedOne() {
        val zip = ByteArrayOutputStream().also { b -> ZipOutputStream(b).use { it.putNextEntry(ZipEntry("documents.json"))
            it.write("""{"c4":{"type":"category","id":4,"name":"Night Vision","image":"","order":1}}""".toByteArray()) } }
        val dashboard = start { store, _ -> store.publishCatalogue("products", "2", zip.toByteArray()) }
        val check = dashboard.viewModel.syncDataBaseFull
        screen.settle { screen.requests("api/settings/products/sync").isNotEmpty() && !check.isExecuting.get() }
        // Retrofit hands responses to the main thread on a device (its Android platform) but to OkHttp's thread on the JVM:
        // the check the dashboard ran at start is run again with its prompt handed to the main thread, as on a device
        val prompt = check.finished.handler!!
        check.finished.handler = EventHandler { m -> Handler(Looper.getMainLooper()).post { prompt.handle(m) } }
        check.execute(Unit)
        screen.settle { ShadowDialog.getShownDialogs().any { it is SystemDialog } }
        val update = ShadowDialog.getShownDialogs().filterIsInstance<SystemDialog>().single().getButton(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("Update now", update.text.toString())
        update.performClick()
        // the version is stored before the unpacked catalogue is opened; the update command ends after that
        screen.settle(60_000) { dashboard.preferenceHelper.getString("product_db_version") == "2" && !dashboard.viewModel.syncGeneralApi.isExecuting.get() }

        screen.open(CheckableMenuItem.MyProducts)
        screen.fragment<MPTableFragment>().binding.secondaryFab.performClick()
        screen.settle()
        val categories = screen.fragment<MPCategoryFragment>().viewModel.categories
        screen.settle { categories.isNotEmpty() }
        assertEquals(listOf(4L), categories.map { it.id })
    }
}
