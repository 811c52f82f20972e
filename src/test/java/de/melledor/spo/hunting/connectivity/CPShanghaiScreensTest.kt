package de.melledor.spo.hunting.connectivity

import de.melledor.spo.hunting.R
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareSuccessFragment
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.CPOverviewShanghaiFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.data.CPDataShanghaiFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair.CPShanghaiPixelRepairCompletionSuccessDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.remotecontrol.CPShanghaiRemoteControlFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.settings.CPShanghaiSettingsFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesApplyDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesInstructionDialog
import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.CPShanghaiZeroingProfilesRootFragment
import de.melledor.spo.hunting.connectivity.fragments.productscards.CPShanghaiFragment
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiColorMode
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.core.dialogs.TransparentLoadingDialog
import androidx.databinding.DataBindingUtil
import de.melledor.spo.hunting.databinding.ShanghaiSettingSwitchBinding
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.main.MainScreen
import de.melledor.spo.hunting.main.models.CheckableMenuItem
import de.melledor.spo.hunting.shared.fragments.InfoFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.devices.ShanghaiDevice
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Shanghai jobs through the drawer, with the scope stand-in behind Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner::class)
class CPShanghaiScreensTest {
    private val screen = MainScreen()
    private val device = ShanghaiDevice()
    /** The frames the scope received, as hex. */
    private val frames = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() = screen.stop()

    /** The phone on its home Wi-Fi pairs the scope from its card; returns the overview, connected. */
    private fun pair(): CPOverviewShanghaiFragment {
        BlePeripheral(screen.app, ShanghaiDevice.NAME, listOf(ShanghaiDevice.WRITE, ShanghaiDevice.NOTIFY), { ByteArray(0) },
                { _, frame -> frames += frame.joinToString("") { "%02x".format(it) }; device.answer(frame) }, ShanghaiDevice.NOTIFY, device.pairingStatus())
        CPDeviceScreen("", screen).joinWifi("HomeNet")
        screen.open(CheckableMenuItem.ConnectedProducts)
        screen.settle(60_000) { screen.find(screen.activity.supportFragmentManager, CPCardsFragment::class.java) != null }
        screen.fragment<CPCardsFragment>().binding.viewPager.currentItem = ConnectedProductType.Shanghai.displayOrder
        screen.settle()
        screen.fragment<CPShanghaiFragment>().binding.button.performClick()
        screen.settle()
        allowBluetooth(screen.fragment<CPShanghaiFragment>())
        screen.settle(30_000) { screen.find(screen.activity.supportFragmentManager, CPOverviewShanghaiFragment::class.java)?.viewModel?.connectionState?.get() == CPConnectionState.Connected }
        val overview = screen.fragment<CPOverviewShanghaiFragment>()
        // the first sync from the scope runs once connected; it often takes ~15 s: the app sends two battery reads at once
        // (runSynchronizationWithApp, observeConnectionState), both take the first reply, each later request the reply
        // before its own, and the diagnostics header so read makes DiagnosticDataWriter wait out its 15 s and retry
        waitFor { overview.viewModel.settingsSyncResult.get().let { it != null && it !is Resource.Loading } }
        screen.settle()
        return overview
    }

    /** Runs the app until [done] holds (the scope answers some frames only after a while), at most a minute. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) screen.settle(until = done)
    }

    /** A frame the app wrote with this command code and first value byte (AA len 01 code mode value ...). */
    private fun sent(code: Int, value: Int) = frames.any { it.length > 12 && it.substring(6, 8) == "%02x".format(code) && it.substring(10, 12) == "%02x".format(value) }

    /** The Shanghai card pairs over BLE, the product is stored and its overview shows its serial and firmware. */
    @Test
    fun pairingStoresTheScopeAndOpensItsOverview() {
        pair()
        val shown = listOf(screen.app.getString(R.string.serial_x, "1234567"), screen.app.getString(R.string.version_x, "00000042"))
        screen.settle { screen.texts().containsAll(shown) }

        assertEquals(listOf("POST /api/me/connectivity/shanghai -> 200"), screen.requests("api/me/connectivity/shanghai").filter { it.startsWith("POST") })
        assertTrue(screen.texts().toString(), screen.texts().containsAll(shown))
        // the signal icon opens the connection error's page over the section under the toolbar: the remote control's
        // button under it takes no touch; Back returns to the overview
        val overview = screen.fragment<CPOverviewShanghaiFragment>()
        screen.touch(overview.binding.signalIcon)
        assertEquals(screen.rect(screen.fragment<CPRootFragment>().requireView()), screen.rect(screen.fragment<InfoFragment>().requireView()))
        screen.touch(overview.binding.features!!.firstButton.root)
        assertEquals(listOf("InfoFragment"), screen.fragments().filter { it == "InfoFragment" || it == "CPShanghaiRemoteControlFragment" })
        screen.activity.onBackPressed()
        screen.settle()
        assertEquals(null, screen.find(screen.activity.supportFragmentManager, InfoFragment::class.java))
        assertTrue(screen.texts().toString(), overview.isResumed && screen.texts().containsAll(shown))
    }

