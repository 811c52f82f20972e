package de.melledor.spo.hunting.shared.api.tokio

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.melledor.spo.hunting.api.ApiClient
import de.melledor.spo.hunting.connectivity.helpers.handlers.WifiConnectionLegacyHandler
import de.melledor.spo.hunting.connectivity.helpers.menagers.HuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.connectivity.service.FtpService
import de.melledor.spo.hunting.data.preferences.DefaultTokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.DefaultTcpClient
import de.melledor.spo.hunting.shared.api.tokio.CPTokioCommand.GeneralCommands.EmulateButton
import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider
import de.melledor.spo.hunting.shared.helpers.ftp.FtpClient
import io.reactivex.Single
import java.io.File
import org.apache.commons.net.ftp.FTPClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.devices.TokioDevice

/**
 * The Tokio jobs against the Tokio stand-in on loopback (hunting.backend.url points the device
 * address at it): DefaultTokioProductService and FtpService joined as TokioModule and DataModule
 * join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokioDeviceJobsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val device = TokioDevice("TOKIO-4711")
    private val preferences = DefaultTokioPreferences(context)
    private val service = DefaultTokioProductService(
        context, CPTokioCommandBuilder(), TokioFirmwareProvider(context, preferences), preferences, DefaultTcpClient()
    )

    @Before
    fun setUp() {
        device.start()
        deviceAt(device.tcpPort())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BACKEND_URL_PROPERTY)
        device.stop()
    }

    private fun deviceAt(port: Int) {
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, "http://127.0.0.1:$port/")
    }

    /** 106: the new Wi-Fi password takes effect when the device restarts its Wi-Fi. */
    @Test
    fun newWifiPasswordIsStoredOnRestart() {
        assertEquals(1.toByte(), service.setPassword("geheim1234").blockingGet())
        assertEquals(TokioDevice.DEFAULT_PASSWORD, device.password())

        service.disconnect().blockingGet()

        assertEquals("geheim1234", device.password())
    }

    /** 106: the device refuses a password shorter than eight characters and keeps its own. */
    @Test
    fun shortWifiPasswordIsRefused() {
        assertEquals(0.toByte(), service.setPassword("kurz").blockingGet())
        assertEquals(TokioDevice.DEFAULT_PASSWORD, device.password())
    }

    /** 108: image and product settings land on the device. */
    @Test
    fun imageAndProductSettingsAreStored() {
        assertEquals(1.toByte(), service.selectChannel(8).blockingGet())
        assertEquals(1.toByte(), service.setVolume(3).blockingGet())
        assertTrue(service.setEnabled(false).blockingGet())

        assertEquals(8, device.setting(0xF0))
        assertEquals(3, device.setting(0xEE))
        assertEquals(0, device.setting(0xEA))
    }

    /** 109: the factory reset restores the device and marks its password as not changed. */
    @Test
    fun factoryResetRestoresTheDevice() {
        service.selectChannel(9).blockingGet()
        preferences.putBooleanForKey("TOKIO-4711", true)

        service.loadProfile("TOKIO-4711").blockingGet()

        assertEquals(5, device.setting(0xF0))
        assertFalse(preferences.isPasswordChanged("TOKIO-4711"))
    }

    /** 110: choosing a zeroing profile selects it on the device. */
    @Test
    fun zeroingProfileIsSelected() {
        assertEquals(1, service.selectSlot(3).blockingGet())
        assertEquals(3, device.selectedProfile())
    }

    /** 111: a remote control button is pressed on the device. */
    @Test
    fun remoteControlPressesTheButton() {
        assertEquals(1.toByte(), service.emulateButton(EmulateButton.buttonCode2).blockingGet())
        assertEquals(listOf(2), device.buttonPresses())
    }

    /** 113: the gallery of the paired Tokio is listed over FTP, an item downloaded and one deleted. */
    @Test
    fun galleryListsDownloadsAndDeletes() {
        deviceAt(device.ftpPort())
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = HuntingWifiManager(context, wifiManager, connectivity, WifiConnectionLegacyHandler(wifiManager))
        wifi.rememberCamera(WifiCPModel.Tokio("TOKIO-4711"))
        val ftp = FtpService(FtpClient(FTPClient(), null), wifi, DelhiFirmwareProvider(context), context)

        val items = await(ftp.fetchGalleryItems())
        assertEquals(listOf("IMG_0001.jpg", "IMG_0002.jpg", "IMG_0003.jpg", "VID_0004.mp4"), items.map { it.name }.sorted())

        val picture = items.first { it.name == "IMG_0001.jpg" }
        val saved = ftp.uploadGalleryItem(picture, context.filesDir.path) {}
        assertArrayEquals(device.ftp().file("/DCIM/IMG_0001.jpg"), File(context.filesDir, saved.name).readBytes())

        assertTrue(ftp.deleteFile(items.first { it.name == "VID_0004.mp4" }.file))
        assertNull(device.ftp().file("/DCIM/VID_0004.mp4"))
    }

    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        val end = System.currentTimeMillis() + 10_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        observer.assertNoErrors()
        return observer.values().single()
    }
}
