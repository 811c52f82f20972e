package de.melledor.spo.hunting.connectivity

import android.os.Looper
import android.view.View
import android.view.Window
import com.google.gson.JsonParser
import com.rudderstack.android.sdk.core.RudderClient
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.CPTableFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryLocalFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.fragments.CPTypesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.CPOverviewTokioFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPTokioFragment
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubs.server.Store

/** Connected products jobs through the drawer: the table, the type pick, demo mode, removing a product. */
@RunWith(RobolectricTestRunner::class)
class CPScreensTest {
    private val screen = MainScreen { store, user ->
        store.addRecord(Store.CONNECTIVITY, user.id, JsonParser.parseString("""{"type":7,"serialNumber":"TOKIO-0001","name":"Hochsitz","ssid":"TOKIO-0001"}""").asJsonObject)
    }

    @After
    fun tearDown() = screen.stop()

    /** Drawer -> connected products, once the table lists the stored product (the list loads in the background). */
    private fun openTable() {
        screen.open(CheckableMenuItem.ConnectedProducts)
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, CPTableFragment::class.java)?.viewModel?.cells?.isNotEmpty() == true }
    }

    /** The user's stored product is listed; its row shows its name and serial. */
    @Test
    fun productsAreListed() {
        openTable()
        screen.settle { screen.texts().containsAll(listOf("Hochsitz", "TOKIO-0001")) }

        assertEquals(listOf("TOKIO-0001"), screen.fragment<CPTableFragment>().viewModel.cells.map { it.model.serialNumber })
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Hochsitz", "TOKIO-0001")))
    }

    /** The add button opens the types, a type opens its product card. */
    @Test
    fun addingStartsWithTheType() {
        openTable()
        screen.activity.findViewById<View>(R.id.fab)!!.performClick()
        screen.settle()

        screen.fragment<CPTypesFragment>().onTypeClick(ConnectedProductType.Tokio)
        screen.settle()

        screen.fragment<CPTokioFragment>()
    }

    /** A product chosen in edit mode and confirmed is removed on the backend, and its removal is tracked once. */
    @Test
    fun productIsRemoved() {
        val deleted = { RudderClient.getInstance(screen.app, "").trackedEvents.count { it.event == "connectedproducts_entry_deleted" } }
        val before = deleted()
        openTable()
        val table = screen.fragment<CPTableFragment>()
        screen.menu(R.id.action_delete)
        val cell = table.viewModel.cells.single()
        cell.onItemDelete(true, cell)

        table.onConfirmed(1L)
        screen.settle(60_000) {
            screen.requests("api/me/connectivity/").any { it.startsWith("DELETE") && it.endsWith("200") } && screen.server.store().records(Store.CONNECTIVITY).isEmpty()
        }

        screen.settle { deleted() > before }

        assertTrue(screen.requests("api/me/connectivity/").any { it.startsWith("DELETE") && it.endsWith("200") })
        assertTrue(screen.server.store().records(Store.CONNECTIVITY).isEmpty())
        assertEquals(before + 1, deleted())
    }

    /**
     * The app sent to the background while the product list loads: back in front, the table lists the product
     * (the stand-in answers only once the activity is stopped, as it holds its store while serving).
     */
    @Test
    fun listLoadedInTheBackgroundIsShown() {
        val asked = screen.requests("api/me/connectivity").size
        // an exception no thread catches ends the app (the app's Rx error handler hands errors on to it)
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            synchronized(screen.server.store()) {
                screen.activity.onMenuItemClick(CheckableMenuItem.ConnectedProducts)
                shadowOf(Looper.getMainLooper()).idle()
                screen.main.pause().stop()
            }
            screen.settle(60_000) { screen.requests("api/me/connectivity").size > asked }
            screen.settle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        screen.main.restart().resume()
        screen.settle(60_000) { screen.texts().containsAll(listOf("Hochsitz", "TOKIO-0001")) }

        assertEquals(listOf("TOKIO-0001"), screen.fragment<CPTableFragment>().viewModel.cells.map { it.model.serialNumber })
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Hochsitz", "TOKIO-0001")))
    }

    /** The table's menu holds what its state acts on: start selecting and info; then info; Delete once a product is ticked. */
    @Test
    fun tableMenuFollowsTheSelection() {
        openTable()
        val menu = screen.activity.toolbar.menu
        val titles = { (0 until menu.size()).map { menu.getItem(it).title.toString() } }
        val info = screen.app.getString(R.string.cp_common__info_title)
        assertEquals(listOf(screen.app.getString(R.string.edit_product_list_select), info), titles())

        screen.activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.action_delete))
        screen.settle()
        assertEquals(listOf(info), titles())
        screen.touch(screen.activity.findViewById<View>(R.id.checkBox)!!)

        assertEquals(listOf(screen.app.getString(R.string.action_delete), info), titles())
    }

    /** Table -> add -> Tokio card -> its demo button: the Tokio overview in demo mode. */
    private fun openDemo(): CPOverviewTokioFragment {
        openTable()
        screen.activity.findViewById<View>(R.id.fab)!!.performClick()
        screen.settle()
        screen.fragment<CPTypesFragment>().onTypeClick(ConnectedProductType.Tokio)
        screen.settle()

        screen.fragment<CPTokioFragment>().view!!.findViewById<View>(R.id.primary_button)!!.performClick()
        screen.settle()
        return screen.fragment()
    }

    /** The product card's demo button opens the product's overview in demo mode. */
    @Test
    fun demoModeOpensTheOverview() {
        assertTrue(openDemo().viewModel.isLocal)
    }

    /** In demo mode the gallery's camera item, which the demo refuses, shows the demo notice with the product's name. */
    @Test
    fun demoNoticeIsShown() {
        openDemo().binding.featuresPart.secondCardButton.root.performClick()
        screen.settle { "CPTokioGalleryLocalFragment" in screen.fragments() }
        screen.fragment<CPTokioGalleryLocalFragment>().onOptionsItemSelected(RoboMenuItem(R.id.menu_camera))
        screen.settle()

        val notice = screen.fragment<CPDemoNoticeFragment>()
        val shown = screen.texts(notice.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), screen.app.getString(ConnectedProductDemoType.Tokio.titleRes) in shown)
    }
}