    /** The overview's connect button, "Reconnect" while connected, drops the connection; it opens no page. */
    @Test
    fun connectButtonDisconnectsTheScope() {
        val overview = pair()
        screen.touch(screen.shown(screen.app.getString(R.string.base_btn_reconnect), overview.requireView()))
        screen.settle { overview.viewModel.connectionState.get() != CPConnectionState.Connected }

        assertEquals(CPConnectionState.Disconnected, overview.viewModel.connectionState.get())
    }

    /** A colour mode chosen in the settings is stored with the backend. */
    @Test
    fun settingsChangeIsStored() {
        pair().binding.features!!.secondButton.root.performClick()
        screen.settle { screen.find(screen.activity.supportFragmentManager, CPShanghaiSettingsFragment::class.java)?.viewModel?.settingsAndProfiles?.get() != null }
        // what the colour-mode section's second switch runs when checked
        screen.fragment<CPShanghaiSettingsFragment>().viewModel.setColorMode(ShanghaiColorMode.RAINBOW, true)
        waitFor { screen.server.store().productDocument(1, "settings")?.get("colorMode")?.asInt == ShanghaiColorMode.RAINBOW.id }

        assertEquals(ShanghaiColorMode.RAINBOW.id, screen.server.store().productDocument(1, "settings")!!["colorMode"].asInt)
    }

    /** Red hot stored with the backend for the scope (chosen on another phone) shows as red hot in the colour-mode settings. */
    @Test
    fun redHotStoredForTheScopeIsShownInTheSettings() {
        val overview = pair()
        // the backend's settings of the scope, newer than this phone's, with colour mode 2 (red hot)
        val stored = screen.server.store().productDocument(1, "settings") ?: com.google.gson.JsonObject()
        stored.addProperty("connectedProductId", 1)
        stored.addProperty("colorMode", 2)
        stored.addProperty("modified", System.currentTimeMillis() + 60_000)
        screen.server.store().putProductDocument(1, "settings", stored)
        screen.touch(overview.binding.features!!.secondButton.root)
        screen.settle { screen.find(screen.activity.supportFragmentManager, CPShanghaiSettingsFragment::class.java)?.viewModel?.settingsAndProfiles?.get() != null }
        val settings = screen.fragment<CPShanghaiSettingsFragment>()
        screen.touch(settings.binding.expandableThree.container)
        val modes = listOf(R.string.cp_shanghai_color_mode_first, R.string.cp_shanghai_color_mode_second, R.string.cp_shanghai_color_mode_third,
                R.string.cp_shanghai_color_mode_fourth).map { screen.app.getString(it) }
        val checked = modes.filter { DataBindingUtil.findBinding<ShanghaiSettingSwitchBinding>(screen.shown(it))!!.switchView.isChecked }

        assertEquals(listOf(screen.app.getString(R.string.cp_shanghai_color_mode_third)), checked)
    }

    /** Applying another zeroing profile selects it on the scope behind the loading dialog, which closes again; no instructions pop up. */
    @Test
    fun applyingAnotherZeroingProfileSelectsItOnTheScope() {
        screen.touch(pair().binding.features!!.thirdButton.root)
        val root = { screen.find(screen.activity.supportFragmentManager, CPShanghaiZeroingProfilesRootFragment::class.java) }
        val instructions = { root()?.let { screen.find(it.childFragmentManager, CPShanghaiZeroingProfilesInstructionDialog::class.java) } }
        // the instructions shown once the profiles are read are closed with their OK
        screen.settle { instructions() != null }
        screen.touch(instructions()!!.requireView().findViewById<android.view.View>(R.id.ok_button)!!)
        val profiles = screen.fragment<CPShanghaiZeroingProfilesFragment>()
        screen.touch(profiles.binding.profileItem2.root)
        screen.touch(screen.find(profiles.childFragmentManager, CPShanghaiZeroingProfilesApplyDialog::class.java)!!.requireView().findViewById<android.view.View>(R.id.apply_button)!!)
        waitFor { profiles.viewModel.profilesState.get()?.data?.index == 1 }
        screen.settle()

        // the scope got the selection (E7, WRITE, profile index 1)
        assertTrue(frames.toString(), frames.any { it.length >= 12 && it.substring(6, 12) == "e70101" })
        assertEquals(1, profiles.viewModel.profilesState.get()?.data?.index)
        assertEquals(null, instructions())
        assertEquals(null, screen.find(root()!!.childFragmentManager, TransparentLoadingDialog::class.java))
    }

