package de.melledor.spo.hunting.connectivity

import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPShanghaiFragment
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.devices.ShanghaiDevice

/** Shanghai jobs through the drawer, with the scope stand-in behind Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner::class)
class CPShanghaiScreensTest {
    private val screen = MainScreen()
    private val device = ShanghaiDevice()

    @After
    fun tearDown() = screen.stop()

    /** Job 142: the Shanghai card pairs over BLE, the product is stored and its overview shown. */
    @Test
    fun pairingStoresTheScopeAndOpensItsOverview() {
        BlePeripheral(screen.app, ShanghaiDevice.NAME, listOf(ShanghaiDevice.WRITE, ShanghaiDevice.NOTIFY), { ByteArray(0) },
                { _, frame -> device.answer(frame) }, ShanghaiDevice.NOTIFY, device.pairingStatus())
        screen.open(CheckableMenuItem.ConnectedProducts)
        screen.fragment<CPCardsFragment>().binding.viewPager.currentItem = ConnectedProductType.Shanghai.displayOrder
        screen.settle()
        screen.fragment<CPShanghaiFragment>().binding.button.performClick()
        screen.settle()
        allowBluetooth(screen.fragment<CPShanghaiFragment>())
        screen.settle(30_000) { screen.find(screen.activity.supportFragmentManager, CPOverviewShanghaiFragment::class.java) != null }

        screen.fragment<CPOverviewShanghaiFragment>()
        assertEquals(listOf("POST /api/me/connectivity/shanghai -> 200"), screen.requests("api/me/connectivity/shanghai").filter { it.startsWith("POST") })
    }
}
