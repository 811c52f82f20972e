package de.melledor.spo.hunting.products

import com.google.gson.JsonParser
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.products.fragments.MPTableFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Store

/** Job 68 through the drawer: the user's stored product is listed on the my-products table. */
@RunWith(RobolectricTestRunner::class)
class MyProductsScreensTest {
    private val screen = MainScreen()

    @After
    fun tearDown() = screen.stop()

    @Test
    fun myProductsAreListed() {
        val store = screen.server.store()
        store.addRecord(Store.PRODUCTS, store.users().single().id, JsonParser.parseString("""{"serialNumber":"A-1","isOwnProduct":true}""").asJsonObject)

        screen.open(CheckableMenuItem.MyProducts)

        assertEquals(1, screen.fragment<MPTableFragment>().viewModel.visibleItems.size)
    }
}