    /** The zeroing profiles screen lists the profiles read from the scope. */
    @Test
    fun zeroingProfilesAreReadFromTheScope() {
        pair().binding.features!!.thirdButton.root.performClick()
        screen.settle { screen.texts().contains("Profile 4") }

        screen.fragment<CPShanghaiZeroingProfilesFragment>()
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Profile 1", "Profile 2", "Profile 3", "Profile 4")))
    }

    /** The remote control's OK button sends the power press to the scope. */
    @Test
    fun remoteControlSendsThePowerPress() {
        pair().binding.features!!.firstButton.root.performClick()
        screen.settle()
        screen.fragment<CPShanghaiRemoteControlFragment>().binding.okButton.performClick()
        screen.settle { sent(0xFE, 0x01) }

        assertTrue(frames.toString(), sent(0xFE, 0x01))
    }

    /** Pixel repair adds a point and saves it on the scope; the success dialog follows. */
    @Test
    fun pixelRepairAddsAndSavesAPoint() {
        pair().binding.features!!.secondButton.root.performClick()
        screen.settle()
        val settings = screen.fragment<CPShanghaiSettingsFragment>()
        settings.binding.secondIcon.performClick()
        screen.settle { sent(0x90, 0x00) || frames.any { it.substring(6, 8) == "90" } }
        settings.binding.pixelRepairControl.actionButton.performClick()
        screen.settle { screen.find(settings.childFragmentManager, CPShanghaiPixelRepairCompletionSuccessDialog::class.java) != null }

        assertTrue(frames.toString(), frames.any { it.substring(6, 8) == "90" } && frames.any { it.substring(6, 8) == "91" })
    }

    /** The data screen shows what the scope reports, and its diagnostics reach the backend. */
    @Test
    fun diagnosticsAreShownAndStored() {
        pair()
        screen.menu(R.id.cposs_data)
        waitFor { screen.server.store().productDocument(1, "shanghai/diagnosticdata") != null && screen.texts().contains("00000042") }

        screen.fragment<CPDataShanghaiFragment>()
        assertTrue(screen.texts().toString(), screen.texts().contains("00000042"))
        assertEquals(600, screen.server.store().productDocument(1, "shanghai/diagnosticdata")!!["operatingMinutes"].asInt)
    }

    /** Firmware the backend publishes is sent to the scope over BLE, section by section, and flashed. */
    @Test
    fun firmwareIsSentOverBluetoothAndFlashed() {
        // an .fbin of type UI (2): one part, its size first (little-endian ints)
        val image = java.nio.ByteBuffer.allocate(9_000).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(2).putInt(8_992)
                .put(ByteArray(8_992) { (it % 251).toByte() }).array()
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("dtc3.fbin")); it.write(image) }
        }.toByteArray()
        screen.server.store().publishFirmware("shanghai", null, "V_99999999", false, "shanghai.zip", zip)
        pair()
        // the dashboard fetches it for the stored scope while the phone has mobile internet (LTE)
        shadowOf(screen.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED))
        screen.open(CheckableMenuItem.Dashboard)
        waitFor { screen.app.cacheDir.walk().any { it.name == "shanghai_firmware.zip" && it.length() == zip.size.toLong() } }
        screen.open(CheckableMenuItem.ConnectedProducts)
        val root = screen.fragment<CPRootFragment>()
        waitFor { root.viewModel.cells.get()?.any { it.model.type == ConnectedProductType.Shanghai } == true }
        root.viewModel.selectCommand.execute(root.viewModel.cells.get()!!.single { it.model.type == ConnectedProductType.Shanghai })
        val shown = { screen.find(screen.activity.supportFragmentManager, CPOverviewShanghaiFragment::class.java) }
        waitFor { shown()?.viewModel?.let { it.connectionState.get() == CPConnectionState.Connected && it.isFirmwareUpdateAvailable.get() && it.connectedDuration.get() >= 30 } == true }
        val overview = shown()!!
        overview.binding.firmware.thirdText.performClick()
        waitFor { device.firmware() != null }
        // the update ends on its success dialog (left running, it would land in the next test's start)
        val done = { screen.find(overview.childFragmentManager, CPShanghaiFirmwareSuccessFragment::class.java) != null }
        waitFor(done)

        assertArrayEquals(image, device.firmware())
        assertTrue(done())
    }
}
